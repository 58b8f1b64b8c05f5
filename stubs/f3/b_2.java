// Stand-in for BouncyCastle's CMS secure-readable holder (content algorithm and content) under the
// name the recovered code uses (lib-only code).
package f3;

public class b_2 {
    public final int kind;
    public v7.a_2 b;
    public g0.a_2 d;

    public b_2(int kind) {
        this.kind = kind;
    }
}
