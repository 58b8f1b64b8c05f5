package strings;

/** A marker type SharedHelper names. */
public interface StringPrefixKt {
}
