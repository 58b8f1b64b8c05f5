// Stand-in for iText's MessageLocalization under the name the recovered code uses: returns the key
// with its parameters (no message bundle).
package s5;

public final class a_2 {
    public static String b(String key, Object... params) {
        StringBuilder text = new StringBuilder(key);
        for (Object param : params) {
            text.append(' ').append(param);
        }
        return text.toString();
    }
}
