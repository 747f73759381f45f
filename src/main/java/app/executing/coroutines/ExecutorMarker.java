package app.executing.coroutines;

/**
 * Marker interface without members.
 */
public interface ExecutorMarker {}
