/*
 * Draws and edits the crop rectangle over a page. setTargetAspectRatio and onSizeChanged both go
 * through setupCropBounds, which places the rect only once the view has a size and the ratio is
 * positive. onDraw paints from cropViewRect and the flags and frame paint set by the setters.
 * onTouchEvent changes cropViewRect in place, and the corner and last-point fields carry state
 * from one touch event to the next. getCropViewRect hands out that same live rect.
 */
package com.calmevio.pdflibrary.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop overlay over a page: the area outside the crop rect is dimmed, the rect gets a frame
 * (and a grid when asked). The rect starts centred at the target aspect ratio; in freestyle mode 1
 * a drag near a corner moves that corner and a drag inside moves the whole rect.
 */
public class OverlayView extends View {
    private final RectF cropViewRect = new RectF();
    private float targetAspectRatio;
    private int freestyleCropMode;
    private int dimmedColor;
    private boolean circleDimmedLayer;
    private boolean showCropFrame;
    private boolean showCropGrid;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Corner index from the cx/cy arrays: 0 is top-left, 1 top-right, 2 bottom-left, 3
     * bottom-right. -1 means a drag moves the whole rect.
     */
    private int corner = -1;
    /**
     * The previous touch point, so each move shifts the rect by the change since the last event.
     */
    private float lastX, lastY;

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
    }

    public RectF getCropViewRect() { return cropViewRect; }

    public void setTargetAspectRatio(float ratio) {
        targetAspectRatio = ratio;
        setupCropBounds();
    }

    public void setFreestyleCropMode(int mode) { freestyleCropMode = mode; }

    public void setDimmedColor(int color) { dimmedColor = color; }

    public void setCircleDimmedLayer(boolean circle) { circleDimmedLayer = circle; }

    public void setShowCropFrame(boolean show) { showCropFrame = show; }

    public void setCropFrameColor(int color) { framePaint.setColor(color); }

    public void setCropFrameStrokeWidth(int width) { framePaint.setStrokeWidth(width); }

    public void setShowCropGrid(boolean show) { showCropGrid = show; }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        setupCropBounds();
    }

    private void setupCropBounds() {
        float w = getWidth(), h = getHeight();
        // Until layout gives a size and a positive ratio is set, this does nothing. Whichever of
        // the two arrives last is the call that places the rect.
        if (w == 0 || h == 0 || targetAspectRatio <= 0) return;
        // Takes the largest rect of the ratio that fits and centres it. For a 1000x800 view at
        // ratio 2: cw = min(1000, 1600) = 1000 and ch = 500, so the rect runs from 0,150 to
        // 1000,650.
        float cw = Math.min(w, h * targetAspectRatio), ch = cw / targetAspectRatio;
        cropViewRect.set((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path outside = new Path();
        // With even-odd fill the inner shape becomes a hole, so only the area around the crop rect
        // is dimmed.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (circleDimmedLayer) outside.addOval(cropViewRect, Path.Direction.CW);
        else outside.addRect(cropViewRect, Path.Direction.CW);
        Paint dim = new Paint();
        dim.setColor(dimmedColor);
        canvas.drawPath(outside, dim);
        if (showCropGrid) {
            // i = 1 and i = 2 give the two inner lines at the thirds, in each direction.
            for (int i = 1; i < 3; i++) {
                float x = cropViewRect.left + cropViewRect.width() * i / 3, y = cropViewRect.top + cropViewRect.height() * i / 3;
                canvas.drawLine(x, cropViewRect.top, x, cropViewRect.bottom, framePaint);
                canvas.drawLine(cropViewRect.left, y, cropViewRect.right, y, framePaint);
            }
        }
        if (showCropFrame) canvas.drawRect(cropViewRect, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Outside freestyle mode 1 the touch is not consumed and passes on.
        if (freestyleCropMode != 1) return false;
        float x = e.getX(), y = e.getY();
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float[] cx = {cropViewRect.left, cropViewRect.right, cropViewRect.left, cropViewRect.right};
            float[] cy = {cropViewRect.top, cropViewRect.top, cropViewRect.bottom, cropViewRect.bottom};
            // A 48 dp reach around each corner, converted to pixels.
            float touch = 48 * getResources().getDisplayMetrics().density;
            corner = -1;
            // When several corners are in reach, as on a small rect, the highest index wins.
            for (int i = 0; i < 4; i++) if (Math.hypot(x - cx[i], y - cy[i]) < touch) corner = i;
            // A press that is neither near a corner nor inside the rect is refused, so the rest of
            // that gesture does not come to this view.
            if (corner < 0 && !cropViewRect.contains(x, y)) return false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (corner < 0) {
                cropViewRect.offset(x - lastX, y - lastY);
            } else {
                // Even corners move the left edge and odd corners the right. Clamping to the
                // opposite edge keeps the rect from turning inside out.
                if (corner % 2 == 0) cropViewRect.left = Math.min(x, cropViewRect.right); else cropViewRect.right = Math.max(x, cropViewRect.left);
                // Corners 0 and 1 move the top edge, and 2 and 3 the bottom.
                if (corner < 2) cropViewRect.top = Math.min(y, cropViewRect.bottom); else cropViewRect.bottom = Math.max(y, cropViewRect.top);
            }
            // Clips the rect to the view bounds after each move.
            cropViewRect.intersect(0, 0, getWidth(), getHeight());
            invalidate();
        }
        // Saved on every event, the press included, so the first move has a starting point.
        lastX = x;
        lastY = y;
        return true;
    }
}
