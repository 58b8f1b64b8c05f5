// Stand-in for BouncyCastle's CMS ContentInfo under the name the recovered code uses (lib-only code).
package c7;

public class d_2 extends Z6.c_2 {
    public Z6.H_2 L0;

    public static d_2 h(Object o) {
        if (o == null || o instanceof d_2) {
            return (d_2) o;
        }
        // Throws for an ASN.1 sequence, which BouncyCastle parses.
        throw new IllegalArgumentException("illegal object in getInstance: " + o.getClass().getName());
    }
    @Override
    public Z6.Q_2 g() {
        throw new UnsupportedOperationException("CMS stand-in");
    }
}
