// Stand-in for BouncyCastle's GeneralName under the name the recovered code uses (lib-only code).
package v7;

public class h extends Z6.c_2 {
    public static h h(Object o) {
        if (o == null || o instanceof h) {
            return (h) o;
        }
        // BouncyCastle also takes a tagged object or its encoded bytes; here those throw.
        throw new IllegalArgumentException("illegal object in getInstance: " + o.getClass().getName());
    }

    @Override
    public Z6.Q_2 g() {
        throw new UnsupportedOperationException("ASN.1 stand-in");
    }
}
