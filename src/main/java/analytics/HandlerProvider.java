/*
 * Supplies the stream codec used for a numeric scheme id.
 */
package analytics;

public interface HandlerProvider {
    StreamCodec handlerAt(int schemeId);
}
