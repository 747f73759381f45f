/*
 * Reads and changes an activity's screen orientation. The two checks are exact opposites, and each
 * rotate function acts only when the activity is in the other orientation, optionally switching
 * the window to a crossfade rotation animation before requesting a sensor-driven orientation. The
 * $default variants fill in the animation flag when the caller omits it.
 */
package app.orientation;

import android.content.res.Resources;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OrientationKt {
    public static final boolean isLandscape(AppCompatActivity isLandscape) {
        Intrinsics.checkNotNullParameter(isLandscape, "$this$isLandscape");
        Resources resources = isLandscape.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "this.resources");
        // 2 is Configuration.ORIENTATION_LANDSCAPE.
        return resources.getConfiguration().orientation == 2;
    }

    public static final boolean isPortrait(AppCompatActivity isPortrait) {
        Intrinsics.checkNotNullParameter(isPortrait, "$this$isPortrait");
        Resources resources = isPortrait.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "this.resources");
        // Any value other than landscape, including undefined or square, counts as portrait here.
        return resources.getConfiguration().orientation != 2;
    }

    /**
     * Bit 0 of i marks the flag as omitted, in which case z becomes true; for example, i = 1 with
     * z = false still rotates with the animation.
     */
    public static void rotateToLandscape$default(AppCompatActivity rotateToLandscape, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = true;
        }
        rotateToLandscape(rotateToLandscape, z);
    }

    public static final void rotateToLandscape(AppCompatActivity rotateToLandscape, boolean z) {
        Intrinsics.checkNotNullParameter(rotateToLandscape, "$this$rotateToLandscape");
        // In landscape already, the call changes nothing, so a repeated call leaves the window and
        // orientation as they are.
        if ((isPortrait(rotateToLandscape))) {
            if (z) {
                Window win = rotateToLandscape.getWindow();
                Intrinsics.checkNotNullExpressionValue(win, "window");
                WindowManager.LayoutParams attributes = win.getAttributes();
                Intrinsics.checkNotNullExpressionValue(attributes, "win.attributes");
                // 1 is ROTATION_ANIMATION_CROSSFADE; the attributes are written back with
                // setAttributes for the change to take effect.
                attributes.rotationAnimation = 1;
                win.setAttributes(attributes);
            }
            // 6 is SCREEN_ORIENTATION_SENSOR_LANDSCAPE, letting the sensor pick either landscape
            // direction.
            rotateToLandscape.setRequestedOrientation(6);
        }
    }

    public static void rotateToPortrait$default(AppCompatActivity appCompatActivity, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = true;
        }
        rotateToPortrait(appCompatActivity, z);
    }

    public static final void rotateToPortrait(AppCompatActivity rotateToPortrait, boolean z) {
        Intrinsics.checkNotNullParameter(rotateToPortrait, "$this$rotateToPortrait");
        if ((isLandscape(rotateToPortrait))) {
            if (z) {
                Window win = rotateToPortrait.getWindow();
                Intrinsics.checkNotNullExpressionValue(win, "window");
                WindowManager.LayoutParams attributes = win.getAttributes();
                Intrinsics.checkNotNullExpressionValue(attributes, "win.attributes");
                attributes.rotationAnimation = 1;
                win.setAttributes(attributes);
            }
            // 7 is SCREEN_ORIENTATION_SENSOR_PORTRAIT, the portrait counterpart of the landscape
            // request.
            rotateToPortrait.setRequestedOrientation(7);
        }
    }
}
