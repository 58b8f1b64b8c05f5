// Stand-in for BouncyCastle's ASN1Object under the name the recovered code uses (lib-only code).
package Z6;

public abstract class c_2 implements H_2 {
    public abstract Q_2 g();

    /** getEncoded(): the stand-in has no DER encoder. */
    public byte[] d() {
        throw new UnsupportedOperationException("ASN.1 stand-in: no DER encoder");
    }
}
