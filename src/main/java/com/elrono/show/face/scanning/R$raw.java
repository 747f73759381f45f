/*
 * Declares an empty final class with no fields, constants or methods.
 */
package com.elrono.show.face.scanning;

public final class R$raw {
}
