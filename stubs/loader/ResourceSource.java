// Stand-in for Glide's UriLoader.LocalUriFetcherFactory under the name the app's merged
// ComponentHolder uses.
package loader;

import android.net.Uri;

public interface ResourceSource {
    com.bumptech.glide.load.data.e_2 createDataFetcher(Uri uri);
}
