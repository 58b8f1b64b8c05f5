/*
 * Shows a loaded native ad as a medium card inside a given container, replacing whatever the
 * container held, after telling the callback that the ad is ready.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.excel.spreadsheet.reader.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.eventbus.AdLoadingController;

public final class NativeAdCardInflater implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final AdStatusCallback callback;
    public final FrameLayout container;

    public NativeAdCardInflater(AdLoadingController callback, Activity activity, FrameLayout container) {
        this.callback = callback;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The callback gets onAdReady before the activity check, so it fires even when the ad is
        // then discarded.
        callback.onAdReady();
        Activity activity = this.activity;
        // An activity that is gone or being recreated gets no view; the ad is destroyed instead.
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            nativeAd.destroy();
            return;
        }
        if (nativeAd != null) {
            // Paid events for this ad go to MultiModeHandler with type 2.
            nativeAd.setOnPaidEventListener(new MultiModeHandler(2));
        }
        View adCard = (CardView) activity.getLayoutInflater().inflate(R.layout.layout_native_medium_ad, (ViewGroup) null);
        NativeAdHolder.populateNativeAdView(nativeAd, (NativeAdView) adCard.findViewById(R.id.ad_view));
        ViewGroup viewGroup = this.container;
        // Emptying the container first leaves only the new card in it.
        viewGroup.removeAllViews();
        viewGroup.addView(adCard);
    }
}
