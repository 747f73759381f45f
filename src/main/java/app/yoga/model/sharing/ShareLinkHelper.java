/*
 * Holds a configured Branch universal object and turns it into a short share link or a search
 * listing. createShareLink suspends the caller until Branch reports back through
 * LinkCreationCallback, then returns the URL or throws its failure.
 */
package app.yoga.model.sharing;

import android.content.Context;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

import java.util.Calendar;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

import kotlin.jvm.internal.Intrinsics;

public final class ShareLinkHelper {
    public final Context context;
    public final BranchUniversalObject universalObject;

    public ShareLinkHelper(Context context, BranchUniversalObject branchUniversalObject) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(branchUniversalObject, "branchUniversalObject");
        this.context = context;
        this.universalObject = branchUniversalObject;
    }

    /**
     * Asks Branch to list the object for search indexing with the held context; no link is
     * generated.
     */
    public final void share() {
        this.universalObject.listOnGoogleSearch(this.context);
    }

    public final Object createShareLink(Continuation<? super String> continuation) {
        // SafeContinuation makes the callback's single resume valid whether Branch answers before
        // or after this method returns.
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        LinkProperties linkProperties = new LinkProperties();
        linkProperties.setChannel("sharing");
        linkProperties.setFeature("sharing");
        linkProperties.setCampaign("improve_sharing");
        linkProperties.setStage("sharing");
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "Calendar.getInstance()");
        // Adds the current time in milliseconds as a control parameter, so links requested at
        // different milliseconds differ in their parameters.
        linkProperties.addControlParameter("custom_random", String.valueOf(instance.getTimeInMillis()));
        Intrinsics.checkNotNullExpressionValue(linkProperties, "LinkProperties()\n       ….timeInMillis.toString())");
        this.universalObject.generateShortUrl(this.context, linkProperties, new LinkCreationCallback(safeContinuation));
        // Gives the URL at once if the callback already fired, or else the suspended marker; a
        // failure delivered earlier is thrown here.
        Object result = safeContinuation.getOrThrow();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }
}
