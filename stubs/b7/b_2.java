// Stand-in for BouncyCastle's PKIFreeText under the name the recovered code uses (lib-only code).
package b7;

public class b_2 extends Z6.c_2 {
    public static b_2 h(Object o) {
        if (o == null || o instanceof b_2) {
            return (b_2) o;
        }
        // Throws for an ASN.1 sequence, which BouncyCastle parses.
        throw new IllegalArgumentException("illegal object in getInstance: " + o.getClass().getName());
    }

    @Override
    public Z6.Q_2 g() {
        throw new UnsupportedOperationException("ASN.1 stand-in");
    }
}
