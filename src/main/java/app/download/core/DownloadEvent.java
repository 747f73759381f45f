/*
 * Closed set of events one download emits: ProgressEvent reports how far the transfer for a key
 * has got, and ResultEvent carries the finished file for a key. The class is sealed with no
 * permits clause, so only these two nested classes can extend it. Both are final value classes
 * compared over all fields, and consumers tell them apart by concrete type.
 */
package app.download.core;

import java.io.File;

public abstract sealed class DownloadEvent {

    public DownloadEvent() {
    }

    // Constructor taking the Kotlin default-constructor marker, used by the subclasses.
    public DownloadEvent(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    public static final class ProgressEvent extends DownloadEvent {
        /**
         * Identifies which download the event belongs to; neither subclass has a getter for it, so
         * it is read through the public field.
         */
        public final String key;
        public final long contentLength;
        public final float progress;

        /**
         * Only key is null-checked, so no range is enforced on contentLength or progress.
         */
        public ProgressEvent(String key, long contentLength, float progress) {
            super((kotlin.jvm.internal.DefaultConstructorMarker) null);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
            this.key = key;
            this.contentLength = contentLength;
            this.progress = progress;
        }

        public final long getContentLength() {
            return contentLength;
        }

        public final float getProgress() {
            return progress;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ProgressEvent) {
                    ProgressEvent that = (ProgressEvent) other;
                    // Events are equal only with identical key, exact length and
                    // Float.compare-equal progress. Snapshots differing slightly in progress stay
                    // distinct, so deduplicating a stream by equals keeps both.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(key, that.key) && contentLength == that.contentLength && Float.compare(progress, that.progress) == 0) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            String tempKey = key;
            int result = tempKey != null ? tempKey.hashCode() : 0;
            long tempCl = contentLength;
            // The long length is folded to an int by XOR of its halves. For example, 2^32 + 5 XOR
            // 1 keeps low bits 4, and the chain continues from there.
            result = (result * 31 + (int)(tempCl ^ tempCl >>> 32))* 31;
            return result + Float.floatToIntBits(this.progress);
        }

        public String toString() {
            return "Progress(key=" + key + ", contentLength=" + contentLength + ", progress=" + progress + ")";
        }
    }

    public static final class ResultEvent extends DownloadEvent {
        public final String key;
        public final File result;

        /**
         * Both key and file are required, so every ResultEvent carries a file.
         */
        public ResultEvent(String key, File result) {
            super((kotlin.jvm.internal.DefaultConstructorMarker) null);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
            this.key = key;
            this.result = result;
        }

        public final File getResult() {
            return result;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ResultEvent) {
                    ResultEvent that = (ResultEvent) other;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(key, that.key) && kotlin.jvm.internal.Intrinsics.areEqual(result, that.result)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            String tempKey = key;
            int result1 = tempKey != null ? tempKey.hashCode() : 0;
            File tempResult = result;
            // Hash is the key hash times 31 plus the file hash.
            return result1 * 31 + (tempResult != null ? tempResult.hashCode() : 0);
        }

        public String toString() {
            return "Result(key=" + key + ", result=" + result + ")";
        }
    }
}
