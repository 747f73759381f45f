package sizing;

/**
 * Sizes derived from an aspect ratio.
 */
public final class AspectHelper {
    private AspectHelper() {
    }

    /**
     * A height computed as a fraction of a width, rounded to whole pixels.
     */
    public static int heightFor(float height) {
        return Math.round(height);
    }
}
