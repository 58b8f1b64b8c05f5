package helpers;

/** One step of a data class hashCode: (hash + value's hash) * multiplier. */
public final class StringFormatter {
    public static int hashStep(int hash, int multiplier, String value) {
        // The value must be non-null, and overflow wraps. For example, hash 0, multiplier 31 and
        // "a" give (0 + 97) * 31 = 3007.
        return (hash + value.hashCode()) * multiplier;
    }
}
