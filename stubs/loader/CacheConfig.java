// Stand-in for a Glide loader configuration (library internal) the app's merged ComponentHolder
// builds for its kind 3.
package loader;

public class CacheConfig {
    public final int kind;

    public CacheConfig(int kind) {
        this.kind = kind;
    }
}
