package listeners;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Ref;

import app.camera.OptionsAdapter;
import common.LanguageItem;

/**
 * One click listener for several owners, told apart by kind. Kind 5 (FileListAdapter row): hands
 * the row's file (second) to the adapter's (first) row callback. Kind 8 (office menu conversion):
 * marks the conversion as cancelled (second) and closes the progress dialog (first). Kind 6
 * (language list): the row's language (second) becomes the selected one in the adapter (first).
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ItemClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // Kinds other than 5, 6 and 8 do nothing. For the handled kinds, first and second must
        // have the types that kind casts them to.
        switch (kind) {
            case 5:
                ((browser.FileListAdapter) first).getListener().onItemClick((java.io.File) second);
                break;
            case 6:
                // currentLanguage is static, so every OptionsAdapter sees the new choice. The
                // refresh that follows redraws the rows so the mark moves.
                OptionsAdapter.currentLanguage = ((LanguageItem) second).code;
                ((OptionsAdapter) first).notifyDataSetChanged();
                break;
            case 8:
                ((Ref.BooleanRef) second).element = true;
                ((Dialog) first).dismiss();
                break;
        }
    }
}
