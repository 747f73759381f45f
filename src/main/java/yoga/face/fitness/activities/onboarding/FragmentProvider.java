/*
 * Factory contract in which each createFragment call returns a Fragment.
 */
package yoga.face.fitness.activities.onboarding;

import androidx.fragment.app.Fragment;

public interface FragmentProvider {

	Fragment createFragment();
}
