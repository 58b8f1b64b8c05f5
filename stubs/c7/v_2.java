// Stand-in for BouncyCastle's CMS RecipientKeyIdentifier under the name the recovered code uses (lib-only code).
package c7;

public class v_2 extends Z6.c_2 {
    public Z6.T_2 K0;
    public Z6.g_2 L0;
    public p M0;

    @Override
    public Z6.Q_2 g() {
        throw new UnsupportedOperationException("CMS stand-in");
    }
}
