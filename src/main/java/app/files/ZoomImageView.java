/*
 * Image view that shows a possibly rotated bitmap through two matrices: baseMatrix fits and
 * rotates the bitmap into the view, and suppMatrix carries the user's zoom and pan on top.
 * getImageViewMatrix combines the two into the matrix passed to setImageMatrix, and subclasses
 * supply panBy and zoomTo to change suppMatrix. A bitmap handed over before the view has a width
 * is parked in pendingRunnable and run from onLayout once the sizes are known. onLayout also
 * refits baseMatrix on each layout pass, and showing a new bitmap resets suppMatrix and recomputes
 * maxZoom.
 */
package app.files;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.tasks.PurchaseUpdateTask;

public abstract class ZoomImageView extends AppCompatImageView {
    /**
     * Fit-to-view transform that includes rotation; computeFitMatrix rebuilds it on each display
     * and on each layout while a bitmap is shown.
     */
    public Matrix baseMatrix;
    public final RotatedBitmap bitmapDisplayed;
    public int boundBottom;
    public int boundLeft;
    public int boundRight;
    public int boundTop;
    public int contentPaddingBottom;
    public int contentPaddingLeft;
    public int contentPaddingRight;
    public int contentPaddingTop;
    public Handler drawHandler;
    /**
     * Scratch matrix reused by getImageViewMatrix, so every caller gets the same instance, and its
     * contents change on the next call.
     */
    public final Matrix imageViewMatrix;
    public int lastTouchX;
    public int lastTouchY;
    /**
     * Scratch buffer for reading suppMatrix's values in getScale.
     */
    public final float[] matrixValues;
    public float maxZoom;
    public PurchaseUpdateTask pendingRunnable;
    public int scrollOffsetX;
    public int scrollOffsetY;
    /**
     * Zoom and pan applied after baseMatrix; the identity matrix means the fitted, unzoomed view.
     */
    public Matrix suppMatrix;
    public int viewHeight;
    public int viewWidth;

    public ZoomImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.imageViewMatrix = new Matrix();
        this.matrixValues = new float[9];
        this.bitmapDisplayed = new RotatedBitmap();
        // -1 marks that no layout has run yet; onLayout replaces both with the laid-out size.
        this.viewWidth = -1;
        this.viewHeight = -1;
        this.baseMatrix = new Matrix();
        this.suppMatrix = new Matrix();
        this.drawHandler = new Handler();
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    public final void displayBitmap(RotatedBitmap rotatedBitmap) {
        // A width of zero or less means layout hasn't happened yet, so the bitmap is held in a
        // task that onLayout runs later. A second early call replaces the first, so only the
        // latest bitmap is kept.
        if (getWidth() <= 0) {
            this.pendingRunnable = new PurchaseUpdateTask(13, this, rotatedBitmap);
            return;
        }
        Bitmap sourceBitmap = rotatedBitmap.bitmap;
        if (sourceBitmap != null) {
            // The fit matrix is computed before the bitmap is set, so the first frame is already
            // placed correctly.
            computeFitMatrix(rotatedBitmap, this.baseMatrix);
            Bitmap newBitmap = rotatedBitmap.bitmap;
            // Calls the superclass directly because this class's setImageBitmap override would
            // reset the rotation to 0. bitmapDisplayed is updated here with the real rotation
            // instead.
            super.setImageBitmap(newBitmap);
            Drawable drawable = getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
            }
            RotatedBitmap displayed = this.bitmapDisplayed;
            Bitmap oldBitmap = displayed.bitmap;
            displayed.bitmap = newBitmap;
            displayed.rotation = rotatedBitmap.rotation;
            if (oldBitmap != null) {
                oldBitmap.equals(newBitmap);
            }
        } else {
            this.baseMatrix.reset();
            super.setImageBitmap(null);
            this.bitmapDisplayed.bitmap = null;
        }
        // Any earlier zoom or pan is dropped, so the new image starts fitted.
        this.suppMatrix.reset();
        setImageMatrix(getImageViewMatrix());
        if (this.bitmapDisplayed.bitmap == null) {
            this.maxZoom = 1.0f;
        } else {
            // Uses the same axis pairing as computeFitMatrix. For example, a rotated height of
            // 2000 and width of 1000 in a 500 x 1000 view give max(4, 1) * 4 = 16.
            this.maxZoom = Math.max((float) this.bitmapDisplayed.getRotatedHeight() / this.viewWidth, (float) this.bitmapDisplayed.getRotatedWidth() / this.viewHeight) * 4;
        }
    }

    public final Matrix getImageViewMatrix() {
        // Base comes first and supp second, so the user's zoom and pan act in view coordinates on
        // the already fitted image.
        this.imageViewMatrix.set(this.baseMatrix);
        this.imageViewMatrix.postConcat(this.suppMatrix);
        return this.imageViewMatrix;
    }

    /**
     * The getters and setters below read and write fields directly and trigger no redraw; a
     * replaced matrix takes effect from the next getImageViewMatrix call.
     */
    public final Matrix getMBaseMatrix() {
        return this.baseMatrix;
    }

    public final RotatedBitmap getMBitmapDisplayed() {
        return this.bitmapDisplayed;
    }

    public final int getMBottom() {
        return this.boundBottom;
    }

    public final Handler getMHandler() {
        return this.drawHandler;
    }

    public final int getMLastXTouchPos() {
        return this.lastTouchX;
    }

    public final int getMLastYTouchPos() {
        return this.lastTouchY;
    }

    public final int getMLeft() {
        return this.boundLeft;
    }

    public final float getMMaxZoom() {
        return this.maxZoom;
    }

    public final int getMPaddingBottom() {
        return this.contentPaddingBottom;
    }

    public final int getMPaddingLeft() {
        return this.contentPaddingLeft;
    }

    public final int getMPaddingRight() {
        return this.contentPaddingRight;
    }

    public final int getMPaddingTop() {
        return this.contentPaddingTop;
    }

    public final int getMRight() {
        return this.boundRight;
    }

    public final int getMScrollX() {
        return this.scrollOffsetX;
    }

    public final int getMScrollY() {
        return this.scrollOffsetY;
    }

    public final Matrix getMSuppMatrix() {
        return this.suppMatrix;
    }

    public final int getMThisHeight() {
        return this.viewHeight;
    }

    public final int getMThisWidth() {
        return this.viewWidth;
    }

    public final int getMTop() {
        return this.boundTop;
    }

    public final float getScale() {
        // Element 0 of the 3x3 matrix is the horizontal scale, so this is the zoom relative to the
        // fitted size: 1 when unzoomed and 2 at double size.
        Matrix matrix = this.suppMatrix;
        matrix.getValues(this.matrixValues);
        return this.matrixValues[0];
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.boundLeft = left;
        this.boundRight = right;
        this.boundTop = top;
        this.boundBottom = bottom;
        // The sizes are stored before the pending task runs, so a deferred displayBitmap sees the
        // real dimensions.
        this.viewWidth = right - left;
        this.viewHeight = bottom - top;
        PurchaseUpdateTask purchaseUpdateTask = this.pendingRunnable;
        if (purchaseUpdateTask != null) {
            this.pendingRunnable = null;
            purchaseUpdateTask.run();
        }
        RotatedBitmap rotatedBitmap = this.bitmapDisplayed;
        // Refits on every layout, for example after a size change, while keeping suppMatrix so the
        // user's zoom carries over.
        if (rotatedBitmap.bitmap != null) {
            computeFitMatrix(rotatedBitmap, this.baseMatrix);
            setImageMatrix(getImageViewMatrix());
        }
    }

    public final void setRecycler(BitmapRecycler bitmapRecycler) {
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            drawable.setDither(true);
        }
        // Keeps bitmapDisplayed in step with bitmaps set from outside and treats them as
        // unrotated; baseMatrix is not refit here.
        RotatedBitmap rotatedBitmap = this.bitmapDisplayed;
        Bitmap previous = rotatedBitmap.bitmap;
        rotatedBitmap.bitmap = bitmap;
        rotatedBitmap.rotation = 0;
        if (previous != null) {
            previous.equals(bitmap);
        }
    }

    public final void setMBaseMatrix(Matrix matrix) {
        this.baseMatrix = matrix;
    }

    public final void setMBottom(int value) {
        this.boundBottom = value;
    }

    public final void setMHandler(Handler handler) {
        this.drawHandler = handler;
    }

    public final void setMLastXTouchPos(int value) {
        this.lastTouchX = value;
    }

    public final void setMLastYTouchPos(int value) {
        this.lastTouchY = value;
    }

    public final void setMLeft(int value) {
        this.boundLeft = value;
    }

    public final void setMMaxZoom(float value) {
        this.maxZoom = value;
    }

    public final void setMPaddingBottom(int value) {
        this.contentPaddingBottom = value;
    }

    public final void setMPaddingLeft(int value) {
        this.contentPaddingLeft = value;
    }

    public final void setMPaddingRight(int value) {
        this.contentPaddingRight = value;
    }

    public final void setMPaddingTop(int value) {
        this.contentPaddingTop = value;
    }

    public final void setMRight(int value) {
        this.boundRight = value;
    }

    public final void setMScrollX(int value) {
        this.scrollOffsetX = value;
    }

    public final void setMScrollY(int value) {
        this.scrollOffsetY = value;
    }

    public final void setMSuppMatrix(Matrix matrix) {
        this.suppMatrix = matrix;
    }

    public final void setMThisHeight(int value) {
        this.viewHeight = value;
    }

    public final void setMThisWidth(int value) {
        this.viewWidth = value;
    }

    public final void setMTop(int value) {
        this.boundTop = value;
    }

    public final void centerImage() {
        Bitmap bitmap = this.bitmapDisplayed.bitmap;
        if (bitmap != null) {
            Matrix imageViewMatrix = getImageViewMatrix();
            float deltaX = 0.0f;
            // Unrotated bitmap bounds are mapped through the full matrix, whose base part already
            // applies the rotation, which gives the on-screen box.
            RectF rectF = new RectF(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight());
            imageViewMatrix.mapRect(rectF);
            float height = rectF.height();
            float width = rectF.width();
            float viewHeight = getHeight();
            // For each axis, an image smaller than the view is centred. Otherwise a gap at the
            // start edge is closed first, then a gap at the end edge. For example, a height of 400
            // in a 1000 view with top 100 gives (1000 - 400) / 2 - 100 = 200.
            float deltaY = height < viewHeight ? ((viewHeight - height) / 2) - rectF.top : rectF.top > 0.0f ? -rectF.top : rectF.bottom < viewHeight ? getHeight() - rectF.bottom : 0.0f;
            float viewWidth = getWidth();
            // The horizontal rule is the same: an image 1200 wide with left 50 in a 1000 view gets
            // deltaX -50, which puts it flush with the left edge.
            if (width < viewWidth) {
                deltaX = ((viewWidth - width) / 2) - rectF.left;
            } else if (rectF.left > 0.0f) {
                deltaX = -rectF.left;
            } else {
                float right = rectF.right;
                if (right < viewWidth) {
                    deltaX = viewWidth - right;
                }
            }
            // panBy is the subclass hook for moving suppMatrix, and the matrix is then reapplied
            // so the shift shows.
            panBy(deltaX, deltaY);
            setImageMatrix(getImageViewMatrix());
        }
    }

    public final void computeFitMatrix(RotatedBitmap bitmap, Matrix matrix) {
        float width = getWidth();
        float height = getHeight();
        float rotatedHeight = bitmap.getRotatedHeight();
        float rotatedWidth = bitmap.getRotatedWidth();
        matrix.reset();
        // The code uses getRotatedHeight as the horizontal extent and getRotatedWidth as the
        // vertical one. Each ratio is capped at 2, so small bitmaps are enlarged at most twofold.
        // For example, a 1000 x 1000 view with rotatedHeight 2000 and rotatedWidth 500 gives
        // min(0.5, 2) = 0.5.
        float min = Math.min(Math.min(width / rotatedHeight, 2.0f), Math.min(height / rotatedWidth, 2.0f));
        Matrix rotation = new Matrix();
        // For a rotated bitmap, the centre is moved to the origin and rotated there. It is then
        // shifted by half the rotated extents so the rotated box starts at the origin; the source
        // half sizes use integer division.
        if (bitmap.rotation != 0) {
            Bitmap source = bitmap.bitmap;
            int halfWidth = source.getWidth() / 2;
            Bitmap sourceForHeight = bitmap.bitmap;
            rotation.preTranslate(-halfWidth, -(sourceForHeight.getHeight() / 2));
            rotation.postRotate((float) bitmap.rotation);
            rotation.postTranslate(bitmap.getRotatedHeight() / 2, bitmap.getRotatedWidth() / 2);
        }
        matrix.postConcat(rotation);
        matrix.postScale(min, min);
        // Centres the scaled box. Continuing the example, the x offset is (1000 - 1000) / 2 = 0
        // and the y offset is (1000 - 250) / 2 = 375.
        matrix.postTranslate((width - (rotatedHeight * min)) / 2.0f, (height - (rotatedWidth * min)) / 2.0f);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Key code 4 is Back. While zoomed in, it returns to the fitted scale around the view
        // centre and consumes the key; otherwise the normal back handling runs.
        if (keyCode == 4 && getScale() > 1.0f) {
            zoomTo(1.0f, getWidth() / 2.0f, getHeight() / 2.0f);
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * Subclasses move the image by changing suppMatrix; centerImage calls this and then applies
     * the matrix itself.
     */
    public abstract void panBy(float dx, float dy);

    /**
     * Called each frame by ZoomAnimator with the interpolated scale and a fixed focus point, and
     * by onKeyDown to reset the zoom to 1.
     */
    public abstract void zoomTo(float scale, float centerX, float centerY);
}
