// Stand-in for BouncyCastle's ASN1Sequence under the name the recovered code uses (lib-only code).
package Z6;

import java.util.Enumeration;
import java.util.Vector;

public class p extends Q_2 {
    public final Vector<H_2> K0 = new Vector<>();

    public H_2 m(int index) {
        return K0.get(index);
    }

    public int o() {
        return K0.size();
    }

    public Enumeration n() {
        return K0.elements();
    }

    /** getInstance(ASN1TaggedObject, explicit). */
    public static p k(a0_2 tagged, boolean explicit) {
        Q_2 o = tagged.k();
        if (o instanceof p) {
            return (p) o;
        }
        throw new IllegalArgumentException("object is not a sequence");
    }
}
