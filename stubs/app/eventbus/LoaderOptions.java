// Stand-in for Glide's header builder (its map is private inside Glide) that the app's merged
// AdLoadingController names in a branch nothing reaches.
package app.eventbus;

import java.util.HashMap;
import java.util.Map;

public final class LoaderOptions {
    public final Map entries = new HashMap();
}
