// Stand-in for BouncyCastle's CMSProcessableByteArray under the name the recovered code uses (lib-only code).
package g0;

public class a_2 {
    public final byte[] bytes;

    public a_2(byte[] bytes) {
        this.bytes = bytes;
    }
}
