// Stand-in for BouncyCastle's PasswordRecipientId under the name the recovered code uses.
package x7;

public class q_2 implements s_2 {
}
