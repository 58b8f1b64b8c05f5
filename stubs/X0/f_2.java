// Stand-in for androidx.viewbinding's ViewBindings.findChildViewById under the obfuscated name
// (and argument order) the gallery adapters use.
package X0;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class f_2 {
    public static View i(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}
