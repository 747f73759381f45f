/*
 * Converts a JournalEntry to and from a JSON object with four keys. Reading puts each recognised
 * value into a nullable local and skips unknown keys. The entry is built only after the whole
 * object has been read, so any missing key fails there. Writing emits the same four keys in a
 * fixed order.
 */
package com.elrono.show.repository.s3.cache.journal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JournalEntryJsonAdapter(moshi: Moshi) : JsonAdapter<JournalEntry>() {
    /**
     * selectName returns a key's index in this list, so the when branches 0 to 3 depend on this
     * order; any other key gives -1.
     */
    private val options = JsonReader.Options.of("fileName", "fileSize", "isCompleted", "timeAdded")

    private val stringAdapter = moshi.adapter(String::class.java, emptySet(), "fileName")
    /**
     * This one Long adapter is used for both fileSize and timeAdded.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "fileSize")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isCompleted")

    override fun fromJson(reader: JsonReader): JournalEntry {
        var fileName: String? = null
        var fileSize: Long? = null
        var isCompleted: Boolean? = null
        var timeAdded: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any field throws at once; a repeated key simply
                // overwrites the earlier value.
                0 -> fileName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileName", "fileName", reader)
                1 -> fileSize = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileSize", "fileSize", reader)
                2 -> isCompleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCompleted", "isCompleted", reader)
                3 -> timeAdded = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeAdded", "timeAdded", reader)
                -1 -> {
                    // Unknown keys are consumed, name and value, so the reader stays positioned at
                    // the next key; for example, an extra "etag" entry is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key absent from the object leaves its local null and throws a missing-property error
        // here, so all four keys are required.
        return JournalEntry(
            fileName = fileName ?: throw Util.missingProperty("fileName", "fileName", reader),
            fileSize = fileSize ?: throw Util.missingProperty("fileSize", "fileSize", reader),
            isCompleted = isCompleted ?: throw Util.missingProperty("isCompleted", "isCompleted", reader),
            timeAdded = timeAdded ?: throw Util.missingProperty("timeAdded", "timeAdded", reader)
        )
    }

    /**
     * Keys are written as fileName, fileSize, isCompleted, timeAdded, the same names that fromJson
     * matches when reading them back.
     */
    override fun toJson(writer: JsonWriter, value: JournalEntry?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fileName")
        stringAdapter.toJson(writer, value.fileName)
        writer.name("fileSize")
        longAdapter.toJson(writer, value.fileSize)
        writer.name("isCompleted")
        booleanAdapter.toJson(writer, value.isCompleted)
        writer.name("timeAdded")
        longAdapter.toJson(writer, value.timeAdded)
        writer.endObject()
    }

    override fun toString(): String {
        // 34 is only the builder's starting capacity; the text grows beyond it if needed.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("JournalEntry").append(')')
        }
    }
}
