// Stand-in for BouncyCastle's CMS EnvelopedData under the name the recovered code uses (lib-only code).
package c7;

public class f_2 extends Z6.c_2 {
    public Z6.N_2 K0;
    public n_2 L0;
    public Z6.X_2 M0;
    public e_2 N0;
    public Z6.X_2 O0;

    @Override
    public Z6.Q_2 g() {
        throw new UnsupportedOperationException("CMS stand-in");
    }
}
