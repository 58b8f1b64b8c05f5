package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.excel.spreadsheet.reader.activities.office.AppActivity;

/** Animator listener told apart by kind. Kind 7 (office viewer): hides the middle row at the end. */
public final class HideAnimationListener extends AnimatorListenerAdapter {
    public final Object owner;
    public final int kind;

    public HideAnimationListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The cast happens only inside this branch, so only kind 7 needs an AppActivity owner.
        // Every other kind does nothing at the end.
        if (kind == 7) {
            ((AppActivity) owner).binding.middleRow.setVisibility(View.GONE);
        }
    }
}
