package app.files;

import java.util.Locale;

/** The app's file-size text (bytes, KB, MB, GB with one decimal), used by the file lists and details. */
public final class FileSizeFormatter {
    public static String format(long size) {
        if (size < 1024) {
            return size + " B";
        }
        // The floor of log base 1024 picks the unit, e.g. 1536 bytes gives unit 1 and "1.5 KB".
        // Locale.US keeps the decimal point a dot.
        int unit = (int) (Math.log(size) / Math.log(1024));
        return String.format(Locale.US, "%.1f %sB", size / Math.pow(1024, unit), "KMGTPE".charAt(unit - 1));
    }
}
