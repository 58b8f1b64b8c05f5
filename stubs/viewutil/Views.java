// Stand-in for androidx.viewbinding's ViewBindings.findChildViewById with the id first, as the
// option list calls it.
package viewutil;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class Views {
    public static View findChild(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}
