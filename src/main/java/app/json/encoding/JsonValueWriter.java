/*
 * Streams Java objects as JSON through Android's JsonWriter. It serves as the context that object
 * encoders write named fields into and that value encoders write bare values into. encodeObject
 * picks a form by runtime type; for types it does not write itself, it tries the registered
 * encoders, then the enum name, then the fallback. Encoders call back into the add methods, which
 * re-enter encodeField and encodeObject, so the nesting follows the object graph on one shared
 * writer.
 */
package app.json.encoding;

import android.util.Base64;
import android.util.JsonWriter;

import encoders.Encoder;
import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class JsonValueWriter implements ObjectEncoderContext, ValueEncoderContext {
    public final JsonWriter writer;
    /**
     * Keyed by class and read with obj.getClass(), so only an exact class match is found; a
     * subclass of a registered type falls through to the later cases.
     */
    public final Map objectEncoders;
    public final Map valueEncoders;
    /**
     * Last resort after every other case; its output is always wrapped in a JSON object.
     */
    public final ObjectEncoder fallbackEncoder;
    /**
     * Applies only in encodeField, where a null field is then left out entirely, name included;
     * nulls inside arrays and collections are still written.
     */
    public final boolean skipNulls;
    public boolean open = true;

    public JsonValueWriter(Writer writer, HashMap objectEncoders,
                           HashMap valueEncoders, MapEntryEncoder fallbackEncoder2,
                           boolean skipNulls) {
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder2;
        this.skipNulls = skipNulls;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        return encodeField(obj, fieldDescriptor.name);
    }

    @Override
    public final ObjectEncoderContext addInt(FieldDescriptor fieldDescriptor, int value) throws IOException {
        String str = fieldDescriptor.name;
        ensureOpen();
        this.writer.name(str);
        ensureOpen();
        this.writer.value((long) value);
        return this;
    }

    @Override
    public final ObjectEncoderContext addLong(FieldDescriptor fieldDescriptor, long value) throws IOException {
        String str = fieldDescriptor.name;
        ensureOpen();
        this.writer.name(str);
        ensureOpen();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext addBoolean(FieldDescriptor fieldDescriptor, boolean value) throws IOException {
        String str = fieldDescriptor.name;
        ensureOpen();
        this.writer.name(str);
        ensureOpen();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext addString(String str) throws IOException {
        ensureOpen();
        writer.value(str);
        return this;
    }

    @Override
    public final ValueEncoderContext addBooleanValue(boolean value) throws IOException {
        ensureOpen();
        writer.value(value);
        return this;
    }

    /**
     * The order of checks matters: a registered encoder for a Number, Collection or Map class is
     * never reached because those branches come first. An enum with a registered encoder uses that
     * encoder instead of its name.
     */
    public final JsonValueWriter encodeObject(Object obj) throws IOException {
        JsonWriter jsonWriter = this.writer;
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        } else if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
            return this;
        } else {
            Class<?> cls = obj.getClass();
            if (cls.isArray()) {
                // A byte[] is written as one Base64 string, not as an array of numbers.
                if (obj instanceof byte[]) {
                    byte[] bytes = (byte[]) obj;
                    ensureOpen();
                    jsonWriter.value(Base64.encodeToString(bytes, 2));
                    return this;
                }
                jsonWriter.beginArray();
                // Each primitive array element goes to the matching JsonWriter overload; int
                // values are widened to long.
                if (obj instanceof int[]) {
                    for (int value : (int[]) obj) {
                        jsonWriter.value((long) value);
                    }
                } else {
                    int index = 0;
                    if (obj instanceof long[]) {
                        for (long value : (long[]) obj) {
                            ensureOpen();
                            jsonWriter.value(value);
                        }
                    } else if (obj instanceof double[]) {
                        for (double value : (double[]) obj) {
                            jsonWriter.value(value);
                        }
                    } else if (obj instanceof boolean[]) {
                        for (boolean value : (boolean[]) obj) {
                            jsonWriter.value(value);
                        }
                    } else if (obj instanceof Number[]) {
                        for (Number number : (Number[]) obj) {
                            encodeObject(number);
                        }
                    } else {
                        Object[] objects = (Object[]) obj;
                        int length = objects.length;
                        while (index < length) {
                            encodeObject(objects[index]);
                            index++;
                        }
                    }
                }
                jsonWriter.endArray();
                return this;
            }
            if (obj instanceof Collection) {
                Collection<Object> collection = (Collection) obj;
                jsonWriter.beginArray();
                for (Object element : collection) {
                    encodeObject(element);
                }
                jsonWriter.endArray();
                return this;
            } else if (obj instanceof Map) {
                // Each entry becomes a member through encodeField, so with skipNulls an entry
                // whose value is null is dropped.
                Map<Object, Object> map = (Map) obj;
                jsonWriter.beginObject();
                for (Map.Entry entry : map.entrySet()) {
                    Object key = entry.getKey();
                    try {
                        encodeField(entry.getValue(), (String) key);
                    } catch (ClassCastException exception) {
                        StringBuilder message = new StringBuilder("Only String keys are currently supported in maps, got ");
                        message.append(key);
                        message.append(" of type ");
                        message.append(key.getClass());
                        message.append(" instead.");
                        throw new EncodingException(message.toString(), exception);
                    }
                }
                jsonWriter.endObject();
                return this;
            } else {
                // The object encoder fills the braces by calling back into the add methods with
                // field descriptors.
                Encoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(obj.getClass());
                if (objectEncoder != null) {
                    jsonWriter.beginObject();
                    objectEncoder.encode(obj, this);
                    jsonWriter.endObject();
                    return this;
                }
                Encoder valueEncoder = (ValueEncoder) this.valueEncoders.get(obj.getClass());
                if (valueEncoder != null) {
                    valueEncoder.encode(obj, this);
                    return this;
                } else if (obj instanceof Enum) {
                    String name = ((Enum) obj).name();
                    ensureOpen();
                    jsonWriter.value(name);
                    return this;
                } else {
                    jsonWriter.beginObject();
                    this.fallbackEncoder.encode(obj, this);
                    jsonWriter.endObject();
                    return this;
                }
            }
        }
    }

    /**
     * With skipNulls, a null obj writes nothing, so a null field a gives {} rather than
     * {"a":null}. Otherwise the name is written first, then JSON null or the value from
     * encodeObject.
     */
    public final JsonValueWriter encodeField(Object obj, String str) throws IOException {
        JsonValueWriter jsonValueWriter;
        if (this.skipNulls) {
            if (obj == null) {
                jsonValueWriter = this;
            } else {
                ensureOpen();
                this.writer.name(str);
                jsonValueWriter = encodeObject(obj);
            }
            return jsonValueWriter;
        }
        ensureOpen();
        this.writer.name(str);
        if (obj == null) {
            this.writer.nullValue();
            jsonValueWriter = this;
        } else {
            jsonValueWriter = encodeObject(obj);
        }
        return jsonValueWriter;
    }

    /**
     * Called before writes; once open is false, each guarded write throws IllegalStateException
     * instead of touching the shared writer.
     */
    public final void ensureOpen() {
        if (!this.open) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
