/*
 * Adds nothing to ScanState, and because it is abstract only its subclasses can exist.
 */
package com.elrono.show.face.scanning;

public abstract class ScanStateRunning extends ScanState {
}
