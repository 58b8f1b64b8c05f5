package app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.excel.spreadsheet.reader.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Native ads: loads a small native ad into a container, and binds an ad's assets into the
 * NativeAdView of an ad card. nativeAd holds an ad loaded ahead for a later screen.
 */
public abstract class NativeAdHolder {
    public static NativeAd nativeAd;

    public static void load(Activity activity, FrameLayout container, AdStatusCallback callback) {
        // The small inflater puts the ad into the container and reports to the callback. Load
        // failures reach the same callback through the listener of kind 2.
        new AdLoader.Builder(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
                .forNativeAd(new NativeAdSmallInflater(activity, container, callback))
                .withAdListener(new AdLoadFailureListener(callback, 2))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** Headline, body, call to action and icon; an asset the ad lacks hides its view. */
    public static void populateNativeAdView(NativeAd ad, NativeAdView adView) {
        TextView headline = adView.findViewById(R.id.primary);
        TextView body = adView.findViewById(R.id.body);
        TextView callToAction = adView.findViewById(R.id.cta);
        ImageView icon = adView.findViewById(R.id.icon);
        headline.setText(ad.getHeadline());
        adView.setHeadlineView(headline);
        body.setText(ad.getBody());
        // INVISIBLE keeps the layout's space for a missing body or call to action. A missing icon
        // is GONE and frees its space.
        body.setVisibility(ad.getBody() == null ? View.INVISIBLE : View.VISIBLE);
        adView.setBodyView(body);
        callToAction.setText(ad.getCallToAction());
        callToAction.setVisibility(ad.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);
        adView.setCallToActionView(callToAction);
        if (ad.getIcon() == null) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageDrawable(ad.getIcon().getDrawable());
            icon.setVisibility(View.VISIBLE);
        }
        adView.setIconView(icon);
        // setNativeAd comes last, after each asset view is registered, so the SDK tracks clicks on
        // the views set above.
        adView.setNativeAd(ad);
    }
}
