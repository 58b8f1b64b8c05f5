package values;

/** The default value SharedHelper's get() supplies. */
public final class DefaultValue {
    /**
     * The only instance, so callers can compare against it by reference.
     */
    public static final DefaultValue INSTANCE = new DefaultValue();
}
