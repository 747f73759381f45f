package app.common.util;

/**
 * Converts dp sizes to pixels with the display density: to whole pixels (rounded) or to exact
 * float pixels, through common.ui.android.core.utils.DimensUtil.
 */
public final class DimensUtil {
    private DimensUtil() {
    }

    public static int dpToPx(int dp) {
        return common.ui.android.core.utils.DimensUtil.dp(dp);
    }

    public static float dpToPxFloat(float dp) {
        return common.ui.android.core.utils.DimensUtil.dpToPx(dp);
    }
}
