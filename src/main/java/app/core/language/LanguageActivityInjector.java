/*
 * Contract for injecting dependencies into a given LanguageActivity instance.
 */
package app.core.language;

import yoga.face.fitness.activities.language.LanguageActivity;

public interface LanguageActivityInjector {
    void injectLanguageActivity(LanguageActivity languageActivity);
}
