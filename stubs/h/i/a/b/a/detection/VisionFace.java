// Stand-in for the face-detector wrapper over ML Kit face detection that the code names
// h.i.a.b.a.detection (its real package is not known): one face a detector reported.
package h.i.a.b.a.detection;

import com.google.mlkit.vision.face.Face;

public final class VisionFace {
    private final Face face;

    public VisionFace(Face face) {
        this.face = face;
    }

    public Face getFace() {
        return face;
    }
}
