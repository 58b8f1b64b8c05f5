// Stand-in for iText's PdfName under the name the recovered code uses (lib-only code).
package w5;

public class y0_2 extends C0_2 {
    public final String name;

    /**
     * lengthCheck is ignored here; iText rejects names over 127 characters when it is set.
     */
    public y0_2(String name, boolean lengthCheck) {
        super(4);
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof y0_2 && ((y0_2) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
