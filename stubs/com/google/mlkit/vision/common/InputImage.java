// Stand-in for ML Kit's InputImage (com.google.mlkit.vision.common): an image handed to a detector.
// Its pixels are not kept: no detector looks at them here.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

public class InputImage {
    private InputImage() {
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage();
    }
}
