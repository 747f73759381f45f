/*
 * Dialog click listener whose action depends on kind. Kind 0 restarts downloading through the
 * activity's view model, kind 1 finishes the activity, and any other kind passes the owner, dialog
 * and click to DeviceAuthDialog.f.
 */
package feature.preloading.internal;

import android.content.DialogInterface;

import com.facebook.login.DeviceAuthDialog;

import yoga.face.fitness.feature.preloading.ui.AbstractPreloadingActivity;

public final class PreloadingDialogListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ int kind;
    /**
     * Its expected type depends on kind: an AbstractPreloadingActivity for 0 and 1, and a
     * DeviceAuthDialog otherwise. A mismatch throws ClassCastException on click.
     */
    public final /* synthetic */ Object owner;

    public PreloadingDialogListener(int kind, Object obj) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                ((AbstractPreloadingActivity) owner).getViewModel().restartDownloading();
                return;
            case 1:
                ((AbstractPreloadingActivity) owner).finish();
                return;
            default:
                DeviceAuthDialog.f((DeviceAuthDialog) owner, dialogInterface, which);
                return;
        }
    }
}
