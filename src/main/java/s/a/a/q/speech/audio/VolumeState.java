/*
 * Sealed state type published by VolumeMonitor: VolumeLevel carries the current level, Muted
 * stands for a cached volume of zero, and each constructor takes the state it replaces.
 */
package s.a.a.q.speech.audio;

public abstract sealed class VolumeState {

    public static final class VolumeLevel extends VolumeState {
        public final int level;

        public VolumeLevel(int level2, VolumeState previous) {
            super(previous);
            level = level2;
        }

        public final int getLevel() {
            return level;
        }
    }

    public static final class Muted extends VolumeState {
        public Muted(VolumeState previous) {
            super(previous);
        }
    }

    // The previous state is accepted but not kept
    public VolumeState(VolumeState previous) {
    }
}
