// Stand-in for BouncyCastle's KeyAgreeRecipientInformation under the name the recovered code uses.
package x7;

public class n_2 extends t_2 {
    public c7.k_2 d;
    public Z6.T_2 e;

    public n_2(v7.a_2 keyEncAlg, f3.b_2 secureReadable) {
        super(keyEncAlg, secureReadable);
    }
}
