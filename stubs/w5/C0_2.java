// Stand-in for iText's PdfObject under the name the recovered code uses (lib-only code).
package w5;

public class C0_2 {
    public final int b;

    public C0_2(int type) {
        this.b = type;
    }
}
