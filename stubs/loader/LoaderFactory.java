// Stand-in for Glide's ModelLoaderFactory under the name the app's merged ComponentHolder uses.
package loader;

public interface LoaderFactory {
    Loader createDecoder(RequestParams params);
}
