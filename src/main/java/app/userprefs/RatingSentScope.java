/*
 * Singleton ProfileScope built with the string "app:rating:sent" and a null second argument.
 */
package app.userprefs;

import yoga.face.fitness.base.engine.localrepository.ProfileScope;

public final class RatingSentScope extends ProfileScope {
    public static final RatingSentScope INSTANCE = new RatingSentScope();

    public RatingSentScope() {
        super("app:rating:sent", null);
    }
}
