// Stand-in for iText's MessageLocalization (not served): returns the key with its parameters (no
// message bundle).
package com.itextpdf.text.error_messages;

public final class MessageLocalization {
    public static String getComposedMessage(String key, Object... params) {
        StringBuilder text = new StringBuilder(key);
        for (Object param : params) {
            text.append(' ').append(param);
        }
        return text.toString();
    }
}
