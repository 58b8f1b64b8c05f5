// Stand-in for the R8 StringBuilder helpers that the copied library files name (topics/api): append the
// given parts and return the built text.
package builders;

public final class BuilderStrings {
    public static String appendAll(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendInt(int value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }
}
