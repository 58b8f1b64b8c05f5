// Stand-in for BouncyCastle's X500Name under the name the recovered code uses (lib-only code).
package t7;

public class c_2 extends Z6.c_2 {


    @Override
    public Z6.Q_2 g() {
        throw new UnsupportedOperationException("ASN.1 stand-in");
    }
}
