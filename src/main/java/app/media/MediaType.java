/*
 * Pairs each media kind with the external-storage content URI of its MediaStore table.
 */
package app.media;

import android.net.Uri;
import android.provider.MediaStore;

/** The MediaStore table MediaQuery reads. */
public enum MediaType {
    IMAGE(MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
    VIDEO(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);

    public final Uri uri;

    MediaType(Uri uri) {
        this.uri = uri;
    }
}
