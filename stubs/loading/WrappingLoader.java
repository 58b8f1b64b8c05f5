// Stand-in for Glide's UrlLoader (a loader wrapping the GlideUrl loader) under the name SharedHelper
// uses (lib-only code).
package loading;

public final class WrappingLoader implements Loader {
    public final Loader wrapped;
    public final int kind;

    public WrappingLoader(Loader wrapped, int kind) {
        this.wrapped = wrapped;
        this.kind = kind;
    }
}
