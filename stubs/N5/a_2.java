// Stand-in for the R8 outlined string helpers the recovered code calls.
package N5;

public final class a_2 {
    public static String m(Object o, String prefix) {
        return prefix + o.getClass().getName();
    }

    public static String j(int index, int size, String first, String second) {
        return first + index + second + size;
    }
}
