package common;

/**
 * One language of the language screen: its display name and its code.
 */
public final class LanguageItem {
    public final String name;
    public final String code;

    /**
     * Both values are stored as given. Nothing checks them for null.
     */
    public LanguageItem(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
