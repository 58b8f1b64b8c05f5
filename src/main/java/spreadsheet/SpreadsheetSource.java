package spreadsheet;

/** Token the document scan hands to its main-thread step (MainActivity starts it with kind 14). */
public final class SpreadsheetSource {
    /**
     * Fixed at construction, and the only state this token carries.
     */
    public final int kind;

    public SpreadsheetSource(int kind) {
        this.kind = kind;
    }
}
