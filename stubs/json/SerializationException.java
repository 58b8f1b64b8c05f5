// Stand-in for Gson's JsonIOException (a final class) under the name OpenAIServer throws: the same
// unchecked Gson failure type that JsonIOException extends.
package json;

import com.google.gson.JsonParseException;

public final class SerializationException extends JsonParseException {
    public SerializationException(Throwable cause, int kind) {
        super(cause);
    }
}
