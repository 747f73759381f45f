package app.common.util;

import android.content.res.Resources;

/**
 * Converts dp sizes to pixels with the display density: to whole pixels (rounded) or to exact
 * float pixels.
 */
public final class DimensUtil {
    private DimensUtil() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static float dpToPxFloat(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
