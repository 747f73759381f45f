/*
 * ObjectEncoder whose behavior is chosen by kind. Kind 1 writes a Map.Entry as two fields, using
 * the protobuf map key and value descriptors. Every other kind throws an EncodingException naming
 * the class it could not encode. JsonValueWriter takes it as its fallback, so with kind 0 an
 * unregistered type becomes an error.
 */
package app.json.encoding;

import encoders.EncodingException;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

import protobuf.ProtobufDataEncoderContext;

public final class MapEntryEncoder implements ObjectEncoder {
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object obj, Object target) throws IOException {
        // Kind 1 needs obj to be a Map.Entry and target to be an ObjectEncoderContext; otherwise a
        // ClassCastException is thrown.
        switch (this.kind) {
            case 0:
                ObjectEncoderContext context = (ObjectEncoderContext) target;
                // Fall back
                throw new EncodingException(
                        "Couldn't find encoder for type " + obj.getClass().getCanonicalName()
                );
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                ObjectEncoderContext context2 = (ObjectEncoderContext) target;
                Charset charset = ProtobufDataEncoderContext.UTF_8;
                // The key is written before the value, and each goes through the context's add, so
                // nested values are dispatched by their type.
                context2.add(ProtobufDataEncoderContext.MAP_KEY_DESC, entry.getKey());
                context2.add(ProtobufDataEncoderContext.MAP_VALUE_DESC, entry.getValue());
                break;
            default:
                ObjectEncoderContext context3 = (ObjectEncoderContext) target;
                // Fall back
                throw new EncodingException(
                        "Couldn't find encoder for type " + obj.getClass().getCanonicalName()
                );
        }
    }
}
