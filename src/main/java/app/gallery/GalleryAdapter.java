/*
 * Feeds a RecyclerView with one header row followed by one row per media item, so every media item
 * sits one adapter position past its index in items. onCreateViewHolder inflates the header or
 * media layout, checks that its required child views exist and wraps them in a RowHolder of the
 * matching type. onBindViewHolder hands that holder either a placeholder for the header or the
 * item at position minus one. RowHolder and ItemClickListener read activity, selected and listener
 * from here while binding and on clicks. onViewRecycled lets the holder cancel its image load.
 */
package app.gallery;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import listener.SelectionListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import binding.ActivityIntroBinding;

import dialog.ProgressDialogBinding;

import model.MediaItem;

public final class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList items;
    /**
     * Uris of the chosen items. RowHolder tests a row's uri against this list and shows its index
     * plus one as a badge, so the second uri here shows "2".
     */
    public final ArrayList selected;
    public final Activity activity;
    /**
     * May stay null. ItemClickListener checks it before each call, so clicks do nothing until it
     * is set.
     */
    public SelectionListener listener;
    public Function0 onSelectionChanged;

    /**
     * The caller's list is kept, not copied, so later changes to it change what getItemCount and onBindViewHolder see.
     */
    public GalleryAdapter(Activity activity, ArrayList items) {
        super();
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(items, "items");
        this.activity = activity;
        this.items = items;
        this.selected = new ArrayList();
    }

    // One header row precedes the media items
    @Override
    public final int getItemCount() {
        // An empty items list still gives a count of 1, so the header row is always shown.
        return items.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Only position 0 is type 0. onCreateViewHolder inflates the header layout for 0 and the media layout for
        // any other type.
        return position == 0 ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so the cast to RowHolder holds.
        RowHolder holder2 = (RowHolder) holder;
        boolean isHeader = getItemViewType(position) == 0;
        if (isHeader) {
            // The header branch of RowHolder.bind never reads its argument, so any placeholder
            // works here.
            holder2.bind(0);
            return;
        }
        // Undo the header offset: adapter position 1 is items index 0, and position 5 is index 4.
        int mediaIndex = position - 1;
        Object item = items.get(mediaIndex);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        holder2.bind(item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Activity activity = this.activity;
        int viewId;
        if (viewType == 0) {
            viewId = 2131492966;
            // Inflated without a parent. The RecyclerView attaches the root later, when the holder
            // is laid out.
            View headerView = LayoutInflater.from(activity).inflate(viewId, null, false);
            // missingId always holds the id being looked up, so a null result at any step leaves
            // the thrown message naming that view. If the card is missing, the second id is
            // reported.
            int missingId = 2131296709;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(headerView, missingId);
            if (imageView != null) {
                missingId = 2131296934;
                CardView cardView = (CardView) ViewBindings.findChildViewById(headerView, missingId);
                if (cardView != null) {
                    RelativeLayout root = (RelativeLayout) headerView;
                    ActivityIntroBinding headerBinding = new ActivityIntroBinding(28, root, cardView);
                    return new RowHolder(this, headerBinding);
                }
            }
            // Reached when a required header view is absent, which stops creation instead of
            // returning a half-built holder.
            String idName = headerView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(idName));
        }
        // Media rows need four child views; each must be present before the binding is built.
        viewId = 2131492973;
        View itemView = LayoutInflater.from(activity).inflate(viewId, null, false);
        // As in the header branch, missingId follows each lookup so the exception below names the
        // first absent view.
        int missingId = 2131296508;
        TextView overlay = (TextView) ViewBindings.findChildViewById(itemView, missingId);
        if (overlay != null) {
            missingId = 2131296608;
            TextView caption = (TextView) ViewBindings.findChildViewById(itemView, missingId);
            if (caption != null) {
                missingId = 2131296709;
                ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(itemView, missingId);
                if (thumbnail != null) {
                    missingId = 2131296934;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(itemView, missingId);
                    if (cardView != null) {
                        RelativeLayout root = (RelativeLayout) itemView;
                        ProgressDialogBinding itemBinding = new ProgressDialogBinding(9, root, overlay, caption, thumbnail, cardView);
                        return new RowHolder(this, itemBinding);
                    }
                }
            }
        }
        String idName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        RowHolder holder2 = (RowHolder) holder;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        // clearImage does nothing for the header and skips the clear once the activity is
        // destroyed.
        holder2.clearImage();
    }

    // Adapter position of the item with this uri (shifted past the header); 0 when absent
    public final int indexOfUri(Uri uri) {
        Iterator iterator = items.iterator();
        int index = 0;
        while (true) {
            boolean hasNext = iterator.hasNext();
            if (!hasNext) {
                // -1 marks "not found", so the +1 below turns absence into 0, which is the
                // header's position. A match at items index 2 returns 3.
                index = -1;
                break;
            }
            Object item = iterator.next();
            // Assumes every element of items is a MediaItem; any other type throws
            // ClassCastException here.
            MediaItem mediaItem = (MediaItem) item;
            Uri mediaUri = mediaItem.getUri();
            // Intrinsics.areEqual treats two nulls as equal, otherwise it uses equals. The loop
            // stops at the first match, so with duplicate uris the earliest wins.
            boolean match = Intrinsics.areEqual(mediaUri, uri);
            if (match) {
                break;
            }
            index += 1;
        }
        return index + 1;
    }
}
