// Stand-in for iText's PdfNumber under the name the recovered code uses (lib-only code).
package w5;

public class A0_2 extends C0_2 {
    public final double value;

    public A0_2(String content) {
        super(2);
        // Bad text throws NumberFormatException here; iText wraps it in a RuntimeException with
        // its own message.
        this.value = Double.parseDouble(content.trim());
    }
}
