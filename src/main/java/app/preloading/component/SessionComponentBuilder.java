/*
 * Builds a session component; SessionManager sets the token and entities on it before calling
 * build.
 */
package app.preloading.component;

import app.download.core.DownloadEntity;

import java.util.List;

import app.preloading.model.SessionToken;

public interface SessionComponentBuilder {
  SessionComponentBuilder setToken(SessionToken token);
  SessionComponentBuilder setEntities(List<? extends DownloadEntity> entities);

  SessionComponent build();
}
