package app.yoga.model.sharing;

import android.content.Context;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

import java.util.Calendar;

import kotlin.coroutines.Continuation;
import l.w.SafeContinuation;
import l.w.j.IntrinsicsKt__IntrinsicsJvmKt;
import l.w.j.IntrinsicsKt__IntrinsicsKt;
import l.w.k.a.DebugProbesKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * wraps one Branch object; share() and createShareLink() both act on it
 */
public final class ShareLinkHelper {
    public final Context context;
    public final BranchUniversalObject universalObject;

    public ShareLinkHelper(Context context, BranchUniversalObject branchUniversalObject) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(branchUniversalObject, "branchUniversalObject");
        this.context = context;
        this.universalObject = branchUniversalObject;
    }

    public final void share() {
        this.universalObject.k(this.context);
    }

    public final Object createShareLink(Continuation<? super String> continuation) {
        // bridges the callback into a suspending call: getOrThrow returns the URL if the callback
        // already ran, else the suspended marker, and the coroutine resumes when
        // LinkCreationCallback fires
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt__IntrinsicsJvmKt.intercepted(continuation));
        LinkProperties linkProperties = new LinkProperties();
        linkProperties.l("sharing");
        linkProperties.m("sharing");
        linkProperties.k("improve_sharing");
        linkProperties.n("sharing");
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "Calendar.getInstance()");
        // the current time in milliseconds as a parameter, so repeated requests for the same item
        // carry different parameters
        linkProperties.a("custom_random", String.valueOf(instance.getTimeInMillis()));
        Intrinsics.checkNotNullExpressionValue(linkProperties, "LinkProperties()\n       ….timeInMillis.toString())");
        this.universalObject.a(this.context, linkProperties, new LinkCreationCallback(safeContinuation));
        Object result = safeContinuation.getOrThrow();
        if (result == IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }
}
