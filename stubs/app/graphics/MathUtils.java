// Stand-in for Lottie's MiscUtils.floorMod under the name the recovered GraphicsUtils uses.
package app.graphics;

public final class MathUtils {
    public static float floorMod(float x, float y) {
        return x - y * (float) Math.floor(x / y);
    }
}
