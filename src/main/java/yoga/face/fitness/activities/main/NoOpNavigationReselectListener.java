package yoga.face.fitness.activities.main;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import l.z.d.l_2;

/**
 * Registered as the reselect listener so that tapping the already selected tab triggers nothing.
 */
public final class NoOpNavigationReselectListener implements BottomNavigationView.c {
    public static final NoOpNavigationReselectListener INSTANCE = new NoOpNavigationReselectListener();

    public NoOpNavigationReselectListener() {
    }

    @Override
    public final void a(MenuItem menuItem) {
        l_2.f(menuItem, "it");
    }
}
