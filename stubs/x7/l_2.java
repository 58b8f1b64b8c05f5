// Stand-in for BouncyCastle's KeyTransRecipientInformation (kind 1) / KEKRecipientInformation
// (kind 0) under the name the recovered code uses.
package x7;

public class l_2 extends t_2 {
    public final int kind;
    public Z6.c_2 e;

    public l_2(v7.a_2 keyEncAlg, f3.b_2 secureReadable, int kind) {
        super(keyEncAlg, secureReadable);
        this.kind = kind;
    }
}
