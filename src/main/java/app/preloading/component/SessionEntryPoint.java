/*
 * Entry point through which SessionManager pulls the PreloadingSession out of a built component.
 */
package app.preloading.component;

import app.preloading.model.PreloadingSession;

public interface SessionEntryPoint {
  PreloadingSession getSession();
}
