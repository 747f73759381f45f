/*
 * Abstract storage for downloaded files keyed by DownloadEntity: locating, sizing, deleting and
 * opening files for writing. A journal records each entity's expected size and whether its
 * download finished.
 */
package app.download.cache;

import app.download.core.DownloadEntity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public abstract class FileCache {
    public abstract void updateJournal(
            DownloadEntity xiEntity,
            long contentLength,
            boolean isComplete
    );

    public abstract void delete(DownloadEntity xiEntity);

    public abstract long length(DownloadEntity xiEntity);

    public abstract File getFile(DownloadEntity xiEntity);

    public abstract  long getAvailableSpace();

    public abstract Long getExpectedSize(DownloadEntity xiEntity);

    public abstract boolean exists(DownloadEntity xiEntity);

    /**
     * isFileAppendRequired chooses between continuing an existing file and starting it over.
     */
    public abstract FileOutputStream openOutputStream(
            DownloadEntity xiEntity,
            boolean isFileAppendRequired
    ) throws FileNotFoundException ;
}
