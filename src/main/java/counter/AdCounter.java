package counter;

/**
 * Counts document opens since the splash, so that every other open shows an interstitial first.
 */
public final class AdCounter {
    /**
     * The count starts at 0 and is static, so it lasts as long as the process.
     */
    public static int count;
}
