// Stand-in for the R8 outlined string helpers the recovered code calls.
package strings;

public final class MessageStrings {
    public static String withClassName(Object o, String prefix) {
        return prefix + o.getClass().getName();
    }

    public static String indexAndSize(int index, int size, String first, String second) {
        return first + index + second + size;
    }
}
