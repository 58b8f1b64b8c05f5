/*
 * Sizes the header row's card each time the window it is registered with draws. The height is a
 * third of the screen width less padding, the same height ImageLoadListener gives media cards.
 * RowHolder.bind creates one per header bind and swaps it onto the decor view's observer in place
 * of the previous one.
 */
package app.gallery;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;

import androidx.cardview.widget.CardView;

import com.excel.spreadsheet.reader.MyApplication;

import analytics.Analytics;

import kotlin.jvm.internal.Intrinsics;

import binding.ActivityIntroBinding;

public final class GridSizeListener implements ViewTreeObserver.OnDrawListener {
    public final GalleryAdapter gallery;
    public final RowHolder holder;

    public GridSizeListener(GalleryAdapter gallery, RowHolder holder) {
        this.gallery = gallery;
        this.holder = holder;
    }

    @Override
    public final void onDraw() {
        MyApplication instance = MyApplication.instance;
        // Width comes from the application context's display metrics, while density comes from the
        // activity's resources.
        DisplayMetrics metrics = Analytics.getAppContext().getResources().getDisplayMetrics();
        float screenWidth = metrics.widthPixels;
        Context context = gallery.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        Resources resources = context.getResources();
        // Cell height: a third of the screen width after 48dp of padding
        float padding = resources.getDisplayMetrics().density * 48.0f;
        // With a width of 1080 px and a density of 3, padding is 144 px and gridSize is (1080 -
        // 144) / 3 = 312.
        float gridSize = (screenWidth - padding) / 3;
        RowHolder row = holder;
        CardView cardView = (CardView) ((ActivityIntroBinding) row.binding).cardView;
        // The int cast drops any fraction. The layout params are edited in place, and
        // requestLayout on the next line asks for a new layout so the height applies.
        cardView.getLayoutParams().height = (int) gridSize;
        ((CardView) ((ActivityIntroBinding) row.binding).cardView).requestLayout();
    }
}
