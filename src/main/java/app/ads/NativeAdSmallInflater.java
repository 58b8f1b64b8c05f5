/*
 * Works like the card inflater but with the small layout: once a native ad loads, it reports
 * onAdReady, inflates layout_native_small_ad, binds the ad into its NativeAdView and places it in
 * the container.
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

public final class NativeAdSmallInflater implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final AdStatusCallback callback;
    public final FrameLayout container;

    public NativeAdSmallInflater(Activity activity, FrameLayout container, AdStatusCallback callback) {
        this.callback = callback;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        callback.onAdReady();
        Activity activity = this.activity;
        // This check comes after onAdReady; a destroyed, finishing or config-changing activity
        // gets no view, and the ad is destroyed.
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            nativeAd.destroy();
            return;
        }
        if (nativeAd != null) {
            // Paid events for this ad are reported through MultiModeHandler type 3.
            nativeAd.setOnPaidEventListener(new MultiModeHandler(3));
        }
        View adCard = (CardView) activity.getLayoutInflater().inflate(R.layout.layout_native_small_ad, (ViewGroup) null);
        NativeAdHolder.populateNativeAdView(nativeAd, (NativeAdView) adCard.findViewById(R.id.ad_view));
        ViewGroup viewGroup = this.container;
        // removeAllViews keeps a single ad card in the container even if loads repeat.
        viewGroup.removeAllViews();
        viewGroup.addView(adCard);
    }
}
