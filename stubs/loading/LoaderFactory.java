// Stand-in for Glide's ModelLoaderFactory under the name (and member names) SharedHelper uses:
// d = build, c = teardown (lib-only code).
package loading;

public interface LoaderFactory {
    Loader d(LoaderRegistry registry);

    void c();
}
