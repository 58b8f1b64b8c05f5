// Stand-in for BouncyCastle's ASN1OctetString/DEROctetString under the name the recovered code uses (lib-only code).
package Z6;

public class T_2 extends Q_2 {
    final byte[] octets;

    public T_2(byte[] octets) {
        this.octets = octets;
    }

    public byte[] m() {
        return octets;
    }

    public static T_2 l(Object o) {
        if (o == null || o instanceof T_2) {
            return (T_2) o;
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + o.getClass().getName());
    }

    /**
     * Ignores explicit, which BouncyCastle uses for implicit tags.
     */
    public static T_2 k(a0_2 tagged, boolean explicit) {
        return l(tagged.k());
    }
}
