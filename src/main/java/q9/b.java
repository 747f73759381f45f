/*
 * Declares one method, generatedComponent, whose implementers return an untyped Object.
 */
package q9;

public interface b {
    Object generatedComponent();
}
