// Stand-in for BouncyCastle's CMS RecipientInfo (a CHOICE; also used as RecipientIdentifier, which has the same shape) under the name the recovered code uses (lib-only code).
package c7;

public class u_2 extends Z6.c_2 {
    public Z6.c_2 K0;

    public static u_2 h(Object o) {
        if (o == null || o instanceof u_2) {
            return (u_2) o;
        }
        // Throws for a sequence or tagged object, which BouncyCastle parses.
        throw new IllegalArgumentException("illegal object in getInstance: " + o.getClass().getName());
    }
    @Override
    public Z6.Q_2 g() {
        throw new UnsupportedOperationException("CMS stand-in");
    }
}
