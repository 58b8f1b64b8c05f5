// Stand-in for iText's PdfLiteral under the name the recovered code uses (lib-only code).
package w5;

public class x0_2 extends C0_2 {
    public final String text;

    public x0_2(int type, String text) {
        super(type);
        this.text = text;
    }
}
