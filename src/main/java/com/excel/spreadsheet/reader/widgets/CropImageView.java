/*
 * Changes the inherited supplementary matrix and then reapplies the combined image matrix, so the
 * drawn bitmap follows each pan or zoom at once.
 */
package com.excel.spreadsheet.reader.widgets;

import android.content.Context;
import android.util.AttributeSet;

import app.files.ZoomImageView;

/** Crop guide over the camera preview: a ZoomImageView that pans and zooms its bitmap. */
public final class CropImageView extends ZoomImageView {

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void panBy(float dx, float dy) {
        getMSuppMatrix().postTranslate(dx, dy);
        setImageMatrix(getImageViewMatrix());
    }

    @Override
    public final void zoomTo(float scale, float centerX, float centerY) {
        // Clamps the requested scale to the maximum zoom, then turns it into a factor relative to
        // the current scale: at scale 2, asking for 3 with a maximum of 4 gives 1.5.
        float delta = Math.min(scale, getMMaxZoom()) / getScale();
        getMSuppMatrix().postScale(delta, delta, centerX, centerY);
        setImageMatrix(getImageViewMatrix());
        centerImage();
    }
}
