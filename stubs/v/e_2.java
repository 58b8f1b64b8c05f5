// Stand-in for the R8 enum-ordinal helper the recovered code calls on iText's token kinds (kinds
// are numbered from 1, ordinals from 0).
package v;

public final class e_2 {
    public static int d(int kind) {
        return kind - 1;
    }
}
