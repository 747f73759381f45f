/*
 * Adapts Branch's link-creation callback to a coroutine continuation, resuming it once per
 * callback with either the created URL or a failure.
 */
package app.yoga.model.sharing;

import io.branch.referral.BranchError;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class LinkCreationCallback implements io.branch.referral.Branch.BranchLinkCreateListener {
    public final Continuation<? super String> continuation;

    public LinkCreationCallback(Continuation<? super String> continuation) {
        this.continuation = continuation;
    }

    /**
     * Success is decided by url alone: a non-null url resumes with the string, and a null url
     * resumes with an IllegalStateException whatever the error argument holds.
     */
    @Override
    public final void onLinkCreate(String url, BranchError error) {
        if (url != null) {
            Continuation<? super String> continuation = this.continuation;
            Result.Companion companion = Result.Companion;
            Object success = url;
            continuation.resumeWith(success);
            return;
        }
        Continuation<? super String> continuation2 = this.continuation;
        Throwable illegalStateException = new IllegalStateException("Failure to create link");
        Result.Companion companion2 = Result.Companion;
        Object failure = ResultKt.createFailure(illegalStateException);
        continuation2.resumeWith(failure);
    }
}
