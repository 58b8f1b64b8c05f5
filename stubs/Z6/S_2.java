// Stand-in for BouncyCastle's ASN1ObjectIdentifier under the name the recovered code uses (lib-only code).
package Z6;

public class S_2 extends Q_2 {
    public static S_2 k(Object o) {
        if (o == null || o instanceof S_2) {
            return (S_2) o;
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + o.getClass().getName());
    }
}
