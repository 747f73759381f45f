/*
 * Switches the visible fragment when a menu item is selected. The item's id picks a MainTab, and
 * the tab's fragment class picks one instance from the supplied list. A single animated
 * transaction then hides the current fragment and shows that one, and the shown fragment becomes
 * the one to hide next time.
 */
package app.dialog

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import yoga.face.fitness.R
import yoga.face.fitness.activities.main.MainActivityViewModel

class MainNavigationListener(
	activity: AppCompatActivity,
	private val fragmentManager: FragmentManager,
	private var activeFragment: Fragment,
	private val fragments: ArrayList<Fragment>,
	payrollInterface: MainActivityViewModel
) : b6.b {
	
	private val disposables = z9.b()
	
	override fun a(item: MenuItem): Boolean {
		// first throws NoSuchElementException if no tab has this menu id, and the inner first does
		// the same if no listed fragment is an instance of the tab's class.
		MainTab.values().first { it.menuId == item.itemId }.let { viewType ->
			fragments.first { viewType.fragmentClass.isInstance(it) }.let { fragment ->
				fragmentManager.beginTransaction()
					.setCustomAnimations(R.anim.roll_in, R.anim.roll_out)
					.hide(activeFragment)
					.show(fragment)
					.commit()
				// Set only after the transaction is built, so the next selection hides this
				// fragment.
				activeFragment = fragment
			}
		}
		return true
	}
	
}
