/*
 * Empty final class that declares no fields and no methods.
 */
package com.elrono.show.repository.events;

public final class R$styleable {
}
