// Stand-in for the R8 outlined interpolation helper the recovered LookupInterpolator calls:
// start + (end - start) * fraction.
package n1;

public final class StringFormatUtils {
    public static float interpolate(float end, float start, float fraction, float base) {
        return base + (end - start) * fraction;
    }
}
