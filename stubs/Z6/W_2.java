// Stand-in for BouncyCastle's DERSequence under the name the recovered code uses (lib-only code).
package Z6;

public class W_2 extends p {
    public W_2(d_2 v) {
        K0.addAll(v.a);
    }
}
