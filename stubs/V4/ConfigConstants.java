// Stand-in for Firebase Remote Config's constants (firebase-config is not served).
package V4;

public final class ConfigConstants {
    public static final int[] values = {};
}
