/*
 * Maps an input in the range 0 to 1 onto a table of evenly spaced samples. Inputs at or beyond
 * either end clamp to 0 or 1, and anything between blends the two samples around the input.
 */
package interpolator;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public LookupInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        float[] values = this.values;
        // Needs at least two values. With five values, step is 0.25; input 0.6 picks index 2 and
        // fraction (0.6 - 0.5) / 0.25 = 0.4. The min keeps index + 1 inside the table.
        int min = Math.min((int) ((values.length - 1) * input), values.length - 2);
        float step = this.step;
        float startValue = values[min];
        return Interpolation.interpolate(values[min + 1], startValue, (input - (min * step)) / step, startValue);
    }
}
