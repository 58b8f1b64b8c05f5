// Stand-in for Glide's UriLoader under the name the app's merged ComponentHolder uses.
package loader;

import com.bumptech.glide.load.model.UriLoader;

public class DefaultLoader implements Loader {
    public final UriLoader.LocalUriFetcherFactory factory;

    public DefaultLoader(UriLoader.LocalUriFetcherFactory factory) {
        this.factory = factory;
    }
}
