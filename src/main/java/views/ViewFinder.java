package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** AndroidX ViewBindings.findChildViewById with the id first. */
public final class ViewFinder {
    public static <T extends View> T findChildView(int id, View root) {
        // Returns null when no descendant has the id. The cast to T is unchecked.
        return ViewBindings.findChildViewById(root, id);
    }

    /** The same lookup under the name the convert and result screens use. */
    public static View find(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}
