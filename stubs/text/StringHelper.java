// Stand-in for the Kotlin stdlib's StringsKt.trim under the name the conversion client uses.
package text;

public final class StringHelper {
    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }
}
