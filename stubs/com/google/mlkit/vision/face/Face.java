// Stand-in for ML Kit face detection's Face (com.google.mlkit.vision.face): one detected face, with
// its head angles and its contours, as the detector stand-in reports it (tests make these).
package com.google.mlkit.vision.face;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Face {
    private final float headEulerAngleX;
    private final float headEulerAngleY;
    private final Map<Integer, FaceContour> contours = new HashMap<>();

    public Face(float headEulerAngleX, float headEulerAngleY, List<FaceContour> contours) {
        this.headEulerAngleX = headEulerAngleX;
        this.headEulerAngleY = headEulerAngleY;
        for (FaceContour contour : contours) {
            this.contours.put(contour.getFaceContourType(), contour);
        }
    }

    /** Head tilt up or down, in degrees. */
    public float getHeadEulerAngleX() {
        return headEulerAngleX;
    }

    /** Head turn left or right, in degrees. */
    public float getHeadEulerAngleY() {
        return headEulerAngleY;
    }

    /** The contour of that type, or null when the face has none of it. */
    public FaceContour getContour(int contourType) {
        return contours.get(contourType);
    }
}
