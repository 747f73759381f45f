/*
 * Holds a float tensor whose flat data array is sized to the product of its shape dimensions.
 */
package ml.model

import ml.util.TensorUtils

public class FloatTensor {
    var shape: IntArray
    var size: Int
    var data: FloatArray

    constructor(shape: IntArray) {
        this.shape = shape
        this.size = TensorUtils.elementCount(shape)
        this.data = FloatArray(size)
    }
}
