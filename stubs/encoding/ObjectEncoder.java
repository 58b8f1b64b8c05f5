// Stand-in for firebase-encoders' ObjectEncoder (Google Maven only) under the name the recovered
// datatransport encoders use.
package encoding;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object value, Object context) throws IOException;
}
