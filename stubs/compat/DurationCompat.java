// Stand-in for the accessibility-timeout step Material's Snackbar runs on API 29+ (inlined by the
// go-to-page warning): the platform's recommended timeout for a bar with icons, text and controls.
package compat;

import android.view.accessibility.AccessibilityManager;

public final class DurationCompat {
    public static int getRecommendedTimeout(AccessibilityManager manager, int duration) {
        return manager.getRecommendedTimeoutMillis(duration, AccessibilityManager.FLAG_CONTENT_ICONS
                | AccessibilityManager.FLAG_CONTENT_TEXT | AccessibilityManager.FLAG_CONTENT_CONTROLS);
    }
}
