/*
 * Describes one model by use case, asset and rank, with file, model and onLoaded filled in later.
 */
package ml.model

import java.io.File

internal class ModelSpec constructor(
    val useCase: String,
    val assetUri: String,
    val cacheKey: String?,
    val rank: Int,

    val values: FloatArray?
)
{
    var file: File? = null
    var model: NameMapping? = null
    var onLoaded: Runnable? = null
}
