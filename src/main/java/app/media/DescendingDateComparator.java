/*
 * Orders MediaItems with the newest date first by passing the second item's date first to
 * compareValues. Items with a null date sort last.
 */
package app.media;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import model.MediaItem;

public final class DescendingDateComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((MediaItem) obj2).getDate(), ((MediaItem) obj).getDate());
    }
}
