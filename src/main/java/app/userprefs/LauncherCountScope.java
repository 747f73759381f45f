/*
 * Singleton ProfileScope built with the string "app:launcher:count" and a null second argument.
 */
package app.userprefs;

import yoga.face.fitness.base.engine.localrepository.ProfileScope;

public final class LauncherCountScope extends ProfileScope {
    public static final LauncherCountScope INSTANCE = new LauncherCountScope();

    public LauncherCountScope() {
        super("app:launcher:count", null);
    }
}
