/*
 * Lists albums in a RecyclerView, one cell each, with a Glide-loaded thumbnail, the item count,
 * the title and a check icon shown only on the cell at selectedPosition. context is captured from
 * the parent in onCreateViewHolder and then used by binding and recycling, so those depend on a
 * holder having been created first. Clicks go through ItemClickListener with kind 0 to the
 * SelectionListener. selectItem moves the check mark and refreshes just the old and new cells.
 * items must be assigned before the RecyclerView asks for a count.
 */
package app.gallery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import model.Album;

import databinding.ActivityFileBrowserBinding;

import listener.SelectionListener;

public final class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public SelectionListener listener;
    /**
     * Assigned from outside. getItemCount dereferences it, so it must be set before the adapter is
     * attached.
     */
    public ArrayList items;
    /**
     * Starts at 0, so the first album shows the check until selectItem moves it.
     */
    public int selectedPosition;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThumbnailHolder thumbHolder = (ThumbnailHolder) holder;
        Object album = items.get(position);
        Intrinsics.checkNotNullExpressionValue(album, "get(...)");
        Album albumModel = (Album) album;
        ThumbnailAdapter adapter = thumbHolder.adapter;
        Context ctx = adapter.context;
        // context is only set in onCreateViewHolder, so binding before any holder was created fails here.
        if (ctx == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        RequestManager glideRequests = Glide.with(ctx);
        glideRequests.getClass();
        // into on a recycled view replaces any load still pending from its earlier album.
        RequestBuilder glideRequest = glideRequests.load(albumModel.thumbnailPath);
        ActivityFileBrowserBinding binding = thumbHolder.binding;
        glideRequest.into(binding.thumbnail);
        // Turned into text first, since setText(int) takes a resource id rather than a number to
        // show.
        String itemCount = String.valueOf(albumModel.itemCount);
        binding.countText.setText(itemCount);
        String title = albumModel.title;
        binding.nameText.setText(title);
        // Compared using the holder's absolute adapter position rather than the position argument.
        int position2 = thumbHolder.getAbsoluteAdapterPosition();
        boolean isSelected = position2 == adapter.selectedPosition;
        // Unselected cells are set to GONE explicitly, so a recycled cell does not keep an old
        // check.
        int visibility = isSelected ? View.VISIBLE : View.GONE;
        binding.checkIcon.setVisibility(visibility);
        // Built anew each bind so the click carries the album now shown in this cell.
        ItemClickListener clickListener = new ItemClickListener(adapter, albumModel, thumbHolder, 0);
        binding.container.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context ctx = parent.getContext();
        Intrinsics.checkNotNullParameter(ctx, "<set-?>");
        // Overwritten on every holder creation, so binding and recycling use the most recent
        // parent's context.
        this.context = ctx;
        Context current = this.context;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        LayoutInflater inflater = LayoutInflater.from(current);
        // Inflated without a parent; the RecyclerView attaches the root when it lays out the
        // holder.
        View inflatedView = inflater.inflate(2131492965, null, false);
        // missingId follows each lookup, so a null result leaves the exception naming the first
        // absent view.
        int missingId = 2131296749;
        ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(inflatedView, missingId);
        if (thumbnail != null) {
            missingId = 2131296750;
            ImageView check = (ImageView) ViewBindings.findChildViewById(inflatedView, missingId);
            if (check != null) {
                missingId = 2131297206;
                TextView countText = (TextView) ViewBindings.findChildViewById(inflatedView, missingId);
                if (countText != null) {
                    missingId = 2131297215;
                    TextView nameText = (TextView) ViewBindings.findChildViewById(inflatedView, missingId);
                    if (nameText != null) {
                        missingId = 2131297246;
                        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(inflatedView, missingId);
                        if (container != null) {
                            FrameLayout root = (FrameLayout) inflatedView;
                            ActivityFileBrowserBinding binding = new ActivityFileBrowserBinding(root, thumbnail, check, countText, nameText, container, 8);
                            return new ThumbnailHolder(this, binding);
                        }
                    }
                }
            }
        }
        String missingName = inflatedView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ThumbnailHolder thumbHolder = (ThumbnailHolder) holder;
        ThumbnailAdapter adapter = thumbHolder.adapter;
        Context ctx = adapter.context;
        if (ctx == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // Clears the thumbnail request on recycle, using a RequestManager for the same context
        // that bind loaded with.
        RequestManager glideRequests = Glide.with(ctx);
        ImageView imageView = thumbHolder.binding.thumbnail;
        glideRequests.getClass();
        glideRequests.clear(imageView);
    }

    /**
     * Albums not in items, and the album already selected, change nothing. Otherwise notifyItemChanged runs for
     * the old and then the new position. indexOf matches by equals, so with duplicates the first
     * wins.
     */
    public final void selectItem(Album album) {
        int position = items.indexOf(album);
        if (position != -1) {
            int oldPosition = this.selectedPosition;
            if (oldPosition != position) {
                this.selectedPosition = position;
                // Both cells rebind: with selectedPosition 0 and the album found at 3, cell 0
                // hides its check and cell 3 shows it.
                notifyItemChanged(oldPosition);
                notifyItemChanged(this.selectedPosition);
            }
        }
    }
}
