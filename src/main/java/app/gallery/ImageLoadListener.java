/*
 * Each time the registered window draws, sizes a media row's card to the grid cell height and
 * starts a Glide load of the row's uri into its thumbnail, centre-cropped and without animation.
 * RowHolder.bind creates one per media bind, holding that bind's item. It removes the previous
 * listener from the decor view's observer, so the load follows the holder's current item and not
 * an earlier one. Each repeat draw issues a new into on the same ImageView, which Glide uses to
 * replace the earlier request for that view.
 */
package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.excel.spreadsheet.reader.MyApplication;

import analytics.Analytics;

import kotlin.jvm.internal.Intrinsics;

import dialog.ProgressDialogBinding;

import model.MediaItem;

public final class ImageLoadListener implements ViewTreeObserver.OnDrawListener {
    public final GalleryAdapter gallery;
    public final RowHolder holder;
    public final MediaItem item;

    public ImageLoadListener(GalleryAdapter gallery, RowHolder holder, MediaItem item) {
        this.gallery = gallery;
        this.holder = holder;
        this.item = item;
    }

    @Override 
    public final void onDraw() {
        MyApplication instance = MyApplication.instance;
        DisplayMetrics metrics = Analytics.getAppContext().getResources().getDisplayMetrics();
        float screenWidth = metrics.widthPixels;
        Context context = gallery.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        Resources resources = context.getResources();
        // Cell height: a third of the screen width after 48dp of padding
        float padding = resources.getDisplayMetrics().density * 48.0f;
        // Same formula as the header: at 1080 px wide and density 3, (1080 - 144) / 3 gives a 312
        // px tall card.
        float gridSize = (screenWidth - padding) / 3;
        RowHolder row = holder;
        CardView cardView = ((ProgressDialogBinding) row.binding).cardView;
        cardView.getLayoutParams().height = (int) gridSize;
        ((ProgressDialogBinding) row.binding).cardView.requestLayout();
        GalleryAdapter adapter = gallery;
        Activity activity = adapter.activity;
        // Loads go through the application-context RequestManager. RowHolder.clearImage uses the
        // same one, so its clear reaches this request.
        Context appContext = activity.getApplicationContext();
        RequestManager glideRequests = Glide.with(appContext);
        Uri uri = item.getUri();
        RequestBuilder glideRequest = glideRequests.load(uri);
        // centerCrop fills the cell by cropping the overflow, and dontAnimate drops the transition
        // when the image arrives.
        RequestBuilder requestOptions = (RequestBuilder) glideRequest.centerCrop().dontAnimate();
        ProgressDialogBinding viewBinding = (ProgressDialogBinding) row.binding;
        ImageView imageView = viewBinding.thumbnail;
        requestOptions.into(imageView);
    }
}
