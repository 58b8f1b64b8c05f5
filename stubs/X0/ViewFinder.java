// Stand-in for androidx.viewbinding's ViewBindings.findChildViewById under the obfuscated name
// (and argument order) the image picker uses.
package X0;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewFinder {
    public static View findById(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}
