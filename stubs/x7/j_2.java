// Stand-in for BouncyCastle's CMSEnvelopedHelper (static init marker) under the name the recovered code uses.
package x7;

public class j_2 {
    public static int a;
}
