package dialogs;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Base of the app's bottom-sheet dialogs (file details, default-app offer). */
public class BaseDialogFragment extends BottomSheetDialogFragment {
}
