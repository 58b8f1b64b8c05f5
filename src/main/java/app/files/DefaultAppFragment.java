/*
 * Dialog fragment that offers to open a sample spreadsheet so the user can choose a default app
 * for it. onCreateView inflates the layout, confirms that five required children exist and keeps
 * the root and two of them in a binding. onViewCreated then gives the close icon a listener with
 * code 0, which dismisses, and the action text one with code 1, which launches the sample.
 */
package app.files;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bindings.DefaultAppBinding;
import dialogs.BaseDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import views.ViewFinder;

public final class DefaultAppFragment extends BaseDialogFragment {
    public DefaultAppBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached, so this method returns the root itself.
        View view = getLayoutInflater().inflate(2131492962, null, false);
        // Holds the ID currently being checked, so a failed lookup reports the first missing
        // child.
        int missingId = 2131296420;
        TextView actionText = (TextView) ViewFinder.findChildView(2131296420, view);
        if (actionText != null) {
            missingId = 2131296571;
            if (ViewFinder.findChildView(2131296571, view) != null) {
                missingId = 2131296696;
                ImageView closeIcon = (ImageView) ViewFinder.findChildView(2131296696, view);
                if (closeIcon != null) {
                    missingId = 2131296715;
                    if (ViewFinder.findChildView(2131296715, view) != null) {
                        missingId = 2131296873;
                        if (ViewFinder.findChildView(2131296873, view) != null) {
                            RelativeLayout root = (RelativeLayout) view;
                            // Two of the five checked children are only verified here and are not
                            // stored in the binding.
                            this.binding = new DefaultAppBinding(6, root, actionText, closeIcon);
                            return root;
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/name form for the error
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // binding is only set by onCreateView, so it stays null if that method failed; the Kotlin
        // helper then throws UninitializedPropertyAccessException and the throw null below is
        // never reached.
        DefaultAppBinding defaultAppBinding = this.binding;
        if (defaultAppBinding != null) {
            ((ImageView) defaultAppBinding.closeView).setOnClickListener(new DefaultAppClickListener(this, 0));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        DefaultAppBinding currentBinding = this.binding;
        if (currentBinding != null) {
            ((TextView) currentBinding.actionView).setOnClickListener(new DefaultAppClickListener(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
