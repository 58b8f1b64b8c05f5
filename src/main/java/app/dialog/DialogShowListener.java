/*
 * Posts an actions.DelayedAction built from the shown dialog and the value 8 to a new Handler,
 * with no delay.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Handler;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(final DialogInterface dialog) {
        new Handler().postDelayed(new actions.DelayedAction(dialog, 8), 0L);
    }

}
