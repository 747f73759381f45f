/*
 * Empty interface with no methods; implementers share only the type.
 */
package analytics;

public interface Marker {
}
