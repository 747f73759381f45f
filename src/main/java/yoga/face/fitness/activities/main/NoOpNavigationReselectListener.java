/*
 * Bottom-navigation reselect listener that does nothing, so tapping the already selected tab has
 * no effect. MainActivity installs the shared INSTANCE, and the only work done is the non-null
 * parameter check.
 */
package yoga.face.fitness.activities.main;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpNavigationReselectListener implements BottomNavigationView.OnNavigationItemReselectedListener {
    public static final NoOpNavigationReselectListener INSTANCE = new NoOpNavigationReselectListener();

    public NoOpNavigationReselectListener() {
    }

    @Override
    public final void onNavigationItemReselected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "it");
    }
}
