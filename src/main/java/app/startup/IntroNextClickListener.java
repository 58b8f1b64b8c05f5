/*
 * Click handler that sends a Next tap to IntroPageFragment.advance; variant 0 and every other
 * variant lead to the same call.
 */
package app.startup;

import android.view.View;

public final class IntroNextClickListener implements View.OnClickListener {
    public final int variant;
    public final IntroPageFragment page;

    public IntroNextClickListener(IntroPageFragment page, int variant) {
        this.variant = variant;
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0: {
                this.page.advance();
                return;
            }
            default: {
                this.page.advance();
                return;
            }
        }
    }
}
