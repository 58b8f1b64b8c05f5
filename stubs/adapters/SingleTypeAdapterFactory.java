// Stand-in for Gson's TypeAdapters.newFactory(Class, TypeAdapter): the adapter serves that one type.
package adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;

public final class SingleTypeAdapterFactory implements TypeAdapterFactory {
    private final TypeAdapterFactory factory;

    /**
     * kind is ignored, so every instance acts like Gson's TypeAdapters.newFactory, which matches
     * only the exact raw class.
     */
    public SingleTypeAdapterFactory(Class type, TypeAdapter adapter, int kind) {
        this.factory = TypeAdapters.newFactory(type, adapter);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return factory.create(gson, type);
    }
}
