// Stand-in for Glide's UriLoader under the name the app's merged ComponentHolder uses.
package loader;

public class DefaultLoader implements Loader {
    public final ResourceSource factory;

    public DefaultLoader(ResourceSource factory) {
        this.factory = factory;
    }
}
