package model;

import java.util.List;

/** A MediaStore bucket: its name, item count, the path of its newest item and the items. */
public final class Album {
    public final String title;
    public final int itemCount;
    public final String thumbnailPath;
    public final List items;

    public Album(String title, List items) {
        this.title = title;
        this.items = items;
        this.itemCount = items.size();
        // The first item supplies the thumbnail, so items must not be empty.
        this.thumbnailPath = ((MediaItem) items.get(0)).path;
    }
}
