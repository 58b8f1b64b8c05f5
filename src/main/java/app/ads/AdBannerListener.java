/*
 * Reacts to banner events for one AdView by toggling its LinearLayout container and reporting the
 * outcome to ScreenTracker.setAdVisibility. A load shows the container (visibility 0) and passes
 * false. A failed load or a click hides the container (visibility 8) and passes true, which makes
 * ScreenTracker hide the tv placeholder and the cardview.
 */
package app.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class AdBannerListener extends AdListener {

    public final AdView adView;
    public final LinearLayout container;
    public final Activity activity;


    public AdBannerListener(AdView adView, LinearLayout linearLayout, Activity activity) {
        this.adView = adView;
        this.container = linearLayout;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        this.container.setVisibility(8);
        ScreenTracker.setAdVisibility(true, this.activity);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        this.container.setVisibility(8);
        ScreenTracker.setAdVisibility(true, this.activity);
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // The paid-event listener is installed only after an ad has loaded, never on failure or
        // click.
        this.adView.setOnPaidEventListener(new MultiModeHandler(29));
        this.container.setVisibility(0);
        ScreenTracker.setAdVisibility(false, this.activity);
    }
}
