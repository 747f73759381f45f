// Stand-in for the face-detector wrapper over ML Kit face detection that the code names
// h.i.a.b.a.detection (its real package is not known): one detector of a FaceDetectorPair.
// No detector runs here: it finds no face unless a test has said which faces it sees.
package h.i.a.b.a.detection;

import com.google.mlkit.vision.face.Face;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FaceDetector {
    /** The quick pass; the scan runs it on the part of the frame inside the scan area. */
    public static final int FAST = 0;
    /** The pass with contours; it runs on a whole frame or photo. */
    public static final int LANDMARK = 1;

    private static final List<List<Face>> seen = new ArrayList<>(
            Collections.nCopies(2, Collections.<Face>emptyList()));

    /** Test hook: the faces that every detector of this kind finds from now on (empty: none). */
    public static synchronized void setDetectedFaces(int kind, List<Face> faces) {
        seen.set(kind, new ArrayList<>(faces));
    }

    private final int kind;

    FaceDetector(int kind) {
        this.kind = kind;
    }

    public List<VisionFace> detectFaces(FaceImage image) {
        List<VisionFace> result = new ArrayList<>();
        synchronized (FaceDetector.class) {
            for (Face face : seen.get(kind)) {
                result.add(new VisionFace(face));
            }
        }
        return result;
    }
}
