// Stand-in for BouncyCastle's ASN1ObjectIdentifier constants holder under the name the recovered
// code uses (lib-only code).
package Z6;

public class l_2 extends S_2 {
}
