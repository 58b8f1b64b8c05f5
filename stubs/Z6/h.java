// Stand-in for BouncyCastle's ASN1InputStream under the name the recovered code uses (lib-only code).
package Z6;

import java.io.IOException;

public class h {
    final byte[] bytes;

    public h(byte[] bytes) {
        this.bytes = bytes;
    }

    /** readObject(): the stand-in has no DER decoder. */
    public Q_2 n() throws IOException {
        throw new IOException("ASN.1 stand-in: no DER decoder");
    }
}
