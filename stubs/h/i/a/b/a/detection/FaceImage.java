// Stand-in for the face-detector wrapper over ML Kit face detection that the code names
// h.i.a.b.a.detection (its real package is not known): an image prepared for the detectors.
package h.i.a.b.a.detection;

import com.google.mlkit.vision.common.InputImage;

public final class FaceImage {
    public FaceImage(InputImage image) {
    }
}
