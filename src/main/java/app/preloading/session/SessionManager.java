/*
 * Caches one session component per token in insertion order and hands out the PreloadingSession
 * each component exposes. A token's component is built on first request and reused until
 * removeSession drops it; the next request after that builds a fresh one.
 */
package app.preloading.session;

import app.download.core.DownloadEntity;

import dagger.hilt.EntryPoints;

import java.util.LinkedHashMap;
import java.util.List;

import app.preloading.component.SessionComponent;
import app.preloading.component.SessionComponentBuilder;
import app.preloading.component.SessionEntryPoint;
import app.preloading.model.PreloadingSession;
import app.preloading.model.SessionToken;

public final class SessionManager {
  public final SessionComponentBuilder sessionComponentBuilder;

  public final LinkedHashMap<SessionToken, SessionComponent> sessions;

  public SessionManager(SessionComponentBuilder sessionComponentBuilder) {
    this.sessionComponentBuilder = sessionComponentBuilder;
    this.sessions = new LinkedHashMap<>();
  }

  // Reuses the component cached for the token, or builds and caches a new one
  public PreloadingSession getOrCreateSession(SessionToken token, List<? extends DownloadEntity> entities) {
    SessionComponent sessionComponent = this.sessions.get(token);
    // A cache hit ignores the entities argument, so later calls cannot change an existing
    // session's entity list.
    if (sessionComponent != null) {
      return getSessionFromComponent(sessionComponent);
    }
    SessionComponentBuilder builder = this.sessionComponentBuilder;
    // Token and entities go onto the shared builder before build, which produces the component for
    // this session.
    builder.setToken(token);
    builder.setEntities(entities);
    SessionComponent newComponent = builder.build();
    this.sessions.put(token, newComponent);
    return getSessionFromComponent(newComponent);
  }


  public final PreloadingSession getSessionFromComponent(SessionComponent component) {
    // Hilt resolves the component to its SessionEntryPoint view, and the session comes from there.
    Object object = EntryPoints.get(component, SessionEntryPoint.class);
    return ((SessionEntryPoint)object).getSession();
  }

  public void removeSession(SessionToken token) {
    // Removing a token that is not cached leaves the map unchanged.
    this.sessions.remove(token);
  }

}
