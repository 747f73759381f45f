/*
 * Models what a preview shows as one of three states: an image string, an image with load
 * progress, or an ExoPlayer. Each is an immutable value class with value-based equals and
 * hashCode, so states holding the same data compare equal, and toString names the state. The base
 * constructors exist so the nested classes can extend it.
 */
package app.state;

import com.google.android.exoplayer2.SimpleExoPlayer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PreviewState {

    public static final class ImageState extends PreviewState {
        public final String image;

        /**
         * The image is required; a null argument throws before the state is built.
         */
        public ImageState(String image) {
            super(null);
            Intrinsics.checkNotNullParameter(image, "image");
            this.image = image;
        }

        public final String getImage() {
            return this.image;
        }

        @Override
        public int hashCode() {
            String str = this.image;
            if (str != null) {
                return str.hashCode();
            }
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // An equal image string means equal states; identity is checked first.
                return (obj instanceof ImageState) && Intrinsics.areEqual(this.image, ((ImageState) obj).image);
            }
            return true;
        }

        @Override
        public String toString() {
            return "Image(image=" + this.image + ")";
        }
    }

    public static final class LoadingState extends PreviewState {
        public final String image;
        public final float progress;

        public LoadingState(String image, float f) {
            super(null);
            Intrinsics.checkNotNullParameter(image, "image");
            this.image = image;
            this.progress = f;
        }

        public final String getImage() {
            return this.image;
        }

        public final float getProgress() {
            return this.progress;
        }

        @Override
        public int hashCode() {
            String str = this.image;
            // Combines the image hash times 31 with the float bits of progress; for example, image
            // "a" (hash 97) and progress 0.5f give 97 * 31 + 1056964608 = 1056967615.
            return ((str != null ? str.hashCode() : 0) * 31) + Float.floatToIntBits(this.progress);
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof LoadingState) {
                    LoadingState loadingState = (LoadingState) obj;
                    // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f,
                    // matching the floatToIntBits hash.
                    if (Intrinsics.areEqual(this.image, loadingState.image) && Float.compare(this.progress, loadingState.progress) == 0) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "Loading(image=" + this.image + ", progress=" + this.progress + ")";
        }
    }

    public static final class PlayerState extends PreviewState {
        public final SimpleExoPlayer player;

        public PlayerState(SimpleExoPlayer player) {
            super(null);
            Intrinsics.checkNotNullParameter(player, "player");
            this.player = player;
        }

        public final SimpleExoPlayer getPlayer() {
            return this.player;
        }

        @Override
        public int hashCode() {
            SimpleExoPlayer simpleExoPlayer = this.player;
            if (simpleExoPlayer != null) {
                return simpleExoPlayer.hashCode();
            }
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // Equality rests on the held player, so two states wrapping the same player
                // compare equal.
                return (obj instanceof PlayerState) && Intrinsics.areEqual(this.player, ((PlayerState) obj).player);
            }
            return true;
        }

        @Override
        public String toString() {
            return "Video(player=" + this.player + ")";
        }
    }

    public PreviewState() {
    }

    /**
     * Subclasses call this with null; the marker is ignored and the call only delegates to the
     * no-argument constructor.
     */
    public PreviewState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
