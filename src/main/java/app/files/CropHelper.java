/*
 * Hit-tests touch points against a crop outline drawn over an image view. The outline is kept as
 * imageRect in image coordinates. getDisplayRect turns it into screen pixels through imageMatrix,
 * and getHandleAt uses that result to decide whether a point grabs an edge, falls inside or lies
 * outside. In circular mode, getHandleAt instead compares the point's distance from the outline's
 * centre with half of circleBounds' width. imageRect and imageMatrix, and circleBounds in circular
 * mode, must be set before either method is called.
 */
package app.files;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class CropHelper {
    public boolean changed;
    public Rect circleBounds;
    public Drawable cornerHandle;
    public RectF cropRect;
    public boolean dimmed;
    public Drawable edgeHandle;
    public RectF imageRect;
    public Matrix imageMatrix;
    public boolean showGuides;
    public float scale;
    public boolean circular;
    public final View view;
    public CropMode mode = CropMode.None;
    public Drawable centerHandle;
    public final Paint borderPaint = new Paint();
    public final Paint shadePaint = new Paint();
    public final Paint gridPaint = new Paint();

    public CropHelper(View view) {
        this.view = view;
    }

    /**
     * Maps imageRect through imageMatrix into screen pixels and rounds each side to the nearest
     * pixel, so a mapped left of 10.6 becomes 11.
     */
    public final Rect getDisplayRect() {
        float left = this.imageRect.left;
        float top = this.imageRect.top;
        float right = this.imageRect.right;
        float bottom = this.imageRect.bottom;
        RectF mapped = new RectF(left, top, right, bottom);
        this.imageMatrix.mapRect(mapped);
        return new Rect(Math.round(mapped.left), Math.round(mapped.top), Math.round(mapped.right), Math.round(mapped.bottom));
    }

    /**
     * Unlike getDisplayRect, this stays in image coordinates and truncates toward zero, so 10.6
     * becomes 10.
     */
    public final Rect getImageRect() {
        RectF rectF = this.imageRect;
        int left = (int) rectF.left;
        int top = (int) this.imageRect.top;
        int right = (int) this.imageRect.right;
        int bottom = (int) this.imageRect.bottom;
        return new Rect(left, top, right, bottom);
    }

    // Returns 1 when outside, 32 when inside, or a mix of 2/4/8/16 for the left/right/top/bottom edges.
    public final int getHandleAt(float x, float y) {
        int outside;
        int edges;
        Rect displayRect = getDisplayRect();
        if (this.circular) {
            // The distance is truncated to an int before the 20-pixel band test, so a point 49.9
            // px from the centre counts as 49.
            int distance = (int) Math.sqrt(((y - displayRect.centerY()) * (y - displayRect.centerY())) + ((x - displayRect.centerX()) * (x - displayRect.centerX())));
            int radius = this.circleBounds.width() / 2;
            // Near the ring, the dominant axis picks the edge. A point 30 px above the centre and
            // 5 px to the right has |dy| > |dx| and dy < 0, which gives 8 (top).
            if (Math.abs(distance - radius) <= 20.0f) {
                float centerX = x - displayRect.centerX();
                float centerY = y - displayRect.centerY();
                if (Math.abs(centerY) > Math.abs(centerX)) {
                    return centerY < ((float) 0) ? 8 : 16;
                }
                return centerX < ((float) 0) ? 2 : 4;
            }
            if (distance >= radius) {
                return 1;
            }
            return 32;
        }
        // In the rectangular case, bit 1 starts set and edge bits are ORed onto it, so a point
        // near the top-left corner yields 1|2|8 = 11.
        float tolerance = 20;
        boolean withinVertical = y >= displayRect.top - tolerance && y < displayRect.bottom + tolerance;
        boolean withinHorizontal = x >= displayRect.left - tolerance && x < displayRect.right + tolerance;
        if (Math.abs(displayRect.left - x) < tolerance && withinVertical) {
            outside = 1;
            edges = 3;
        } else {
            outside = 1;
            edges = 1;
        }
        if (Math.abs(displayRect.right - x) < tolerance && withinVertical) {
            edges |= 4;
        }
        if (Math.abs(displayRect.top - y) < tolerance && withinHorizontal) {
            edges |= 8;
        }
        if (Math.abs(displayRect.bottom - y) < tolerance && withinHorizontal) {
            edges |= 16;
        }
        // If no edge bit was added, the result is 32 when displayRect contains the point and 1
        // otherwise; the int casts truncate the coordinates before that containment test.
        if (edges != outside || !displayRect.contains((int) x, (int) y)) {
            return edges;
        }
        return 32;
    }
}
