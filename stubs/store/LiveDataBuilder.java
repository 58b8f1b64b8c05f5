// Stand-in for DataStore's factory (library internal) that the app's merged ComponentHolder calls:
// the store it builds holds its serializer and file producer.
package store;

public class LiveDataBuilder {
    public final Object serializer;
    public final Object producer;

    LiveDataBuilder(Object serializer, Object producer) {
        this.serializer = serializer;
        this.producer = producer;
    }

    public static LiveDataBuilder create(Object serializer, Object producer) {
        return new LiveDataBuilder(serializer, producer);
    }
}
