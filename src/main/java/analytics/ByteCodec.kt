/*
 * Encodes and decodes payloads on streams, and holds static byte helpers: a search over a sorted
 * rule table, file move and delete, UTF-8 and hex conversion to ImmutableBytes, and a padding
 * check. The kind set at construction picks the behaviour: kind 3 reads and writes one UTF string
 * boxed in StringBox, and other kinds pass raw bytes through. Kind 4 alone selects
 * AlternateStrategy, and handlerAt wraps a kind-3 codec, so list elements travel as strings.
 */
package analytics

import android.text.TextUtils
import bytes.ImmutableBytes
import com.bumptech.glide.Utils
import com.facebook.internal.Bounds
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.channels.FileChannel
import kotlin.jvm.internal.HexDigits
import strategy.AlternateStrategy
import strategy.DefaultStrategy
import strategy.Strategy

class ByteCodec(@JvmField var kind: Int) : HandlerProvider, StreamCodec {

    // Kinds without a dedicated variant fall back to 0
    constructor(kind: Int, unused: Int) : this(
        kind.takeIf { it in setOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 11, 12, 13, 14, 15, 18, 19) } ?: 0
    )

    companion object {
        @JvmField
        var instance: ByteCodec? = null

        // Binary-searches domain, sorted lines each ending in a newline byte, for a line equal to
        // labels from labelIndex onward joined by dots, comparing bytes as unsigned values;
        // returns that line as UTF-8 or null, narrowing low and high to whole lines around each
        // probe.
        @JvmStatic
        fun findDomainRule(domain: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            var low = 0
            var high = domain.size
            while (low < high) {
                // Back up to the start of the line holding the midpoint, then find its end
                var lineStart = (low + high) / 2
                // Walks back to the previous newline, or to -1 at the table start, so the
                // increment lands on the line's first byte; every line must end in a newline for
                // the forward scan.
                while (lineStart > -1 && domain[lineStart].toInt() != 10) lineStart--
                lineStart++
                var offset = 1
                while (domain[lineStart + offset].toInt() != 10) offset++
                val lineEnd = lineStart + offset
                val lineLength = lineEnd - lineStart

                var currentLabel = labelIndex
                var expectDot = false
                var labelByte = 0
                var lineByte = 0
                var compareResult: Int

                // Stops at the first differing byte, when the line runs out, or when the last
                // label is used up; a dot is fed in between labels.
                while (true) {
                    val labelValue: Int
                    if (expectDot) {
                        labelValue = 46
                        expectDot = false
                    } else {
                        labelValue = labels[currentLabel][labelByte].toInt() and 0xff
                    }

                    val lineValue = domain[lineStart + lineByte].toInt() and 0xff
                    compareResult = labelValue - lineValue

                    if (compareResult != 0) break
                    lineByte++
                    labelByte++
                    if (lineByte == lineLength) break
                    if (labels[currentLabel].size != labelByte) continue
                    if (currentLabel == labels.size - 1) break
                    currentLabel++
                    expectDot = true
                    // Set to -1 so the increment after the dot's comparison leaves it at 0, the
                    // first byte of the next label.
                    labelByte = -1
                }

                if (compareResult < 0) {
                    high = lineStart - 1
                } else if (compareResult > 0) {
                    low = lineEnd + 1
                } else {
                    // Equal prefix: the remaining lengths decide. For labels [a, b] and line a.b
                    // all three bytes match, both remainders are 0 and the line is returned; a
                    // longer key searches after the line, a shorter one before.
                    val lineBytesLeft = lineLength - lineByte
                    var labelBytesLeft = labels[currentLabel].size - labelByte
                    for (i in currentLabel + 1 until labels.size) {
                        labelBytesLeft += labels[i].size
                    }

                    if (labelBytesLeft >= lineBytesLeft) {
                        if (labelBytesLeft > lineBytesLeft) {
                            low = lineEnd + 1
                        } else {
                            return String(domain, lineStart, lineLength, Charsets.UTF_8)
                        }
                    } else {
                        high = lineStart - 1
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun deleteFile(file: FileSpec): Boolean {
            return File(file.directory as String?, file.fileName as String?).delete()
        }

        // Copies from into to and deletes the source only after the transfer succeeded; nulls or
        // any empty directory or name return at once, and an exception keeps the source.
        @JvmStatic
        fun copyFile(from: FileSpec?, to: FileSpec?) {
            if (from == null || to == null) return
            if (arrayOf(
                    from.directory as String?,
                    from.fileName as String?,
                    to.directory as String?,
                    to.fileName as String?
                ).any { TextUtils.isEmpty(it) }
            ) return

            var fromChannel: FileChannel? = null
            var toChannel: FileChannel? = null
            var success = false

            try {
                val sourceFile: File = File(from.directory as String, from.fileName as String)
                val destFile: File = File(to.directory as String, to.fileName as String)
                destFile.parentFile.mkdirs()
                // Parent directories are created and any existing destination removed, so the copy
                // starts from an empty file.
                destFile.delete()
                fromChannel = FileInputStream(sourceFile).channel
                toChannel = FileOutputStream(destFile).channel
                toChannel.transferFrom(fromChannel, 0, fromChannel.size())
                success = true
            } catch (e: Exception) {
                e.message
            } finally {
                Utils.closeQuietly(fromChannel)
                Utils.closeQuietly(toChannel)
            }

            if (success) {
                deleteFile(from)
            }
        }

        @JvmStatic
        fun encodeUtf8(text: String): ImmutableBytes {
            val byteString: ImmutableBytes = ImmutableBytes(text.toByteArray(Charsets.UTF_8)).apply { utf8 = text }
            return byteString
        }

        @JvmStatic
        @Throws(IOException::class)
        fun unpadLength(length: Int, flags: Int, padding: Int): Int {
            // With bit 0x8 of flags set, one byte of length is excluded. For length 10, flags 0x8
            // and padding 3 the result is 9 - 3 = 6; padding 10 throws.
            val contentLength = if ((flags and 0x8) != 0) length - 1 else length
            if (padding > contentLength)
                throw IOException("PROTOCOL_ERROR padding $padding > remaining length $contentLength")
            return contentLength - padding
        }

        @JvmStatic
        fun toByteString(bytes: ByteArray): ImmutableBytes {
            val length = bytes.size
            Bounds.checkOffsetAndCount(bytes.size, 0, length)
            // Copies the whole array, so later writes to bytes do not reach the result.
            val byteString = ImmutableBytes(bytes.copyOfRange(0, length + 0))
            return byteString
        }

        @JvmStatic
        fun decodeHex(input: String): ImmutableBytes {
            // Each output byte takes two characters, the first as its high four bits, so odd
            // lengths are rejected.
            if (input.length % 2 != 0) throw IllegalArgumentException("Unexpected hex string: $input")

            val result = ByteArray(input.length / 2)
            for (i in result.indices) {
                result[i] = ((HexDigits.digitValue(input[i * 2]) shl 4) + HexDigits.digitValue(input[i * 2 + 1])).toByte()
            }
            return ImmutableBytes(result)
        }
    }

    val strategy: Strategy
        get() = when (kind) {
            0x04 -> AlternateStrategy
            else -> DefaultStrategy
        }

    /**
     * Both branches build the same serializer, so neither index nor kind changes the result.
     */
    override fun handlerAt(index: Int): HandlerProvider = when (kind) {
        0x00 -> ListSerializer(ByteCodec(3))
        else -> ListSerializer(ByteCodec(3))
    }

    override fun writeTo(output: OutputStream, data: Any?) {
        when (kind) {
            // Null data writes nothing; kind 3 writes the value with writeUTF and flushes, other
            // kinds write the array without flushing.
            0x03 -> (data as StringBox?)?.let { ProtocolDataOutputStream(output, 2).apply { writeUTF(it.value) }.flush() }
            else -> (data as ByteArray?)?.let { output.write(it, 0, it.size) }
        }
    }

    @Throws(IOException::class)
    override fun readFrom(input: InputStream): Any = when (kind) {
        0x03 -> ProtocolDataInputStream(input, 2).let {
            StringBox().apply { value = it.readUTF() }
        }
        else -> ByteArrayOutputStream().also { output ->
            val buffer = ByteArray(0x400)
            // Copies in 1024-byte chunks until read returns a negative count, holding the rest of
            // the input in memory.
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                output.write(buffer, 0, read)
            }
        }.toByteArray()
    }
}
