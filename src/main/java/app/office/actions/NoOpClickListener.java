package app.office.actions;

import android.view.View;

// Click listener with no action.

public final class NoOpClickListener implements View.OnClickListener {
    /**
     * Clicks are consumed with no effect.
     */
    @Override
    public final void onClick(View it) {
    }
}
