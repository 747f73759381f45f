/*
 * Singleton ProfileScope built with the string ":app:done:feeling" and a null second argument.
 */
package app.userprefs;

import yoga.face.fitness.base.engine.localrepository.ProfileScope;

public final class FeelingDoneScope extends ProfileScope {
    public static final FeelingDoneScope INSTANCE = new FeelingDoneScope();

    public FeelingDoneScope() {
        super(":app:done:feeling", null);
    }
}
