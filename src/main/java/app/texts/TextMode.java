/*
 * Two text modes with string values; SELECTION's value is "new_texts", not its name in lowercase.
 */
package app.texts;

public enum TextMode {
    DEFAULT("default"),
    SELECTION("new_texts");

    public final String value;

    private TextMode(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

}
