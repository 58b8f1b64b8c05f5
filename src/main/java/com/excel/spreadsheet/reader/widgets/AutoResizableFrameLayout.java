/*
 * FrameLayout that adds a GridOverlayView on its first draw, keeps it above the other children,
 * and shows or hides the grid through setShowGrid. onMeasure reports the spec sizes, trimming them
 * to the ratio only when both ratio fields are positive.
 */
package com.excel.spreadsheet.reader.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.files.GridOverlayView;

import kotlin.jvm.internal.Intrinsics;

public final class AutoResizableFrameLayout extends FrameLayout {
    public final Context context;
    public final int ratioWidth;
    public final int ratioHeight;
    public boolean showGrid;
    public GridOverlayView gridOverlay;

    public AutoResizableFrameLayout(Context mContext, AttributeSet attrs) {
        super(mContext, attrs, 0);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        // Both ratio fields must be positive for onMeasure to apply an aspect ratio. At -1 the
        // spec sizes are used unchanged.
        this.ratioWidth = -1;
        this.ratioHeight = -1;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // The overlay is created once, on the first dispatchDraw. Its grid size is the layout size
        // at that moment and is not updated by later resizes.
        if (gridOverlay == null) {
            gridOverlay = new GridOverlayView(context);
            gridOverlay.gridWidth = getWidth();
            gridOverlay.gridHeight = getHeight();

            addView(gridOverlay);
        }

        if (gridOverlay != null) {
            gridOverlay.setShowGrid(showGrid);
        }
        // The overlay is brought to the front on every draw, so children added after it still end
        // up beneath it.
        bringChildToFront(gridOverlay);
        super.dispatchDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if ((ratioWidth > 0) && (ratioHeight > 0)) {
            // The ratio shrinks whichever side is too long, using integer division. For example,
            // with 4:3 and a 1000x1000 spec, 1000 < 1333, so height becomes 1000*3/4 = 750.
            if (width < height * ratioWidth / ratioHeight) {
                height = width * ratioHeight / ratioWidth;
            } else {
                width = height * ratioWidth / ratioHeight;
            }
        }

        setMeasuredDimension(width, height);
    }

    public final void setShowGrid(boolean showGrid) {
        this.showGrid = showGrid;
        // postInvalidate allows this call from any thread. The next dispatchDraw passes the flag
        // on to the overlay.
        postInvalidate();
    }

}
