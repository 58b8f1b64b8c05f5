// Stand-in for BouncyCastle's DERBitString under the name the recovered code uses (lib-only code).
package Z6;

public class F_2 extends Q_2 {
    public static F_2 m(Object o) {
        if (o == null || o instanceof F_2) {
            return (F_2) o;
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + o.getClass().getName());
    }
}
