// Stand-in for BouncyCastle's CMS KeyTransRecipientInfo under the name the recovered code uses (lib-only code).
package c7;

public class l_2 extends Z6.c_2 {
    public u_2 L0;
    public v7.a_2 M0;

    public static l_2 h(Object o) {
        if (o == null || o instanceof l_2) {
            return (l_2) o;
        }
        // Throws for an ASN.1 sequence, which BouncyCastle parses.
        throw new IllegalArgumentException("illegal object in getInstance: " + o.getClass().getName());
    }
    @Override
    public Z6.Q_2 g() {
        throw new UnsupportedOperationException("CMS stand-in");
    }
}
