/*
 * Routes a row click to the owning adapter's SelectionListener, passing the holder's absolute
 * adapter position and the item bound with it. kind decides how owner, holder and item are cast: 0
 * means a ThumbnailAdapter with an Album, and any other value means a GalleryAdapter with a
 * MediaItem. When the adapter's listener is null the click does nothing.
 */
package app.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import model.Album;
import model.MediaItem;

import listener.SelectionListener;

public final class ItemClickListener implements View.OnClickListener {
    // 0: album thumbnail, otherwise a media row
    public final int kind;

    public final RecyclerView.Adapter owner;
    public final Object item;
    public final RecyclerView.ViewHolder holder;

    public ItemClickListener(RecyclerView.Adapter owner, Object item, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // A kind that does not match the owner's real type fails here with
                // ClassCastException.
                ThumbnailAdapter adapter = (ThumbnailAdapter) owner;
                SelectionListener listener = adapter.listener;
                if (listener != null) {
                    ThumbnailHolder thumbHolder = (ThumbnailHolder) holder;
                    // The position is read at click time, not stored at bind, so it reflects where
                    // the holder sits when tapped.
                    int pos = thumbHolder.getAbsoluteAdapterPosition();
                    listener.onSelected(pos, (Album) item);
                }
                return;
            }
            default: {
                GalleryAdapter adapter = (GalleryAdapter) owner;
                SelectionListener listener = adapter.listener;
                if (listener != null) {
                    RowHolder rowHolder = (RowHolder) holder;
                    // This position counts the header row, so the first media item reports 1, not
                    // 0.
                    int pos = rowHolder.getAbsoluteAdapterPosition();
                    listener.onSelected(pos, (MediaItem) item);
                }
            }
        }
    }
}
