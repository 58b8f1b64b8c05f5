/*
 * Handles the confirm click of a go-to-page dialog. It dismisses the dialog, then lower-cases and
 * trims the typed text. Empty text queues a warning message bar. Digits-only text becomes a
 * zero-based page index for the activity's Application. To show the bar, it walks up from the
 * clicked view to find a host, inflates the bar's layout and hands the bar's callback record to
 * the shared ViewHelper queue under that helper's lock.
 */
package app.office.actions;

import workers.ViewHelper;

import snackbar.ManagerCallback;
import snackbar.MessageBar;
import snackbar.SnackbarRecord;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.excel.spreadsheet.reader.activities.office.AppActivity;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.wxiwei.office.macro.Application;

import androidx.appcompat.app.AlertDialog;

import compat.DurationCompat;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class GotoPageClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final EditText pageInput;
    public final Activity activity;
    public final AppActivity appActivity;

    public GotoPageClickListener(AlertDialog dialog, EditText editText, Activity activity, AppActivity appActivity) {
        this.dialog = dialog;
        this.pageInput = editText;
        this.activity = activity;
        this.appActivity = appActivity;
    }

    @Override
    public final void onClick(View it) {

        AlertDialog dialog = this.dialog;
        EditText pageNumberInput = this.pageInput;
        Context context = this.activity;
        AppActivity app = this.appActivity;
        // Dismissing first closes the dialog whatever the input turns out to be, including empty
        // or non-numeric text.
        dialog.dismiss();


        String pageNumber = pageNumberInput.getText().toString();
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String lowercaseStr = pageNumber.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowercaseStr, "toLowerCase(...)");
        // trims leading and trailing whitespace
        int length = lowercaseStr.length() - 1;
        int start = 0;
        boolean startFound = false;
        while (start <= length) {
            // A character counts as blank when its code is at most 32. Example: " 12 " gives start
            // 1, and length falls from 3 to 2, so the substring is "12". Empty or all-blank text
            // leaves start past length and yields "".
            boolean empty = Intrinsics.compare((int) lowercaseStr.charAt(!startFound ? start : length), 32) <= 0;
            if (startFound) {
                if (!empty) {
                    break;
                }
                length--;
            } else if (empty) {
                start++;
            } else {
                startFound = true;
            }
        }
        String pageNum = lowercaseStr.subSequence(start, length + 1).toString();

        if (TextUtils.isEmpty(pageNum)) {
            String warningText = context.getString(2131886533);

            // shows a short message bar with the warning under the nearest suitable parent view
            int[] styleAttrs = MessageBar.STYLE_ATTRS;
            // The walk stops at the first CoordinatorLayout or at the FrameLayout whose id is
            // android.R.id.content. Any other FrameLayout is kept as a fallback, and each higher
            // one replaces it. The loop ends when a parent is not a View.
            ViewGroup parentGroup = null;
            do {
                if (it instanceof CoordinatorLayout) {
                    parentGroup = (ViewGroup) it;
                    break;
                }
                if (it instanceof FrameLayout) {
                    if (it.getId() == android.R.id.content) {
                        parentGroup = (ViewGroup) it;
                        break;
                    }
                    parentGroup = (ViewGroup) it;
                }
                if (it != null) {
                    ViewParent parent = it.getParent();
                    if (parent instanceof View) {
                        it = (View) parent;
                    } else {
                        it = null;
                    }
                }
            } while (it != null);
            // Reached only when no CoordinatorLayout or FrameLayout lies on the path from the
            // clicked view to the top.
            if (parentGroup == null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }
            Context barContext = parentGroup.getContext();
            LayoutInflater inflater = LayoutInflater.from(barContext);
            TypedArray array = barContext.obtainStyledAttributes(MessageBar.STYLE_ATTRS);
            // -1 marks an attribute the theme does not define. The first layout is used only when
            // both attributes are defined.
            int resourceId = array.getResourceId(0, -1);
            int resourceId1 = array.getResourceId(1, -1);
            array.recycle();
            SnackbarContentLayout layout = (SnackbarContentLayout) inflater.inflate(resourceId != -1
                    && resourceId1 != -1 ? 2131493016 : 2131492926, parentGroup, false);
            MessageBar bar = new MessageBar(barContext, parentGroup, layout, layout);
            ((SnackbarContentLayout) bar.view.getChildAt(0)).getMessageView().setText(warningText);
            bar.duration = -1;
            ViewHelper manager = ViewHelper.getInstance();
            int duration = bar.duration;
            // -2 is kept as it is. Any other value is passed to DurationCompat on API 29 and
            // later, together with the bar's accessibility manager.
            if (duration == -2) {
                duration = -2;
            } else if (Build.VERSION.SDK_INT >= 29) {
                duration = DurationCompat.getRecommendedTimeout(bar.accessibilityManager, duration);
            }
            ManagerCallback callback = bar.managerCallback;
            Object lock;
            lock = manager.lock;
            // Every path through this block returns, so an empty entry never reaches the page jump
            // below.
            synchronized (lock) {
                // When this bar's callback is already current, only its duration changes: pending
                // handler messages for it are removed and its timeout is scheduled again.
                if (manager.isCurrent(callback)) {
                    SnackbarRecord current = (SnackbarRecord) manager.current;
                    current.duration = duration;
                    ((Handler) manager.handler).removeCallbacksAndMessages(current);
                    manager.scheduleTimeout((SnackbarRecord) manager.current);
                    return;
                }
                SnackbarRecord next = (SnackbarRecord) manager.next;
                // An existing next record for the same callback is updated in place; otherwise a
                // new record replaces whatever was queued next.
                if (next != null && callback != null && next.callback.get() == callback) {
                    ((SnackbarRecord) manager.next).duration = duration;
                } else {
                    manager.next = new SnackbarRecord(duration, callback);
                }
                SnackbarRecord current = (SnackbarRecord) manager.current;
                // If a current record exists and cancel returns true, the method stops here and
                // leaves the new record queued as next. Otherwise current is cleared and showNext
                // runs.
                if (current != null && manager.cancel(current, 4)) {
                    return;
                }
                manager.current = null;
                manager.showNext();
                return;
            }
        }

        // Only digit text is used, so "-3", "2a" or "1.5" are ignored with no feedback.
        if (TextUtils.isDigitsOnly(pageNum)) {
            try {
                // The typed number is one-based: "5" becomes index 4 and "0" becomes -1. A value
                // beyond the int range makes parseInt throw, and the catch below prints it.
                int number = Integer.parseInt(pageNum) - 1;
                Application application = app.application;
                // An unset application throws Kotlin's UninitializedPropertyAccessException, a
                // RuntimeException, so it is caught and printed like a parse failure.
                if (application == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("application");
                    throw null;
                }
                application.gotoPageDoc(number, app.filePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
