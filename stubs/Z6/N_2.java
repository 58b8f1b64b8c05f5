// Stand-in for BouncyCastle's ASN1Integer under the name the recovered code uses (lib-only code).
package Z6;

import java.math.BigInteger;

public class N_2 extends Q_2 {
    final BigInteger value;

    public N_2(long value) {
        this.value = BigInteger.valueOf(value);
    }

    public BigInteger n() {
        return value;
    }

    public static N_2 l(Object o) {
        if (o == null || o instanceof N_2) {
            return (N_2) o;
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + o.getClass().getName());
    }

    /**
     * Ignores explicit; BouncyCastle rereads implicit content as octets.
     */
    public static N_2 k(a0_2 tagged, boolean explicit) {
        return l(tagged.k());
    }
}
