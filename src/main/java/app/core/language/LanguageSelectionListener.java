/*
 * Callback contract that receives a LanguageEvent such as SelectionChanged.
 */
package app.core.language;

public interface LanguageSelectionListener {
    void didReceive(LanguageEvent languageEvent);
}
