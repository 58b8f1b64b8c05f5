/*
 * Static helpers for drawing code. trimPath cuts a path down to a fractional window that may wrap
 * past its end, taking its PathMeasure and scratch Paths from shared pools. closeQuietly closes a
 * resource while dropping checked exceptions, and scaleBitmap resizes a bitmap and recycles the
 * source.
 */
package app.graphics;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.io.Closeable;

public abstract class GraphicsUtils {

  public static final Matrix identityMatrix = new Matrix();
  public static final app.pool.ObjectPool measurePool = new app.pool.ObjectPool(2);
  public static final app.pool.ObjectPool firstPathPool = new app.pool.ObjectPool(3);
  public static final app.pool.ObjectPool secondPathPool = new app.pool.ObjectPool(4);
  public static final app.pool.ObjectPool thirdPathPool = new app.pool.ObjectPool(5);
  /**
   * √2/2, about 0.7071.
   */
  public static final float SQRT_HALF = (float) (Math.sqrt(2.0) / 2.0);

  /**
   * Rewrites path in place to the stretch between fractions start and end of its length, shifted
   * by offset times the length.
   */
  public static void trimPath(Path path, float start, float end, float offset) {
    final PathMeasure measure = (PathMeasure) measurePool.get();
    final Path trimmedPath = (Path) firstPathPool.get();
    final Path remainderPath = (Path) secondPathPool.get();
    measure.setPath(path, false);
    float length = measure.getLength();
    // Leaves the path unchanged for start 1 with end 0, for a path shorter than one unit, or for a
    // window spanning the whole length.
    if (start == 1.0f && end == 0.0f || length < 1.0f
            || Math.abs(end - start - 1.0f) < 0.01) {
      return;
    }
    start *= length;
    end *= length;
    float trimStart = Math.min(start, end) + offset * length;
    float trimEnd = Math.max(start, end) + offset * length;
    if (trimStart >= length && trimEnd >= length) {
      trimStart = MathUtils.floorMod(trimStart, length);
      trimEnd = MathUtils.floorMod(trimEnd, length);
    }
    if (trimStart < 0.0f) {
      trimStart = MathUtils.floorMod(trimStart, length);
    }
    if (trimEnd < 0.0f) {
      trimEnd = MathUtils.floorMod(trimEnd, length);
    }
    // A zero-length window clears the path.
    if (trimStart == trimEnd) {
      path.reset();
      return;
    }
    if (trimStart >= trimEnd) trimStart -= length;
    trimmedPath.reset();
    measure.getSegment(trimStart, trimEnd, trimmedPath, true);
    // Example: length 100, start 0.5, end 0.8 and offset 0.4 give 90 to 120. getSegment pins the
    // first piece to 90–100, and this branch appends 0–20, so the result wraps across the path's
    // start.
    if (trimEnd > length) {
      remainderPath.reset();
      measure.getSegment(0.0f, trimEnd % length, remainderPath, true);
      trimmedPath.addPath(remainderPath);
    } else if (trimStart < 0.0f) {
      remainderPath.reset();
      measure.getSegment(trimStart + length, length, remainderPath, true);
      trimmedPath.addPath(remainderPath);
    }
    path.set(trimmedPath);
  }

  public static void closeQuietly(Closeable closeable) {
    try {
      // RuntimeExceptions are rethrown, including the NullPointerException from a null argument;
      // checked exceptions such as IOException are dropped.
      closeable.close();
    } catch (RuntimeException rethrown) {
      throw rethrown;
    } catch (Exception ignored) {
    }
  }

  /**
   * Returns the logical density scale factor of the system display.
   *
   * @return the display density scale factor.
   * */
  public static float getScreenDensity() {
    return Resources.getSystem().getDisplayMetrics().density;
  }

  public static Bitmap scaleBitmap(Bitmap src, int dstWidth, int dstHeight) {
    if (src.getWidth() == dstWidth && src.getHeight() == dstHeight) {
      return src;
    }
    // Recycles src once the filtered copy exists, so the caller must not use the source
    // afterwards; when sizes already match, src itself comes back and stays usable.
    Bitmap dst = Bitmap.createScaledBitmap(src, dstWidth, dstHeight, true);
    src.recycle();
    return dst;
  }
}
