// Stand-in for BouncyCastle's PasswordRecipientInformation under the name the recovered code uses.
package x7;

public class r_2 extends t_2 {
    public c7.r_2 d;

    public r_2(v7.a_2 keyEncAlg, f3.b_2 secureReadable) {
        super(keyEncAlg, secureReadable);
    }
}
