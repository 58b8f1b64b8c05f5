/*
 * One TextWatcher serves several screens. The mode fixed at construction picks the branch in each
 * callback and the type the target is cast to. Mode 0 writes a length counter into a TextView.
 * Mode 1 filters a MainActivity's file list by name. Mode 2 enables a PDFViewEditorActivity's
 * search arrows and drops a stale search result. Mode 3 runs an AppActivity's application find. A
 * target of the wrong type throws ClassCastException when that mode's cast runs.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.artifex.mupdfdemo.SearchTaskResult;
import com.excel.spreadsheet.reader.activities.MainActivity;
import com.excel.spreadsheet.reader.activities.PDFViewEditorActivity;
import com.excel.spreadsheet.reader.activities.office.AppActivity;
import com.wxiwei.office.macro.Application;

import java.io.File;
import java.util.ArrayList;

import app.files.FileUtils;

import fragments.FileListFragment;

import kotlin.text.StringsKt;

public final class MultiTextWatcher implements TextWatcher {
    /**
     * Modes 0 to 3 have behavior; any other value makes every callback do nothing.
     */
    public final int mode;

    /**
     * KeyEvent.Callback is a type that both a TextView and an activity implement, so one field can
     * hold either; each mode casts it.
     */
    public final KeyEvent.Callback target;

    public MultiTextWatcher(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private final void onRangeChanged(int start, int before, int count, CharSequence text) {
    }

    private final void onInsert(int start, int before, int count, CharSequence text) {
    }

    private final void onDelete(int start, int before, int count, CharSequence text) {
    }

    private final void onReplace(int start, int before, int count, CharSequence text) {
    }

    private final void onCommit(int start, int before, int count, CharSequence text) {
    }

    private final void onUpdate(int start, int before, int count, CharSequence text) {
    }

    private final void beforeEdit(Editable editable) {
    }

    private final void afterEdit(Editable editable) {
    }


    @Override
    public final void afterTextChanged(Editable s) {
        switch (mode) {
            case 0:
            default:
                break;

            case 1: {
                if (s != null) {
                    int length = s.length();
                    MainActivity activity = (MainActivity) target;
                    // Empty or whitespace-only text counts as no search: the clear button is
                    // hidden and the home fragment's list is reset.
                    if (length == 0 || StringsKt.isBlank(s)) {
                        activity.getBinding().btnClearSearch.setVisibility(View.INVISIBLE);
                        FileListFragment homeFragment = activity.getHomeFragment();
                        // A null home fragment leaves only the button change.
                        if (homeFragment != null) {
                            homeFragment.resetList(homeFragment.getBinding().emptyLayout);
                        }
                    } else {
                        // Otherwise the list shows the files in FileUtils.foundFiles whose names
                        // contain the text, ignoring case. For example, "rep" keeps "Report.xlsx".
                        // Each element is cast to File.
                        activity.getBinding().btnClearSearch.setVisibility(View.VISIBLE);
                        FileListFragment homeFragment2 = activity.getHomeFragment();
                        if (homeFragment2 != null) {
                            ArrayList fileList = FileUtils.foundFiles;
                            ArrayList filteredFiles = new ArrayList();
                            for (Object next : fileList) {
                                File file = (File) next;
                                String fileName = file.getName();
                                Intrinsics.checkNotNullExpressionValue(fileName, "getName(...)");
                                if (StringsKt.contains(fileName, s.toString(), true)) {
                                    filteredFiles.add(next);
                                }
                            }
                            LinearLayout parentView = homeFragment2.getBinding().infoLayout;
                            Intrinsics.checkNotNullParameter(parentView, "view");
                            homeFragment2.getListController().setFilesAndToggleEmpty(filteredFiles, parentView);
                        }
                    }
                }
                break;
            }

            case 2: {
                Intrinsics.checkNotNullParameter(s, "s");
                // Any non-empty text, spaces included, enables both arrows. Empty text disables
                // them.
                boolean hasText = s.toString().length() > 0;
                PDFViewEditorActivity activity2 = (PDFViewEditorActivity) target;
                ImageButton searchBack = activity2.getBinding().searchBack;
                Intrinsics.checkNotNullExpressionValue(searchBack, "searchBack");
                searchBack.setEnabled(hasText);
                ImageButton searchForward = activity2.getBinding().searchForward;
                Intrinsics.checkNotNullExpressionValue(searchForward, "searchForward");
                searchForward.setEnabled(hasText);
                // Both arrows get the same near-white tint, whether enabled or not.
                searchBack.setColorFilter(Color.argb(255, 250, 250, 250));
                searchForward.setColorFilter(Color.argb(255, 250, 250, 250));
                // With no cached result, or one whose text matches the binding's search box (not
                // s), the method returns here. Otherwise the result is cleared and the reader
                // view's children are set up again.
                if (SearchTaskResult.get() == null || Intrinsics.areEqual(activity2.getBinding().searchText.getText().toString(), SearchTaskResult.get().txt)) {
                    return;
                }
                SearchTaskResult.set(null);
                activity2.getBinding().readerView.resetupChildren();
                break;
            }

            // Every change runs a find with the whole current text. String.valueOf turns a null
            // into "null".
            case 3:
                Application app = ((AppActivity) target).application;
                if (app != null) {
                    app.find(String.valueOf(s));
                } else {
                    // An unset application throws Kotlin's uninitialized-property exception; the
                    // throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("application");
                    throw null;
                }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int after, int count) {
        switch (mode) {
            case 0:
            default:
                break;

            case 1: {
                break;
            }

            // There is no break, so execution falls through into case 3, which is empty.
            case 2: {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            case 3: {
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0: {
                // The counter shows the current length over 500. For example, 42 characters shows
                // "42/500". Nothing here limits the input length.
                String s2 = s.length() + "/500";
                ((TextView) target).setText(s2);
                break;
            }

            case 1: {
                break;
            }

            case 2: {
                // Throws when s is null; the callback does nothing else.
                Intrinsics.checkNotNullParameter(s, "s");
                break;
            }

            case 3: {
                break;
            }

            default: {
                // The copy of appcompat SearchView's own query watcher that stood here read the
                // widget's private fields; no caller builds this watcher for a SearchView.
                break;
            }
        }
    }
}
