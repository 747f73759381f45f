/*
 * Immutable record of one entity's state inside a batch download: its progress, the entity and the
 * downloaded file. Equality and hashing cover all three fields.
 */
package app.download.core;

import java.io.File;

public final class BatchItemResult {
    public final float progress;
    public final DownloadEntity entity;
    public final File file;

    /**
     * Only entity is null-checked. file may be null, and progress is stored without any range
     * check.
     */
    public BatchItemResult(float progress, DownloadEntity entity, File file) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entity, "entity");
        this.progress = progress;
        this.entity = entity;
        this.file = file;
    }

    public final DownloadEntity getEntity() {
        return entity;
    }

    public final File getFile() {
        return file;
    }

    public final float getProgress() {
        return progress;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BatchItemResult) {
                BatchItemResult that = (BatchItemResult) other;
                // Float.compare makes NaN progress values equal and separates 0.0 from -0.0,
                // consistent with floatToIntBits in hashCode.
                if (Float.compare(progress, that.progress) == 0 && kotlin.jvm.internal.Intrinsics.areEqual(entity, that.entity) && kotlin.jvm.internal.Intrinsics.areEqual(file, that.file)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        int result = Float.floatToIntBits(this.progress);
        DownloadEntity tempEntity = entity;
        // The chain is progress bits times 31 plus the entity hash, times 31, then plus the file
        // hash. A null file adds 0.
        result = (result * 31  + (tempEntity != null ? tempEntity.hashCode() : 0))* 31;
        File tempFile = file;
        return result + (tempFile != null ? tempFile.hashCode() : 0);
    }

    public String toString() {
        return "BatchItemResult(progress=" + progress + ", entity=" + entity + ", file=" + file + ")";
    }
}
