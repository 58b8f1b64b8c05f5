// Stand-in for BouncyCastle's CMS KeyAgreeRecipientInfo under the name the recovered code uses (lib-only code).
package c7;

public class k_2 extends Z6.c_2 {
    public v7.a_2 N0;
    public Z6.p O0;

    public static k_2 h(Object o) {
        if (o == null || o instanceof k_2) {
            return (k_2) o;
        }
        // Throws for an ASN.1 sequence, which BouncyCastle parses.
        throw new IllegalArgumentException("illegal object in getInstance: " + o.getClass().getName());
    }
    @Override
    public Z6.Q_2 g() {
        throw new UnsupportedOperationException("CMS stand-in");
    }
}
