/*
 * Non-cancelable dialog that shows a timed progress count from 1 to 99 percent. The constructor
 * inflates the layout, checks five required children, stores them in a binding and registers show
 * and dismiss listeners. When the dialog appears, the show listener posts the dialog itself to a
 * main-thread handler, and run reposts itself every 66 ms, updating the text and the bar, until
 * the count reaches 99.
 */
package app.files;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import dialog.ProgressDialogBinding;
import views.ViewFinder;

public final class ProgressDialog2 extends Dialog implements Runnable {
    /**
     * Only run changes this, and it is never reset here, so a dialog shown again continues from
     * the value it reached before.
     */
    public int progress;
    public Function0 dismissCallback;
    /**
     * Bound to the main looper so run touches views on the UI thread regardless of which thread
     * creates the dialog.
     */
    public final Handler handler;
    public final ProgressDialogBinding binding;

    public ProgressDialog2(Context context) {
        super(context);
        Looper mainLooper = Looper.getMainLooper();
        this.handler = new Handler(mainLooper);
        View view = LayoutInflater.from(context).inflate(2131492949, null, false);
        // Holds the ID currently being checked, so a failed lookup reports the first missing
        // child.
        int missingId = 2131296375;
        ImageView iconView = (ImageView) ViewFinder.findChildView(2131296375, view);
        if (iconView != null) {
            missingId = 2131296483;
            if (ViewFinder.findChildView(2131296483, view) != null) {
                missingId = 2131296799;
                TextView firstText = (TextView) ViewFinder.findChildView(2131296799, view);
                if (firstText != null) {
                    missingId = 2131296956;
                    ProgressBar progressBar = (ProgressBar) ViewFinder.findChildView(2131296956, view);
                    if (progressBar != null) {
                        missingId = 2131297166;
                        TextView secondText = (TextView) ViewFinder.findChildView(2131297166, view);
                        if (secondText != null) {
                            RelativeLayout root = (RelativeLayout) view;
                            this.binding = new ProgressDialogBinding(6, root, iconView, firstText, progressBar, secondText);
                            setContentView(root);
                            Window window = getWindow();
                            if (window != null) {
                                // ColorDrawable(0) is fully transparent, so only the layout's own
                                // background shows.
                                window.setBackgroundDrawable(new ColorDrawable(0));
                            }
                            // Back presses and outside touches cannot close it; it ends only
                            // through dismiss.
                            setCancelable(false);
                            setOnShowListener(new ProgressDialogShowListener(this));
                            setOnDismissListener(new DialogDismissListener(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; the message names the first missing view by
        // resource name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    // Advances the shown progress by one percent every 66 ms until it reaches 99.
    @Override
    public final void run() {
        int current = this.progress;
        // At 99 no repost is made, which ends the chain. Starting from 0, ticks at 0, 66, 132 ms
        // set 1, 2, 3; 99 is set at 98 × 66 = 6468 ms, and the next tick posts nothing.
        if (current < 99) {
            this.progress++;
            ((TextView) this.binding.messageView).setText(getContext().getString(2131886403) + "(" + this.progress + "%)...");
            ((ProgressBar) this.binding.progressView).setProgress(this.progress);
            this.handler.postDelayed(this, 66L);
        }
    }
}
