/*
 * Describes what a media view should show as one of three immutable states: a video backed by an
 * ExoPlayer instance, a still image given by a string, or that image with a loading progress
 * value. Each state's equals, hashCode and toString depend only on its own fields, so two states
 * built from equal values compare equal.
 */
package app.ui.media;

import com.google.android.exoplayer2.SimpleExoPlayer;

import kotlin.jvm.internal.Intrinsics;

public abstract class MediaState {
    public static final class VideoState extends MediaState {
        public final SimpleExoPlayer player;

        public VideoState(SimpleExoPlayer player) {
            super();
            // A null player throws here, so the null branch in hashCode is never taken; equality
            // compares players with their own equals method.
            Intrinsics.checkNotNullParameter(player, "player");
            this.player = player;
        }

        public final SimpleExoPlayer getPlayer() {
            return this.player;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof VideoState) {
                    VideoState other = (VideoState)o;
                    if (Intrinsics.areEqual(this.player, other.player)) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            SimpleExoPlayer value = this.player;
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public String toString() {
            // Prints Video rather than VideoState, so log output does not match the class name.
            return "Video(player=" + this.player + ")";
        }
    }

    public static final class ImageState extends MediaState {
        public final String image;

        public ImageState(String image) {
            super();
            // A null image throws here; the string is compared by value, so two ImageStates with
            // equal strings are equal.
            Intrinsics.checkNotNullParameter(image, "image");
            this.image = image;
        }

        public final String getImage() {
            return this.image;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ImageState) {
                    ImageState other = (ImageState)o;
                    if (Intrinsics.areEqual(this.image, other.image)) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String value = this.image;
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Image(image=" + this.image + ")";
        }
    }

    public static final class LoadingState extends MediaState {
        public final String image;
        public final float progress;

        /**
         * progress is stored as given, with no range check.
         */
        public LoadingState(String image, float progress) {
            super();
            Intrinsics.checkNotNullParameter(image, "image");
            this.image = image;
            this.progress = progress;
        }

        public final String getImage() {
            return this.image;
        }

        public final float getProgress() {
            return this.progress;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof LoadingState) {
                    LoadingState other = (LoadingState)o;
                    // Float.compare decides progress equality instead of ==, so NaN equals NaN and
                    // 0.0f differs from -0.0f, which keeps equals consistent with Float.hashCode.
                    if (Intrinsics.areEqual(this.image, other.image) && Float.compare(this.progress, other.progress) == 0) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String value = this.image;
            // Combines the two hashes with the usual 31 multiplier; e.g. image hash h and progress
            // 0.5f give h*31 + Float.hashCode(0.5f), and int overflow wraps silently.
            return ((value != null ? value.hashCode() : 0) * 31 + Float.hashCode(this.progress));
        }

        @Override
        public String toString() {
            return "Loading(image=" + this.image + ", progress=" + this.progress + ")";
        }
    }
}
