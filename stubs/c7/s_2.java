// Stand-in for BouncyCastle's CMS RecipientEncryptedKey under the name the recovered code uses (lib-only code).
package c7;

public class s_2 extends Z6.c_2 {
    public j_2 K0;
    public Z6.T_2 L0;

    @Override
    public Z6.Q_2 g() {
        throw new UnsupportedOperationException("CMS stand-in");
    }
}
