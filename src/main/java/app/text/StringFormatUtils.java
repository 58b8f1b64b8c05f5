package app.text;

/** Ends a data class toString: appends the last value and the suffix. */
public final class StringFormatUtils {
    /**
     * Returns all the builder's text, not just the appended part. The builder keeps that text.
     */
    public static String appendAndFinish(int value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
