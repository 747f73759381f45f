/*
 * Contract for producing a Fragment on demand, taking no arguments.
 */
package app.onboarding;

import androidx.fragment.app.Fragment;

public interface FragmentFactory {

    Fragment createFragment();
}
