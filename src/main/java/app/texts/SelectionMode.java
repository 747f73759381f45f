/*
 * Two selection modes, each carrying a lowercase string value; for example, SELECTION maps to
 * "selection".
 */
package app.texts;

public enum SelectionMode {
    DEFAULT("default"),
    SELECTION("selection");

    public final String value;

    private SelectionMode(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

}
