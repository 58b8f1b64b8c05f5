// Stand-in for firebase-encoders' ObjectEncoderContext (Google Maven only) under the name the
// recovered datatransport encoders use.
package encoding;

import java.io.IOException;

public interface ObjectEncoderContext {
    ObjectEncoderContext addLong(FieldDescriptor field, long value) throws IOException;

    ObjectEncoderContext addObject(FieldDescriptor field, Object value) throws IOException;
}
