// Stand-in for a library character table of unknown origin that the app's merged ComponentHolder
// reads when its class is set up.
package chars;

public final class CharUtils {
    public static final char[] CHAR_TABLE = new char[0];
}
