/*
 * ValueEncoder chosen by kind: kind 0 writes obj as a JSON string, and any other kind writes it as
 * a JSON boolean. Both go through the value context, with no field name.
 */
package app.json.encoding;

import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

import java.io.IOException;

public final class PrimitiveEncoder implements ValueEncoder {
    public final int kind;

    public PrimitiveEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object obj, Object target) throws IOException {
        switch (this.kind) {
            case 0:
                String str = (String) obj;      // Input value
                ValueEncoderContext stringContext = (ValueEncoderContext) target;           // Output value

                stringContext.addString(str);
                return;

            default:
                // obj must be a Boolean or a ClassCastException follows; a null Boolean throws
                // NullPointerException when it is unboxed for addBooleanValue.
                Boolean bool = (Boolean) obj;   // Input value
                ValueEncoderContext booleanContext = (ValueEncoderContext) target;           // Output value

                booleanContext.addBooleanValue(bool);
                break;
        }
    }
}
