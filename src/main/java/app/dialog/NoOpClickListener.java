package app.dialog;

import android.content.DialogInterface;

/**
 * Dialog click listener that does nothing.
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener {

    /**
     * Every click is ignored, so pressing the button only dismisses the dialog through the
     * dialog's default handling.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No operation
    }
}
