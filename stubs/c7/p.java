// Stand-in for BouncyCastle's CMS OtherKeyAttribute under the name the recovered code uses (lib-only code).
package c7;

public class p extends Z6.c_2 {
    public static p h(Object o) {
        if (o == null || o instanceof p) {
            return (p) o;
        }
        // Throws for an ASN.1 sequence, which BouncyCastle parses.
        throw new IllegalArgumentException("illegal object in getInstance: " + o.getClass().getName());
    }
    @Override
    public Z6.Q_2 g() {
        throw new UnsupportedOperationException("CMS stand-in");
    }
}
