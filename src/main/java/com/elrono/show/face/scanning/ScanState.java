/*
 * Abstract root type with no members, extended by the other scan state classes.
 */
package com.elrono.show.face.scanning;

public abstract class ScanState {
}
