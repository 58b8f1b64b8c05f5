// Stand-in for Gson's tree writer (its writer field is private in Gson) that the app's merged
// AdLoadingController names in a branch nothing reaches; it writes through the real Gson.
package app.eventbus;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Writer;

public final class JsonWriter extends com.google.gson.stream.JsonWriter {
    public final Writer out;

    public JsonWriter(Writer out, String indent, boolean lenient, boolean serializeNulls, boolean htmlSafe) {
        super(out);
        this.out = out;
        if (indent != null) {
            setIndent(indent);
        }
        setLenient(lenient);
        setSerializeNulls(serializeNulls);
        setHtmlSafe(htmlSafe);
    }

    public void serialize(Object value) {
        new Gson().toJson(value, value == null ? Object.class : value.getClass(), this);
    }

    public void endDocument() throws IOException {
        flush();
    }
}
