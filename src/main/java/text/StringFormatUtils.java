package text;

/** String helpers the compiler outlined out of several classes. */
public final class StringFormatUtils {
    /** The prefix followed by what was collected, e.g. "Missing required properties: arch". */
    public static String withPrefix(StringBuilder sb, String prefix) {
        // An empty builder gives just the prefix, and a null builder prints as "null".
        return prefix + sb;
    }

    /** a followed by b, e.g. " transportName" + " eventMillis". */
    public static String concat(String a, String b) {
        // A null argument appears in the result as the text "null".
        return a + b;
    }
}
