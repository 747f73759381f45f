/*
 * Represents the state of a face scan as one of four subclasses. Idle, Scanning and NoFaceFound
 * carry no data and each exposes a shared instance, while Found carries the list of detected
 * faces. The three data-free states do not override equals, so they compare by reference, and a
 * newly constructed one is not equal to its shared instance; Found compares and hashes on its
 * list.
 */
package app.face.scan.result;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import h.i.a.b.a.detection.VisionFace;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ScanResult {

    public ScanResult() {

    }

    public ScanResult(DefaultConstructorMarker p1) {
        this();
    }

    public static final class Idle extends ScanResult {
        public static final Idle instance = new Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class Scanning extends ScanResult {
        public static final Scanning instance = new Scanning();

        public Scanning() {
            super(null);
        }
    }

    public static final class NoFaceFound extends ScanResult {
        public static final NoFaceFound instance = new NoFaceFound();

        public NoFaceFound() {
            super(null);
        }
    }

    public static final class Found extends ScanResult {

        @NotNull
        public final List<VisionFace> faces;

        public Found(@NotNull List<VisionFace> faces) {
            super(null);
            Intrinsics.checkNotNullParameter(faces, "faces");
            this.faces = faces;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (other instanceof Found) {
                Found found = (Found) other;
                // List equality is element by element and in order, so the same faces in a
                // different order give an unequal result.
                if (Intrinsics.areEqual(faces, found.faces))
                    return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return faces != null ? faces.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Found(faces=" + faces + ")";
        }
    }
}
