package media;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/** Hands a media source to an extractor or a metadata retriever (Glide's video decoder). */
public interface MediaSourceSetter {
    void i(MediaExtractor extractor, Object source) throws IOException;

    void o(MediaMetadataRetriever retriever, Object source);
}
