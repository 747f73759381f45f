// Stand-in for the Branch SDK (io.branch.sdk.android:library): BranchError, the failure reported to
// Branch callbacks.
package io.branch.referral;

public class BranchError {
    /** The Branch servers could not be reached. */
    public static final int ERR_BRANCH_NO_CONNECTIVITY = -113;

    private final String message;
    private final int errorCode;

    public BranchError(String message, int errorCode) {
        this.message = message;
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return message;
    }
}
