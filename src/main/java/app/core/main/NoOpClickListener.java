/*
 * Dialog click listener that does nothing, so its button only closes the dialog. Reuse the shared
 * INSTANCE.
 */
package app.core.main;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
