/*
 * Tabs of the main screen. Each tab ties a string name, a navigation menu item id and the fragment
 * class shown for it. The name strings do not follow the constant names: MAIN is "palmistry" and
 * RETARGET is "blog". Any lookup by name must use these strings.
 */
package app.core.main;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;

import yoga.face.fitness.R;
import yoga.face.fitness.activities.main.blog.BlogFragment;
import yoga.face.fitness.activities.main.exercises.YogaExercisesFragment;
import yoga.face.fitness.activities.main.premium.PremiumFragment;
import yoga.face.fitness.activities.main.program.MainProgramFragment;

public enum MainTab {
    MAIN("palmistry", R.id.navigation_main, MainProgramFragment.class),
    PREMIUM("premium", R.id.navigation_premium, PremiumFragment.class),
    EXERCISES("exercises", R.id.navigation_exercises, YogaExercisesFragment.class),
    RETARGET("blog", R.id.navigation_blog, BlogFragment.class);

    public final Class<? extends Fragment> fragmentClass;
    public final String name;
    public final int menuId;

    MainTab(String name, @IdRes int menuId, Class<? extends Fragment> fragmentClass) {
        this.name = name;
        this.menuId = menuId;
        this.fragmentClass = fragmentClass;
    }

    public final Class<? extends Fragment> getFragmentClass() {
        return this.fragmentClass;
    }

    /**
     * Returns the custom name field, not Enum.name(). For MAIN this gives "palmistry" rather than
     * "MAIN".
     */
    public final String getName() {
        return this.name;
    }

    public final int getMenuId() {
        return this.menuId;
    }
}
