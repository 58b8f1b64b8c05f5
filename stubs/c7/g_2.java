// Stand-in for BouncyCastle's CMS IssuerAndSerialNumber under the name the recovered code uses (lib-only code).
package c7;

import org.bouncycastle.asn1.x500.X500Name;

public class g_2 extends Z6.c_2 {
    public X500Name K0;
    public Z6.N_2 L0;

    public static g_2 h(Object o) {
        if (o == null || o instanceof g_2) {
            return (g_2) o;
        }
        // Throws for an ASN.1 sequence, which BouncyCastle parses.
        throw new IllegalArgumentException("illegal object in getInstance: " + o.getClass().getName());
    }
    @Override
    public Z6.Q_2 g() {
        throw new UnsupportedOperationException("CMS stand-in");
    }
}
