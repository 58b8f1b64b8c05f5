package sequences;

import android.content.ContentUris;
import android.database.Cursor;

import app.media.MediaType;
import kotlin.jvm.functions.Function1;
import model.MediaItem;
import model.VideoItem;

/**
 * Mode 1: maps a MediaStore row (_id, _data, bucket_display_name, date_added[, duration]) to a
 * MediaItem, or a VideoItem for videos; a row without a file path maps to null and is dropped.
 */
public final class SequenceFunction implements Function1 {
    public final Object target;
    public final int mode;

    public SequenceFunction(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object row) {
        MediaType type = (MediaType) target;
        Cursor cursor = (Cursor) row;
        // Columns are read by index: 0 _id, 1 _data, 2 bucket, 3 date_added, 4 duration. The query
        // must keep this order.
        String path = cursor.getString(1);
        if (path == null) {
            return null;
        }
        String bucket = cursor.getString(2);
        if (bucket == null) {
            bucket = "";
        }
        if (type == MediaType.VIDEO) {
            // Milliseconds become m:ss text, for example 125000 becomes "02:05". An hour or more
            // shows minutes above 59, for example "62:05".
            long seconds = cursor.getLong(4) / 1000;
            return new VideoItem(ContentUris.withAppendedId(type.uri, cursor.getLong(0)), path, bucket, cursor.getLong(3),
                    String.format("%02d:%02d", seconds / 60, seconds % 60));
        }
        return new MediaItem(ContentUris.withAppendedId(type.uri, cursor.getLong(0)), path, bucket, cursor.getLong(3));
    }
}
