package strings;

/** Ends a data class toString: appends the last value and the suffix. */
public final class StringFormatUtils {
    /**
     * Writes into sb itself, so "Item(a=" plus "1" and ")" returns "Item(a=1)".
     */
    public static String appendAndClose(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
