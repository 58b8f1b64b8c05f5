// Stand-in for a library typeface holder of unknown origin that the app's merged ComponentHolder
// updates. (Not in a package named "fonts": Robolectric's native graphics loads its fonts from the
// classpath resource "fonts/", which a package of that name would hide.)
package typefaces;

import android.graphics.Typeface;

public interface TypefaceHolder {
    boolean updateTypeface(Typeface typeface);

    void refresh(boolean force);
}
