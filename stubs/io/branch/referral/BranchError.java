// Stand-in for the Branch SDK (io.branch.sdk.android:library): BranchError, the failure reported to
// Branch callbacks.
package io.branch.referral;

public class BranchError {
    private final String message;

    public BranchError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
