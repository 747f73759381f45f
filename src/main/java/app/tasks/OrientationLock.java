/*
 * Listens to device orientation callbacks and rotates the activity to portrait or landscape
 * through OrientationKt, with the locked flag alternating between acting and skipping.
 * startListening enables the listener and close disables it, so close has to be called to stop the
 * callbacks.
 */
package app.tasks;

import android.view.OrientationEventListener;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Closeable;

import app.orientation.OrientationKt;

public final class OrientationLock extends OrientationEventListener implements Closeable {
    public final AppCompatActivity activity;
    public boolean locked;

    public OrientationLock(AppCompatActivity activity, boolean locked) {
        super(activity);
        this.activity = activity;
        this.locked = locked;
    }

    @Override
    public void close() {
        disable();
    }

    public final void startListening() {
        enable();
    }

    public final boolean isLocked() {
        return locked;
    }

    @Override
    public void onOrientationChanged(int rotation) {
        // Only exact right angles are handled; any other angle is ignored.
        switch (rotation) {
            case ORIENTATION_UNKNOWN:
                break;

            case 0:
            case 180:
                if (!locked) {
                    OrientationKt.rotateToPortrait$default(activity, false, 1, null);
                    locked = true;
                } else {
                    locked = false;
                }
                break;

            case 90:
            case 270:
                if (!locked) {
                    OrientationKt.rotateToLandscape$default(activity, false, 1, null);
                }
                // The flag flips on every right-angle reading and a rotation happens only while it
                // is false, so two readings of 90 in a row rotate once and then reset the flag.
                locked = !locked;
                break;

            default:
                break;
        }
    }
}
