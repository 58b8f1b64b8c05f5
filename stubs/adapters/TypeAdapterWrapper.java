// Stand-in for Gson's DefaultDateTypeAdapter with no pattern: dates in the default US date-time
// format, as Gson writes them (the app's own pattern is lost; the conversion server sends no dates).
package adapters;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

public final class TypeAdapterWrapper extends TypeAdapter<Date> {
    public TypeAdapterWrapper(UtilDateType dateType) {
    }

    public TypeAdapterWrapper(DateType dateType) {
    }

    private static DateFormat format() {
        return DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US);
    }

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(format().format(value));
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String text = in.nextString();
        try {
            return format().parse(text);
        } catch (ParseException e) {
            throw new JsonSyntaxException("Failed parsing '" + text + "' as Date", e);
        }
    }
}
