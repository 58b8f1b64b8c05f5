// Stand-in for Firebase Crashlytics internals (crashlytics is not served) that the app's merged
// MultiModeHandler names; called members only.
package json;

import android.util.JsonReader;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import crashlytics.CrashlyticsCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JsonParsingUtils {
    public static final DataEncoder encoder = new JsonDataEncoderBuilder().build();

    /** Reads a JSON array, each element through the parser. */
    public static List parseList(JsonReader reader, CrashlyticsCallback parser) throws IOException {
        List list = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(parser.parseFromJson(reader));
        }
        reader.endArray();
        return list;
    }

    /** Reads one stack frame object: its field names with their string values. */
    public static Object parseFrame(JsonReader reader) throws IOException {
        Map<String, String> frame = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            frame.put(reader.nextName(), reader.nextString());
        }
        reader.endObject();
        return frame;
    }
}
