/*
 * Contract for injecting dependencies into the YogaApplication instance.
 */
package app.core;

import yoga.face.fitness.YogaApplication;

public interface ApplicationInjector {
    void inject(YogaApplication application);
}
