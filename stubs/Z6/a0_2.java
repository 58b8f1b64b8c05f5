// Stand-in for BouncyCastle's ASN1TaggedObject under the name the recovered code uses (lib-only code).
package Z6;

public class a0_2 extends Q_2 {
    public final int K0;
    public final boolean L0;
    final H_2 obj;

    public a0_2(boolean explicit, int tag, H_2 obj) {
        this.L0 = explicit;
        this.K0 = tag;
        this.obj = obj;
    }

    /** getObject(). */
    public Q_2 k() {
        return obj.g();
    }
}
