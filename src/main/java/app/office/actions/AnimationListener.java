package app.office.actions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.internal.Intrinsics;

// Animator listener that only forwards start and end events to the default implementation.

public final class AnimationListener extends AnimatorListenerAdapter {
    @Override
    public final void onAnimationEnd(Animator animation) {
        // A null animation throws here. The adapter's own methods are empty, so the non-null check
        // is the only work done.
        Intrinsics.checkNotNullParameter(animation, "animation");
        super.onAnimationEnd(animation);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        super.onAnimationStart(animation);
    }
}
