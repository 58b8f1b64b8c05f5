// Stand-in for iText's PdfArray under the name the recovered code uses (lib-only code).
package w5;

import java.util.ArrayList;

public class Q_2 extends C0_2 {
    public final ArrayList<C0_2> arrayList = new ArrayList<>();

    public Q_2() {
        super(5);
    }

    public void d(C0_2 element) {
        arrayList.add(element);
    }
}
