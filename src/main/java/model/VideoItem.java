package model;

import android.net.Uri;

/** A MediaStore video: a MediaItem with its duration as shown on the cell. */
public final class VideoItem extends MediaItem {
    /**
     * Holds text that is already formatted, for example "02:05", not a count of milliseconds.
     */
    public final String duration;

    public VideoItem(Uri uri, String path, String bucket, long date, String duration) {
        super(uri, path, bucket, date);
        this.duration = duration;
    }
}
