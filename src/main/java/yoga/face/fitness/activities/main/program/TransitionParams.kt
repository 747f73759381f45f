/*
 * Bundles a list of PremiumItem entries, an optional view, a readiness flag and x and y values,
 * all set once at construction.
 */
package yoga.face.fitness.activities.main.program

import android.view.View
import yoga.face.fitness.activities.main.premium.PremiumItem

class TransitionParams(first: List<PremiumItem>, view: View?, isReady: Boolean, x: Int, y: Int) {
    // Always true; the isReady argument is not used
    val isReady: Boolean
    val items: List<PremiumItem>
    val view: View?
    val x: Int
    val y: Int

    init {
        this.items = first
        this.view = view
        this.isReady = true
        this.x = x
        this.y = y
    }
}
