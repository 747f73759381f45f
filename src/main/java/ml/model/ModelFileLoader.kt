/*
 * Loads named float tensors from a weights file and hands them to registered model specs. The file
 * starts with a 4-byte little-endian length, then a JSON object mapping each tensor name to its
 * shape, then raw little-endian floats for every tensor in sorted name order. The parsed map is
 * then renamed through NameMapping.nameMap, wrapped in a NameMapping, and one callback per
 * ModelSpec is registered with TensorUtils. A failure at any stage yields null and leaves every
 * spec unregistered.
 */
package ml.model

import callback.Consumer
import com.bumptech.glide.FileStreamWrapper
import fensatix.FensaTix
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import listener.ModelLoadListener
import ml.source.ModelSource
import ml.util.TensorUtils
import org.json.JSONObject

internal class ModelFileLoader(val slaves: List<ModelSpec>) : ModelSource, Consumer<Any> {
    override fun load(modelFile: File) {
        val tensors: MutableMap<String, FloatTensor>? = run {
            // Parsing is skipped, yielding null, when FensaTix.isCrashing reports true for
            // WeightsParser.
            if (FensaTix.isCrashing(WeightsParser::class.java)) return@run null
            try {
                try {
                    val input = FileStreamWrapper.wrap(FileInputStream(modelFile), modelFile)
                    // Reads the whole stream into one array sized by input.available(), so all
                    // offsets below index into this buffer.
                    val buf = DataInputStream(input).use { dis ->
                        ByteArray(input.available()).also { dis.readFully(it) }
                    }
                    val len = buf.size
                    var off = 0
                    var n: Int
                    var header: ByteBuffer
                    var json: String
                    // A file shorter than four bytes falls through to null.
                    if (buf.size - off >= 4) {
                        // read JSON header length (little-endian int)
                        header = ByteBuffer.wrap(buf, off, 4)
                        header.order(ByteOrder.LITTLE_ENDIAN)
                        n = header.getInt()
                        off += 4
                        // A header length larger than the remaining bytes also falls through to
                        // null.
                        if (buf.size - off >= n) {
                            // extract json
                            json = String(buf, off, n, Charsets.UTF_8)
                            off += n
                            val jo = JSONObject(json)
                            val keys = jo.names()
                            val keyLen = keys.length()
                            val ksort = arrayOfNulls<String>(keyLen)
                            for (i in 0 until keyLen) {
                                ksort[i] = keys.getString(i)
                            }
                            // tensor data follows in sorted key order
                            if (ksort.size > 1) {
                                Arrays.sort(ksort)
                            }
                            // extract tensors
                            val data: MutableMap<String, FloatTensor> = HashMap()
                            for (k in ksort) {
                                // skip nulls
                                if (k == null) continue
                                val arr = jo.getJSONArray(k)

                                // extract shape
                                val shape = IntArray(arr.length())
                                // For shape [2, 3], size becomes 6 and the block below takes 24
                                // bytes.
                                var size = 1
                                for (i in shape.indices) {
                                    shape[i] = arr.getInt(i)
                                    size *= shape[i]
                                }

                                // create bytebuffer for 4 byte floats len
                                n = size * 4
                                // Any truncated block abandons the whole parse, so no partial map
                                // is returned.
                                if (off + n > len) {
                                    return@run null
                                }
                                header = ByteBuffer.wrap(buf, off, n)
                                // The byte order must be set before asFloatBuffer, which keeps the
                                // order in effect when the view is created and reads from offset
                                // off.
                                header.order(ByteOrder.LITTLE_ENDIAN)

                                val ft = FloatTensor(shape)
                                header.asFloatBuffer().get(ft.data, 0, size)

                                // put tensor
                                data.put(k, ft)
                                // Moving off past this block places the next sorted name at the
                                // following bytes.
                                off += n
                            }

                            return@run data
                        }
                    }
                } catch (e: Exception) {}
            } catch (e: Throwable) {
                // Throwables that are not Exceptions are passed to handleThrowable, and the result
                // is null.
                FensaTix.handleThrowable(WeightsParser::class.java, e)
            }
            null
        }

        val map: MutableMap<String, FloatTensor>? = run {
            if (tensors == null) return@run null

            val updated: MutableMap<String, FloatTensor> = HashMap<String, FloatTensor>()
            // If nameMap is unavailable or throws, every tensor keeps its original name.
            val nameMap: Map<String, String>? =
                if (!FensaTix.isCrashing(NameMapping::class.java)) {
                    try {
                        NameMapping.nameMap
                    } catch (e: Throwable) {
                        FensaTix.handleThrowable(NameMapping::class.java, e)
                        null
                    }
                } else {
                    null
                }
            for ((key, value) in tensors!!) {
                var mappedKey = key
                if (nameMap != null && nameMap.containsKey(key)) {
                    // A null mapped name abandons the whole renamed map.
                    val k = nameMap[key] ?: return@run null
                    mappedKey = k
                }
                // If two names map to the same key, whichever comes later in the HashMap's
                // iteration order replaces the earlier one.
                updated.put(mappedKey, value)
            }
            updated
        }

        val instance = if (map != null) {
            try {
                // If the NameMapping constructor throws, instance is null and no spec is
                // registered.
                NameMapping(map)
            } catch (e: Exception) {
                null
            }
        } else null


        if (instance != null)
            for (spec in slaves) {
                // Each spec is registered under its cacheKey and a "useCase_rank_rule" name; when
                // the callback runs with a file, it stores the shared model and that file, then
                // runs onLoaded.
                TensorUtils.register(spec.cacheKey,
                    "${spec.useCase}_${spec.rank}_rule"
                ) { file ->
                    spec.model = instance
                    spec.file = file
                    spec.onLoaded?.run()
                }
            }
    }

    /**
     * Casts the argument to ModelLoadListener, so any other type throws ClassCastException, and
     * reports every spec as changed.
     */
    override fun invoke(it: Any) {
        (it as ModelLoadListener).onItemsChanged(slaves)
    }
}
