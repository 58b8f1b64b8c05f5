/*
 * Draws a rule-of-thirds grid of two vertical and two horizontal lines. The grid's size comes from
 * setMWidth and setMHeight, not from the view's own bounds. Lines appear only while showGrid is
 * true. setShowGrid redraws at once, while the size setters take effect at the next redraw.
 */
package app.files;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public final class GridOverlayView extends View {
    public int gridHeight;
    public int gridWidth;
    public boolean showGrid;

    public GridOverlayView(Context context) {
        super(context);
    }

    public final int getMHeight() {
        return this.gridHeight;
    }

    public final int getMWidth() {
        return this.gridWidth;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        if (this.showGrid) {
            paint.setAntiAlias(true);
            // -1 is opaque white as an ARGB int.
            paint.setColor(-1);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3.0f);
            // Float division places the lines exactly: a gridWidth of 100 gives lines at 33.33 and
            // 66.67 rather than at 33 and 66.
            float gridWidth = (this.gridWidth * 1.0f) / 3;
            float gridHeight = (this.gridHeight * 1.0f) / 3;
            canvas.drawLine(gridWidth, 0.0f, gridWidth, this.gridHeight, paint);
            float gridWidth2 = gridWidth * 2;
            canvas.drawLine(gridWidth2, 0.0f, gridWidth2, this.gridHeight, paint);
            canvas.drawLine(0.0f, gridHeight, this.gridWidth, gridHeight, paint);
            float gridHeight2 = gridHeight * 2;
            canvas.drawLine(0.0f, gridHeight2, this.gridWidth, gridHeight2, paint);
        }
        super.onDraw(canvas);
    }

    public final void setMHeight(int height) {
        this.gridHeight = height;
    }

    public final void setMWidth(int width) {
        this.gridWidth = width;
    }

    public final void setShowGrid(boolean show) {
        this.showGrid = show;
        postInvalidate();
    }
}
