/*
 * Resets the activity's current page or re-checks the soft keyboard, chosen by callbackType. Type
 * 0 may repost itself to the activity handler. Any other type measures the visible window, updates
 * the shared KeyboardHelper.baseline and focuses the note input.
 */
package app.office.actions

import analytics.Analytics
import android.content.res.Resources
import android.graphics.Rect
import android.view.inputmethod.InputMethodManager
import com.excel.spreadsheet.reader.activities.office.AppActivity
import kotlin.math.abs

internal class WindowInsetsRunnable(
    private val activity: AppActivity,
    private val callbackType: Int
) : Runnable {
    override fun run() {
        val activity = this.activity
        when (callbackType) {
            0 -> {
                // Type 0 sets the page to 0 and reposts itself after 100 ms; on that rerun the
                // page is already 0, so nothing more happens unless it changed in between. No
                // repost occurs if handler is null.
                if (activity.currentPage != 0) {
                    activity.currentPage = 0
                    activity.handler?.postDelayed(WindowInsetsRunnable(activity, 0), 100L)
                    return
                }
            }

            else -> {
                val decorView = activity.window.decorView
                val rect = Rect()
                decorView.getWindowVisibleDisplayFrame(rect)
                val heightDiff = abs(decorView.bottom - rect.bottom)
                val statusBarHeight = Resources.getSystem().getDimensionPixelSize(
                    Resources.getSystem()
                        .getIdentifier("status_bar_height", "dimen", "android")
                )
                val navBarId = Resources.getSystem()
                    .getIdentifier("navigation_bar_height", "dimen", "android")
                val navBarHeight =
                    if (navBarId != 0) Resources.getSystem().getDimensionPixelSize(navBarId) else 0
                // Without a keyboard the difference is only the system bars; remember it as the baseline
                val keyboardHeight: Int
                // Example with bars of 63 and 66 px and decor bottom 2400: visible bottom 2280
                // gives diff 120 ≤ 129, so baseline becomes 120; visible bottom 1400 then gives a
                // keyboard height of 1000 − 120 = 880.
                if (heightDiff <= statusBarHeight + navBarHeight) {
                    KeyboardHelper.baseline = heightDiff
                    keyboardHeight = 0
                } else {
                    keyboardHeight = heightDiff - KeyboardHelper.baseline
                }
                // A height of zero or less means no keyboard was measured, so the input method is
                // toggled; the note input gets focus in either case.
                if (keyboardHeight <= 0) {
                    val systemService = Analytics.appContext().getSystemService("input_method")
                    (systemService as InputMethodManager).toggleSoftInput(0, 0)
                }
                activity.binding.noteInput.requestFocus()
            }
        }
    }
}
