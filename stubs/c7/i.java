// Stand-in for BouncyCastle's CMS KEKRecipientInfo under the name the recovered code uses (lib-only code).
package c7;

public class i extends Z6.c_2 {
    /** The KEK identifier: same shape as RecipientKeyIdentifier. */
    public v_2 L0;
    public v7.a_2 M0;

    public static i h(Z6.a0_2 o, boolean explicit) {
        // Always throws; BouncyCastle parses the tagged object.
        throw new UnsupportedOperationException("CMS stand-in");
    }

    @Override
    public Z6.Q_2 g() {
        throw new UnsupportedOperationException("CMS stand-in");
    }
}
