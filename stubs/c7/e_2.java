// Stand-in for BouncyCastle's CMS EncryptedContentInfo under the name the recovered code uses (lib-only code).
package c7;

public class e_2 extends Z6.c_2 {
    public Z6.S_2 K0;
    public v7.a_2 L0;
    public Z6.T_2 M0;

    @Override
    public Z6.Q_2 g() {
        throw new UnsupportedOperationException("CMS stand-in");
    }
}
