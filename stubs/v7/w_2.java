// Stand-in for BouncyCastle's Extensions under the name the recovered code uses (lib-only code).
package v7;

public class w_2 extends Z6.c_2 {
    public static w_2 i(Object o) {
        if (o == null || o instanceof w_2) {
            return (w_2) o;
        }
        // BouncyCastle also parses an ASN.1 sequence here; this stub throws for anything but null
        // or this class.
        throw new IllegalArgumentException("illegal object in getInstance: " + o.getClass().getName());
    }

    @Override
    public Z6.Q_2 g() {
        throw new UnsupportedOperationException("ASN.1 stand-in");
    }
}
