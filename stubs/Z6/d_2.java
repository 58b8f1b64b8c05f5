// Stand-in for BouncyCastle's ASN1EncodableVector under the name the recovered code uses (lib-only code).
package Z6;

import java.util.ArrayList;

public class d_2 {
    final ArrayList<H_2> a = new ArrayList<>();

    public void a(H_2 element) {
        a.add(element);
    }
}
