package media;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/** Hands a media source to an extractor or a metadata retriever (Glide's video decoder). */
public interface MediaSourceSetter {
    /**
     * Points the extractor at the source, and throws IOException when the source cannot be read.
     */
    void initializeExtractor(MediaExtractor extractor, Object source) throws IOException;

    void initializeRetriever(MediaMetadataRetriever retriever, Object source);
}
