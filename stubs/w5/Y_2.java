// Stand-in for the switch map over iText's PRTokeniser.TokenType ordinals under the name the
// recovered code uses: START_DIC 1, START_ARRAY 2, STRING 3, NAME 4, NUMBER 5, OTHER 6, the rest 0.
package w5;

public final class Y_2 {
    public static final int[] a = new int[11];

    static {
        a[6] = 1;
        a[4] = 2;
        a[1] = 3;
        a[2] = 4;
        a[0] = 5;
        a[9] = 6;
    }
}
