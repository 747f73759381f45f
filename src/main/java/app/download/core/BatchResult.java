/*
 * Wraps the list of per-entity results of a batch. Comparing and hashing by the list's contents
 * makes two batches with equal items in the same order equal.
 */
package app.download.core;

import java.util.List;

public final class BatchResult {
    public final List<BatchItemResult> result;

    /**
     * The list is kept as given without copying, so a caller that later changes it alters this
     * result, its equality and its hash.
     */
    public BatchResult(List<BatchItemResult> result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        this.result = result;
    }

    public final List<BatchItemResult> getResult() {
        return result;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BatchResult) {
                BatchResult that = (BatchResult) other;
                if (kotlin.jvm.internal.Intrinsics.areEqual(result, that.result)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        List<BatchItemResult> list = this.result;
        return list != null ? list.hashCode() : 0;
    }

    public String toString() {
        return "BatchResult(result=" + result + ")";
    }
}
