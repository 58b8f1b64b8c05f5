// Stand-in for iText's PdfDictionary under the name the recovered code uses (lib-only code).
package w5;

import java.util.LinkedHashMap;

public class c0_2 extends C0_2 {
    public final LinkedHashMap<y0_2, C0_2> hashMap = new LinkedHashMap<>();

    public c0_2() {
        super(6);
    }

    public void h(y0_2 key, C0_2 value) {
        // A null value is stored here; iText's put removes the key instead.
        hashMap.put(key, value);
    }
}
