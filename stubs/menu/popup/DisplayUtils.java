// Stand-in for AppCompat's display helper under the name MenuPopupHelper uses.
package menu.popup;

import android.graphics.Point;
import android.view.Display;

public final class DisplayUtils {
    public static void getRealSize(Display display, Point point) {
        display.getRealSize(point);
    }
}
