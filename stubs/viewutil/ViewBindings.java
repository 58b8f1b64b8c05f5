// Stand-in for androidx.viewbinding's ViewBindings.findChildViewById with the id first, as the
// intro pages call it.
package viewutil;

import android.view.View;

public final class ViewBindings {
    public static View findChildViewById(int id, View root) {
        return androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    }
}
