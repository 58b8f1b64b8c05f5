// Stand-in for the R8 outlined interpolation helper the recovered LookupInterpolator calls:
// start + (end - start) * fraction.
package interpolator;

public final class Interpolation {
    public static float interpolate(float end, float start, float fraction, float base) {
        return base + (end - start) * fraction;
    }
}
