// Stand-in for BouncyCastle's KEKRecipientId under the name the recovered code uses.
package x7;

public class k_2 implements s_2 {
    public byte[] a;
}
