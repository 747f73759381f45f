package offer

import androidx.annotation.LayoutRes

/**
 * One look of the ad offer screen: the screen's layout and the layout each ad network's native ad
 * is rendered into.
 */
data class LayoutSet(
    @LayoutRes val layoutRes: Int,
    @LayoutRes val facebook: Int,
    @LayoutRes val myTargetLayout: Int,
    @LayoutRes val pangleLayout: Int,
    @LayoutRes val google: Int,
    @LayoutRes val static: Int,
    @LayoutRes val mintegralLayout: Int,
)
