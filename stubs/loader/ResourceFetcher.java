// Stand-in for Glide's ResourceLoader under the name the app's merged ComponentHolder uses.
package loader;

import android.content.res.Resources;

public class ResourceFetcher implements Loader {
    public final Resources resources;
    public final LoaderKind kind;

    public ResourceFetcher(Resources resources, LoaderKind kind) {
        this.resources = resources;
        this.kind = kind;
    }
}
