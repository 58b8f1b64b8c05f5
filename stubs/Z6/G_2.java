// Stand-in for BouncyCastle's ASN1Boolean under the name the recovered code uses (lib-only code).
package Z6;

public class G_2 extends Q_2 {
    final boolean value;

    public G_2(boolean value) {
        this.value = value;
    }

    /** isTrue(). */
    public boolean m() {
        return value;
    }

    public static G_2 k(Object o) {
        if (o == null || o instanceof G_2) {
            return (G_2) o;
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + o.getClass().getName());
    }
}
