/*
 * Declares a class built from an Android Bitmap passed to its constructor.
 */
package app.image

import android.graphics.Bitmap

class BitmapHolder(image:Bitmap)
