// Stand-in for BouncyCastle's ASN1GeneralizedTime under the name the recovered code uses (lib-only code).
package Z6;

/**
 * Holds no time, unlike ASN1GeneralizedTime.
 */
public class g_2 extends Q_2 {
}
