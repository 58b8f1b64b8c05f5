// Stand-in for BouncyCastle's CMSException under the name the recovered code uses.
package x7;

public class d_2 extends Exception {
    public d_2(String message, Exception cause) {
        super(message, cause);
    }
}
