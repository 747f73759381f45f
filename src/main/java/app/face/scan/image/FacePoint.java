/*
 * Mutable 2-D point with value equality. Float.compare treats NaN as equal to itself and 0.0 as
 * distinct from -0.0, and the hash combines the raw float bits, so changing x or y after the point
 * goes into a hash set or map breaks lookups.
 */
package app.face.scan.image;

public final class FacePoint {

    public float x;

    public float y;


    public FacePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof FacePoint) {
            FacePoint obj = (FacePoint) other;
            if (Float.compare(x, obj.x) == 0
                    && Float.compare(y, obj.y) == 0)
                return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(x) * 31 + Float.floatToIntBits(y);
    }

    @Override
    public String toString() {
        return "FacePoint(x=" + x + ", y=" + y + ")";
    }
}
