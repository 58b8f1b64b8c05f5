// Stand-in for BouncyCastle's ASN1Encodable under the name the recovered code uses (lib-only code).
package Z6;

public interface H_2 {
    Q_2 g();
}
