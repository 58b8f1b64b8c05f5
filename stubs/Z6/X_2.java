// Stand-in for BouncyCastle's ASN1Set under the name the recovered code uses (lib-only code).
package Z6;

import java.util.Vector;

public class X_2 extends Q_2 {
    public final Vector<H_2> K0 = new Vector<>();

    public H_2 m(int index) {
        return K0.get(index);
    }

    public static X_2 l(Object o) {
        if (o == null || o instanceof X_2) {
            return (X_2) o;
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + o.getClass().getName());
    }

    public static X_2 k(a0_2 tagged) {
        return l(tagged.k());
    }
}
