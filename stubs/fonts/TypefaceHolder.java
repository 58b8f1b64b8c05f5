// Stand-in for a library typeface holder of unknown origin that the app's merged ComponentHolder
// updates.
package fonts;

import android.graphics.Typeface;

public interface TypefaceHolder {
    boolean updateTypeface(Typeface typeface);

    void refresh(boolean force);
}
