// Stand-in for androidx.core's OnApplyWindowInsetsListener under the name the app's merged
// ComponentHolder uses.
package viewcompat;

import android.view.View;

public interface ViewCompatCallback {
    InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets);
}
