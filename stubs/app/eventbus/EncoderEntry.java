// Stand-in for Glide's resource-encoder registry entry (private inside Glide) that the app's
// merged AdLoadingController names in a branch nothing reaches.
package app.eventbus;

import com.bumptech.glide.load.ResourceEncoder;

public final class EncoderEntry {
    public final Class dataClass;
    public final ResourceEncoder encoder;

    public EncoderEntry(Class dataClass, ResourceEncoder encoder) {
        this.dataClass = dataClass;
        this.encoder = encoder;
    }
}
