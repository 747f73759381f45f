/*
 * Contract for injecting dependencies into a given MainActivity instance.
 */
package app.core.main;

import yoga.face.fitness.activities.main.MainActivity;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
