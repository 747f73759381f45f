/*
 * Branch session callback that ignores both link parameters and errors. MainActivity passes its
 * single INSTANCE to every session init and reinit.
 */
package yoga.face.fitness.activities.main;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONObject;

public final class NoOpReferralInitListener implements Branch.BranchReferralInitListener {
    public static final NoOpReferralInitListener INSTANCE = new NoOpReferralInitListener();

    public NoOpReferralInitListener() {
    }

    @Override
    public final void onInitFinished(JSONObject params, BranchError error) {
    }
}
