/*
 * Mutable holder for a single string, so code sharing the box sees updates to its value.
 */
package analytics;

public final class StringBox {

    public String value;

    public StringBox(String value) {
        this.value = value;
    }
}
