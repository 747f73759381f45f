/*
 * Provides two shared instances, START and FINISH, which are told apart by identity alone.
 */
package com.elrono.show.face.scanning;

public final class ScanStatus extends ScanState {
    public static final ScanStatus START = new ScanStatus();
    public static final ScanStatus FINISH = new ScanStatus();
}
