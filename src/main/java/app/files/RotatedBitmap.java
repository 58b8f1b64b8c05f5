package app.files;

import android.graphics.Bitmap;

public final class RotatedBitmap {
    public Bitmap bitmap = null;
    public int rotation = 0;

    // Width and height swap when the rotation is an odd multiple of 90 degrees.
    public final int getRotatedHeight() {
        // Requires a non-null bitmap, which the field does not hold by default. Rotations that are
        // not multiples of 90 are truncated by the integer division, so 135 counts as 90.
        return (this.rotation / 90) % 2 != 0 ? this.bitmap.getWidth() : this.bitmap.getHeight();
    }

    public final int getRotatedWidth() {
        return (this.rotation / 90) % 2 != 0 ? this.bitmap.getHeight() : this.bitmap.getWidth();
    }
}
