// Stand-in for the face-detector wrapper over ML Kit face detection that the code names
// h.i.a.b.a.detection (its real package is not known): a fast detector and one with contours.
package h.i.a.b.a.detection;

public final class FaceDetectorPair {
    private final FaceDetector fastDetector = new FaceDetector(FaceDetector.FAST);
    private final FaceDetector landmarkDetector = new FaceDetector(FaceDetector.LANDMARK);

    public FaceDetector getFastDetector() {
        return fastDetector;
    }

    public FaceDetector getLandmarkDetector() {
        return landmarkDetector;
    }
}
