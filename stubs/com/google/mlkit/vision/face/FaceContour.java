// Stand-in for ML Kit face detection's FaceContour (com.google.mlkit.vision.face): the points of one
// face part (outline, brows, nose, lips, ...), identified by its contour type.
package com.google.mlkit.vision.face;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class FaceContour {
    private final int faceContourType;
    private final List<PointF> points;

    public FaceContour(int faceContourType, List<PointF> points) {
        this.faceContourType = faceContourType;
        this.points = new ArrayList<>(points);
    }

    public int getFaceContourType() {
        return faceContourType;
    }

    public List<PointF> getPoints() {
        return points;
    }
}
