// Stand-in for the R8 string-concatenation helper that the copied library files name (topics/api):
// joins its two parts.
package strings;

public final class StringConcat {
    public static String concat(String first, String second) {
        return first + second;
    }
}
