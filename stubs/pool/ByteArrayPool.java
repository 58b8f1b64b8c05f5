// Stand-in for Glide's ArrayPool under the name the app's merged ComponentHolder uses.
package pool;

public interface ByteArrayPool {
    Object get(int size, Class arrayClass);

    void put(Object array);
}
