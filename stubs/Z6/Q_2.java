// Stand-in for BouncyCastle's ASN1Primitive under the name the recovered code uses (lib-only code).
package Z6;

public abstract class Q_2 extends c_2 {
    @Override
    public Q_2 g() {
        return this;
    }
}
