// Stand-in for a font-loaded callback (library internal) under the name the app's merged
// ComponentHolder uses.
package viewcompat;

import android.graphics.Typeface;

public interface ViewCompatListener {
    void applyFont(Typeface typeface);
}
