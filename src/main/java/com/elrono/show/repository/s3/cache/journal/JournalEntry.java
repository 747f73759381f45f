/*
 * Holds one immutable journal record of a cached file: its name, size, completion flag and the
 * time it was added. The JsonClass annotation makes Moshi use JournalEntryJsonAdapter, which
 * writes and reads these four values under the same key names. fileName must be non-null, or the
 * constructor throws.
 */
package com.elrono.show.repository.s3.cache.journal;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class JournalEntry {
    private final String fileName;
    private final long fileSize;
    private final boolean isCompleted;
    private final long timeAdded;

    public JournalEntry(String fileName, long fileSize, boolean isCompleted, long timeAdded) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.isCompleted = isCompleted;
        this.timeAdded = timeAdded;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final long getFileSize() {
        return this.fileSize;
    }

    public final long getTimeAdded() {
        return this.timeAdded;
    }

    /**
     * Unlike the other getters, this one has no get prefix, but its JSON key is still
     * "isCompleted".
     */
    public final boolean isCompleted() {
        return this.isCompleted;
    }
}
