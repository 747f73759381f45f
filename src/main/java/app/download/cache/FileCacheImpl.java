/*
 * Stores downloaded files in the app's private files directory, optionally inside subDirectory.
 * For each entity name it keeps a journal entry with the expected length and a completion flag,
 * taken from the JournalProvider per subDirectory. exists reports true only when the file is on
 * disk and the journal marks it complete. delete removes both the file and the journal entry under
 * the instance's mutex. Writes go through openOutputStream, which uses the Context file API or a
 * plain FileOutputStream depending on subDirectory.
 */
package app.download.cache;

import android.content.Context;
import android.os.StatFs;

import app.download.core.DownloadEntity;
import app.cache.journal.JournalProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import kotlin.Unit;

public final class FileCacheImpl extends FileCache {
    /**
     * Null places files directly in getFilesDir. Both file paths and journal lookups depend on
     * this mutable field, so changing it between a write and a read points later calls at a
     * different folder and journal.
     */
    public String subDirectory;

    public final Context context;
    public final JournalProvider journalFactory;
    /**
     * Per-instance lock used by delete, fileExists and the Context-based open.
     */
    public final Object mutex;

    public FileCacheImpl(Context context, JournalProvider journalFactory) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(journalFactory, "journalFactory");
        this.context = context;
        this.journalFactory = journalFactory;
        this.mutex = new Object();
    }

    public void updateJournal(
            DownloadEntity xiEntity,
            long contentLength,
            boolean isComplete
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(xiEntity, "xiEntity");
        // The journal entry is keyed by name only, so two entities with the same name in one
        // subDirectory share an entry.
        this.journalFactory.getJournal(this.subDirectory)
                .put(xiEntity.getName(), contentLength, isComplete);
    }

    public void delete(DownloadEntity xiEntity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(xiEntity, "xiEntity");
        // The result of File.delete is ignored, so a file that could not be removed still loses
        // its journal entry.
        synchronized (this.mutex) {
            this.getFile(xiEntity).delete();
            this.journalFactory.getJournal(this.subDirectory)
                    .remove(xiEntity.getName());
            Unit unit = Unit.INSTANCE;
        }
    }

    public long length(DownloadEntity xiEntity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(xiEntity, "xiEntity");
        // File.length returns 0 for a missing file, so this cannot tell an absent file from an
        // empty one.
        return this.getFile(xiEntity).length();
    }

    public File getFile(DownloadEntity xiEntity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(xiEntity, "xiEntity");
        return this.resolveFile(xiEntity);
    }

    public long getAvailableSpace() {
        File filesDir = this.context.getFilesDir();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(filesDir, "context.filesDir");
        String filesPath = filesDir.getPath();
        StatFs stat = new StatFs(filesPath);
        // Free bytes are block size times available blocks; for example, 4096-byte blocks with
        // 1000 free give 4,096,000 bytes.
        return stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
    }

    public Long getExpectedSize(DownloadEntity xiEntity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(xiEntity, "xiEntity");
        // Returns whatever the journal holds for the entity name; the boxed Long allows a missing
        // value, so avoid unboxing it blindly.
        return this.journalFactory.getJournal(this.subDirectory)
                .getFileSize(xiEntity.getName());
    }

    public boolean exists(DownloadEntity xiEntity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(xiEntity, "xiEntity");
        // A partly written file is on disk but not marked complete, so it reports false. The
        // journal is consulted only when the file exists.
        return this.fileExists(xiEntity) &&
                this.journalFactory.getJournal(this.subDirectory)
                        .isCompleted(xiEntity.getName());
    }

    public FileOutputStream openOutputStream(
            DownloadEntity xiEntity,
            boolean isFileAppendRequired
    ) throws FileNotFoundException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(xiEntity, "xiEntity");
        return this.createOutputStream(xiEntity, isFileAppendRequired);
    }

    // Without a sub-directory the file is opened through the context's private files area.
    public final FileOutputStream createOutputStream(DownloadEntity xiEntity, boolean isFileAppendRequired) throws FileNotFoundException {
        // The plain FileOutputStream branch opens the file resolved by resolveFile, which creates
        // the subdirectory first if needed.
        return this.subDirectory == null ? this.createOrOpenInternal(xiEntity, isFileAppendRequired) : new FileOutputStream(this.resolveFile(xiEntity), isFileAppendRequired);
    }

    private FileOutputStream createOrOpenInternal(DownloadEntity xiEntity, boolean isFileAppendRequired) throws FileNotFoundException {
        Object lock = this.mutex;
        synchronized (lock) {
            // MODE_APPEND continues an existing file, while MODE_PRIVATE creates or truncates it.
            // openFileOutput accepts only a plain file name, so an entity name containing a path
            // separator fails here.
            return this.context.openFileOutput(
                    xiEntity.getName(),
                    isFileAppendRequired
                            ? Context.MODE_APPEND
                            : Context.MODE_PRIVATE
            );
        }
    }

    public final File resolveFile(DownloadEntity xiEntity) {
        if (this.subDirectory == null) {
            return new File(context.getFilesDir(), xiEntity.getName());
        } else {
            File dir = new File(this.context.getFilesDir(), this.subDirectory);
            // The folder is created on demand and the mkdirs result is ignored. Read-only calls
            // such as length or exists can therefore leave an empty folder behind.
            if (!dir.exists() || !dir.isDirectory()) {
                dir.mkdirs();
            }
            return new File(dir, xiEntity.getName());
        }
    }

    public boolean fileExists(DownloadEntity xiEntity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(xiEntity, "xiEntity");
        Object lock = this.mutex;
        synchronized (lock) {
            // Checks presence on disk only, without consulting the journal.
            return getFile(xiEntity).exists();
        }
    }
}
