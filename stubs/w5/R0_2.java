// Stand-in for iText's PdfString under the name the recovered code uses (lib-only code).
package w5;

public class R0_2 extends C0_2 {
    public final String value;
    public final String encoding;
    public boolean i;

    public R0_2(String value, String encoding) {
        super(3);
        this.value = value;
        this.encoding = encoding;
    }
}
