package bindings;

import android.view.LayoutInflater;
import android.view.View;

import com.excel.spreadsheet.reader.R;

/**
 * View binding shared by small layouts of a root and two views. Kind 6: default-app dialog
 * (actionView, closeView); 7: native-ad row of FileListAdapter (container, placeholder);
 * 8: storage-permission dialog of the main screen (positiveButton, negativeButton).
 */
public final class DefaultAppBinding {
    public final int kind;
    public final Object root;
    public final Object actionView;
    public final Object closeView;
    public final Object container;
    public final Object placeholder;
    public final Object positiveButton;
    public final Object negativeButton;

    public DefaultAppBinding(int kind, Object root, Object second, Object third) {
        this.kind = kind;
        this.root = root;
        // The three names of a slot point at the same view. Which name fits depends on kind.
        this.actionView = this.container = this.positiveButton = second;
        this.closeView = this.placeholder = this.negativeButton = third;
    }

    /**
     * Builds only kind 8. The layout is inflated with no parent, so the root's layout params are
     * applied only once it is added.
     */
    public static DefaultAppBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_storage_permission, null, false);
        return new DefaultAppBinding(8, root, root.findViewById(R.id.btn_permission_allow),
                root.findViewById(R.id.btn_permission_cancel));
    }
}
