/*
 * Carries one picture's MediaStore fields and makes them Parcelable; CREATOR rebuilds an item by
 * reading the parcel in exactly the order writeToParcel wrote it.
 */
package model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** One picture from MediaStore: its content uri, file path, album (bucket) and date added. */
public class MediaItem implements Parcelable {
    public static final Parcelable.Creator<MediaItem> CREATOR = new Parcelable.Creator<MediaItem>() {
        public MediaItem createFromParcel(Parcel in) {
            // Reads uri, path, bucket, date; reordering either side shifts every later field.
            return new MediaItem(in.readParcelable(Uri.class.getClassLoader()), in.readString(), in.readString(), in.readLong());
        }

        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
    public final Uri uri;
    public final String path;
    public final String bucket;
    public final long date;

    public MediaItem(Uri uri, String path, String bucket, long date) {
        this.uri = uri;
        this.path = path;
        this.bucket = bucket;
        this.date = date;
    }

    public final Uri getUri() {
        return uri;
    }

    /**
     * Boxes the primitive date into a Long, so the result is never null.
     */
    public final Long getDate() {
        return date;
    }

    @Override
    public int describeContents() {
        // No special contents such as file descriptors are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
        dest.writeString(bucket);
        dest.writeLong(date);
    }
}
