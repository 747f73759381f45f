/*
 * A VolumeState case holding an integer level, fixed once at construction.
 */
package app.audio;

public final class VolumeLevel extends VolumeState {
    public final int value;

    public VolumeLevel(int i) {
        this.value = i;
    }
}
