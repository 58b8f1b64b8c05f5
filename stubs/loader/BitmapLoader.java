// Stand-in for a Glide model loader (library internal) the app's merged ComponentHolder builds.
package loader;

public class BitmapLoader implements Loader {
    public final CacheConfig config;
    public final int kind;

    public BitmapLoader(CacheConfig config, int kind) {
        this.config = config;
        this.kind = kind;
    }
}
