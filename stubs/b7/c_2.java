// Stand-in for BouncyCastle's PKIStatusInfo under the name the recovered code uses (lib-only code).
package b7;

public class c_2 extends Z6.c_2 {
    public Z6.N_2 K0;
    public b_2 L0;
    public Z6.F_2 M0;

    @Override
    public Z6.Q_2 g() {
        throw new UnsupportedOperationException("ASN.1 stand-in");
    }
}
