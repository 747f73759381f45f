/*
 * Holds no members; nothing in the shown code reads it.
 */
package com.elrono.show.billing;

public final class R$string {
}
