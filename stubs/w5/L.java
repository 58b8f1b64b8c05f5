// Stand-in for iText's PRTokeniser state under the name the recovered code uses (the tokenising
// loop itself is MultiHandler.readNextToken).
package w5;

import java.io.IOException;

public class L {
    public final StringBuilder a = new StringBuilder();
    public final Y0_2 b;
    public int c;
    public String d;
    public boolean e;
    /** Delimiters, indexed by character + 1 so that -1 (end of input) is slot 0. */
    public static final boolean[] f = new boolean[257];

    static {
        for (int ch : new int[] {-1, 0, 9, 10, 12, 13, 32, 37, 40, 41, 47, 60, 62, 91, 93, 123, 125}) {
            f[ch + 1] = true;
        }
    }

    public L(Y0_2 reader) {
        this.b = reader;
    }

    /** isWhitespace. */
    public static boolean c(int ch) {
        return ch == 0 || ch == 9 || ch == 10 || ch == 12 || ch == 13 || ch == 32;
    }

    /** getHex: the value of a hex digit, or -1. */
    public static int b(int ch) {
        return Character.digit(ch, 16);
    }

    /** backOnePosition. */
    public void a(int ch) {
        if (ch != -1) {
            b.back();
        }
    }

    /** throwError. */
    public void d(String error) {
        // Unchecked and without the file pointer; iText throws InvalidPdfException, an
        // IOException, directly.
        throw new RuntimeException(new IOException(error));
    }
}
