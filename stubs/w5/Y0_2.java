// Stand-in for iText's RandomAccessFileOrArray under the name the recovered code uses (lib-only code).
package w5;

public class Y0_2 {
    final byte[] bytes;
    int position;

    public Y0_2(byte[] bytes) {
        this.bytes = bytes;
    }

    /** read(): the next byte, or -1 at the end. */
    public int c() {
        return position < bytes.length ? bytes[position++] & 0xff : -1;
    }

    void back() {
        position--;
    }
}
