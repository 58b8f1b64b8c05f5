// Stand-in for BouncyCastle's CMS KeyAgreeRecipientIdentifier under the name the recovered code uses (lib-only code).
package c7;

public class j_2 extends Z6.c_2 {
    public g_2 K0;
    public v_2 L0;

    @Override
    public Z6.Q_2 g() {
        throw new UnsupportedOperationException("CMS stand-in");
    }
}
