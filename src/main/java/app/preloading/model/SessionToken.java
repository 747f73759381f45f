/*
 * Serializable key naming one preloading session by its uuid string. Two tokens are equal exactly
 * when their uuids are, which lets SessionManager look components up by token.
 */
package app.preloading.model;

import java.io.Serializable;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class SessionToken implements Serializable {
  public final String uuid;

  public SessionToken(String uuid) {
    this.uuid = uuid;
  }

  public final String getUuid() {
    return this.uuid;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof SessionToken))
      return false;
    return Intrinsics.areEqual(((SessionToken)other).uuid, this.uuid);
  }

  @Override
  public int hashCode() {
    return this.uuid.hashCode();
  }

  // New token with a random uuid
  public SessionToken() {
    this(UUID.randomUUID().toString());
  }
}
