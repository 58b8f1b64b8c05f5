// Stand-in for BouncyCastle's RecipientInformation under the name the recovered code uses.
package x7;

public abstract class t_2 {
    public s_2 a;
    public final v7.a_2 keyEncAlg;
    public final f3.b_2 secureReadable;

    protected t_2(v7.a_2 keyEncAlg, f3.b_2 secureReadable) {
        this.keyEncAlg = keyEncAlg;
        this.secureReadable = secureReadable;
    }
}
