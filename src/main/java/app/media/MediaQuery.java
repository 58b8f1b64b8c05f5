/*
 * Queries the content provider behind a MediaType's uri and turns each returned row into an item,
 * newest first by date_added.
 */
package app.media;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.io.CloseableKt;
import kotlin.sequences.ConstrainedOnceSequence;
import sequences.SequenceFunction;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.TransformingSequence;

public final class MediaQuery {
    public static final List queryMedia(Context context, MediaType type) {
        // Video queries add duration to the projection. Every type reads the id, the path, the
        // bucket name and the date added.
        ArrayList columns = CollectionsKt.arrayListOf(new String[]{"_id", "_data", "bucket_display_name", "date_added"});
        if (type == MediaType.VIDEO) {
            columns.add("duration");
        }
        String[] projection = (String[]) columns.toArray(new String[0]);
        String selection = null;
        if (Build.VERSION.SDK_INT >= 29) {
            // On API 29 and later, rows with zero size are left out. Earlier versions apply no
            // selection.
            selection = "_size > 0";
        }
        Cursor cursor = context.getContentResolver().query(type.uri, projection, selection, null, "date_added DESC");
        if (cursor == null) {
            // A null cursor from the resolver yields an empty list rather than an error.
            return EmptyList.INSTANCE;
        }
        List items;
        try {
            // Reads the rows lazily until the cursor runs out, then collects them
            CursorFetcher fetcher = new CursorFetcher(cursor, 0);
            Sequence rows = SequencesKt.generateSequence(fetcher);
            // Wraps rows only when it does not already allow a single pass. Iterating the sequence
            // a second time would throw.
            Sequence onceRows = !(rows instanceof ConstrainedOnceSequence) ? new ConstrainedOnceSequence(rows) : rows;
            Sequence mapped = new TransformingSequence(onceRows, new SequenceFunction(type, 1));
            // Rows that the mapping turns into null are dropped.
            items = SequencesKt.toList(SequencesKt.filterNotNull(mapped));
        } catch (Throwable e) {
            // The cursor is closed on both paths. On failure, closeFinally adds any error from
            // closing to the original exception, which is then rethrown.
            CloseableKt.closeFinally(cursor, e);
            throw e;
        }
        CloseableKt.closeFinally(cursor, null);
        return items;
    }
}
