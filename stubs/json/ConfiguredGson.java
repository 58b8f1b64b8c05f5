// Stand-in for Gson as OpenAIServer builds it field by field (Gson's own constructor is not public):
// the type adapter factories it is given go into a real Gson (field gson), which does the work.
package json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import exclusion.ExclusionPolicy;

public final class ConfiguredGson {
    public final Gson gson;

    public ConfiguredGson() {
        this.gson = new Gson();
    }

    public ConfiguredGson(ExclusionPolicy excluder, Map instanceCreators, List factories, List hierarchyFactories,
            List allFactories, List reflectionFilters) {
        // Only allFactories is used; Gson itself also applies the excluder and instance creators.
        GsonBuilder builder = new GsonBuilder();
        for (Object factory : allFactories) {
            builder.registerTypeAdapterFactory((TypeAdapterFactory) factory);
        }
        this.gson = builder.create();
    }

    public void writeJson(Object value, Type type, JsonWriter writer) {
        gson.toJson(value, type, writer);
    }

    public JsonWriter newWriter(Writer writer) throws IOException {
        return gson.newJsonWriter(writer);
    }
}
