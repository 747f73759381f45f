/*
 * Converts a JournalEntry to and from a JSON object with four keys. The constructor builds the
 * key-lookup options and gets delegate adapters from Moshi. fromJson reads the object's fields in
 * any order into nullable locals and checks that each was present only after the object ends.
 * toJson writes all four keys in a fixed order. Unknown keys are ignored. A key given as JSON
 * null, or a key that is absent, throws JsonDataException.
 */
package com.elrono.show.repository.s3.cache.journal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class JournalEntryJsonAdapter extends JsonAdapter<JournalEntry> {
    public final JsonAdapter<Boolean> booleanAdapter;
    /**
     * One adapter serves both long fields, fileSize and timeAdded.
     */
    public final JsonAdapter<Long> longAdapter;
    /**
     * The key order here sets the indices 0 to 3 returned by selectName, and these must match the
     * branches in fromJson.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    public JournalEntryJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options readerOptions = JsonReader.Options.of("fileName", "fileSize", "isCompleted", "timeAdded");
        Intrinsics.checkNotNullExpressionValue(readerOptions, "JsonReader.Options.of(\"f\u2026sCompleted\", \"timeAdded\")");
        this.options = readerOptions;
        JsonAdapter<String> fileNameAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "fileName");
        Intrinsics.checkNotNullExpressionValue(fileNameAdapter, "moshi.adapter(String::cl\u2026ySet(),\n      \"fileName\")");
        this.stringAdapter = fileNameAdapter;
        // Long.TYPE and Boolean.TYPE are the primitive classes, matching the entry's primitive
        // fields.
        JsonAdapter<Long> fileSizeAdapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "fileSize");
        Intrinsics.checkNotNullExpressionValue(fileSizeAdapter, "moshi.adapter(Long::clas\u2026ySet(),\n      \"fileSize\")");
        this.longAdapter = fileSizeAdapter;
        JsonAdapter<Boolean> isCompletedAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "isCompleted");
        Intrinsics.checkNotNullExpressionValue(isCompletedAdapter, "moshi.adapter(Boolean::c\u2026t(),\n      \"isCompleted\")");
        this.booleanAdapter = isCompletedAdapter;
    }

    @Override
    public JournalEntry fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // The boxed locals use null to mean "not seen yet", which a primitive can't express.
        String fileName = null;
        Long fileSize = null;
        Boolean isCompleted = null;
        Long timeAdded = null;
        while (jsonReader.hasNext()) {
            // selectName returns the key's position in options, or -1 for a name not listed there.
            int index = jsonReader.selectName(this.options);
            if (index == -1) {
                // Both the name and its whole value are skipped so the reader lands on the next
                // key. For example, an unknown key with a nested object value is passed over
                // entirely.
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (index == 0) {
                fileName = this.stringAdapter.fromJson(jsonReader);
                // An explicit JSON null fails at once with unexpectedNull, whereas an absent key
                // is reported only after endObject, as missingProperty.
                if (fileName == null) {
                    JsonDataException exception = Util.unexpectedNull("fileName", "fileName", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(exception, "Util.unexpectedNull(\"fil\u2026      \"fileName\", reader)");
                    throw exception;
                }
            } else if (index == 1) {
                Long value = this.longAdapter.fromJson(jsonReader);
                if (value == null) {
                    JsonDataException exception = Util.unexpectedNull("fileSize", "fileSize", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(exception, "Util.unexpectedNull(\"fil\u2026      \"fileSize\", reader)");
                    throw exception;
                }
                fileSize = Long.valueOf(value.longValue());
            } else if (index == 2) {
                Boolean value = this.booleanAdapter.fromJson(jsonReader);
                if (value == null) {
                    JsonDataException exception = Util.unexpectedNull("isCompleted", "isCompleted", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(exception, "Util.unexpectedNull(\"isC\u2026\", \"isCompleted\", reader)");
                    throw exception;
                }
                isCompleted = Boolean.valueOf(value.booleanValue());
            } else if (index == 3) {
                Long value = this.longAdapter.fromJson(jsonReader);
                if (value == null) {
                    JsonDataException exception = Util.unexpectedNull("timeAdded", "timeAdded", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(exception, "Util.unexpectedNull(\"tim\u2026     \"timeAdded\", reader)");
                    throw exception;
                }
                timeAdded = Long.valueOf(value.longValue());
            }
        }
        // Presence checks come after the object is closed, so key order in the input never
        // matters.
        jsonReader.endObject();
        // Checks run in the order fileName, fileSize, isCompleted, timeAdded, and the first gap
        // found is reported. For example, an object holding only fileName throws for fileSize.
        if (fileName == null) {
            JsonDataException exception = Util.missingProperty("fileName", "fileName", jsonReader);
            Intrinsics.checkNotNullExpressionValue(exception, "Util.missingProperty(\"fi\u2026ame\", \"fileName\", reader)");
            throw exception;
        } else if (fileSize == null) {
            JsonDataException exception = Util.missingProperty("fileSize", "fileSize", jsonReader);
            Intrinsics.checkNotNullExpressionValue(exception, "Util.missingProperty(\"fi\u2026ize\", \"fileSize\", reader)");
            throw exception;
        } else {
            long longValue = fileSize.longValue();
            if (isCompleted == null) {
                JsonDataException exception = Util.missingProperty("isCompleted", "isCompleted", jsonReader);
                Intrinsics.checkNotNullExpressionValue(exception, "Util.missingProperty(\"is\u2026ted\",\n            reader)");
                throw exception;
            }
            boolean booleanValue = isCompleted.booleanValue();
            // Reached only with all four values present, and only then is the entry built.
            if (timeAdded != null) {
                return new JournalEntry(fileName, longValue, booleanValue, timeAdded.longValue());
            }
            JsonDataException exception = Util.missingProperty("timeAdded", "timeAdded", jsonReader);
            Intrinsics.checkNotNullExpressionValue(exception, "Util.missingProperty(\"ti\u2026ed\", \"timeAdded\", reader)");
            throw exception;
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, JournalEntry journalEntry) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null entry is rejected; writing a nullable value needs the adapter wrapped with
        // nullSafe.
        Objects.requireNonNull(journalEntry, "value was null! Wrap in .nullSafe() to write nullable values.");
        // The keys are written in the same order as the options, and fromJson accepts any order
        // back.
        jsonWriter.beginObject();
        jsonWriter.name("fileName");
        this.stringAdapter.toJson(jsonWriter, journalEntry.getFileName());
        jsonWriter.name("fileSize");
        this.longAdapter.toJson(jsonWriter, Long.valueOf(journalEntry.getFileSize()));
        jsonWriter.name("isCompleted");
        this.booleanAdapter.toJson(jsonWriter, Boolean.valueOf(journalEntry.isCompleted()));
        jsonWriter.name("timeAdded");
        this.longAdapter.toJson(jsonWriter, Long.valueOf(journalEntry.getTimeAdded()));
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // The result is always "GeneratedJsonAdapter(JournalEntry)"; 34 is only the builder's
        // starting capacity.
        StringBuilder sb = new StringBuilder(34);
        sb.append("GeneratedJsonAdapter(");
        sb.append("JournalEntry");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }
}
