package common;

import java.util.ArrayList;

/**
 * The languages the language screen offers, filled by that screen.
 */
public final class LanguageList {
    /**
     * This list is static and raw-typed, so entries outlive the screen. Adding again without
     * clearing appends duplicates.
     */
    public static ArrayList languages = new ArrayList();
}
