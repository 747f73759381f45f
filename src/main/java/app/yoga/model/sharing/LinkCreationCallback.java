package app.yoga.model.sharing;

import j.a.b.e_2;

import l.Result;
import l.ResultKt;
import kotlin.coroutines.Continuation;

public final class LinkCreationCallback implements j.a.b.b.e_2 {
    public final Continuation<? super String> continuation;

    public LinkCreationCallback(Continuation<? super String> continuation) {
        this.continuation = continuation;
    }

    /**
     * resumes the continuation once per call; a null URL is reported as IllegalStateException
     * whatever the error argument holds
     */
    @Override
    public final void a(String url, e_2 error) {
        if (url != null) {
            Continuation<? super String> continuation = this.continuation;
            Result.Companion companion = Result.Companion;
            Object success = Result.a(url);
            continuation.resumeWith(success);
            return;
        }
        Continuation<? super String> continuation2 = this.continuation;
        Throwable illegalStateException = new IllegalStateException("Failure to create link");
        Result.Companion companion2 = Result.Companion;
        Object failure = Result.a(ResultKt.createFailure(illegalStateException));
        continuation2.resumeWith(failure);
    }
}
