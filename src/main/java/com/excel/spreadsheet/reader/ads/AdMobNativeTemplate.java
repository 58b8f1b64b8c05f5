/*
 * A FrameLayout that inflates a native-ad layout chosen by an XML attribute, finds its headline,
 * body, rating, call-to-action, icon and container views, and fills them from a NativeAd. The
 * constructor inflates the layout into this view, so when the template itself is inflated from
 * XML, onFinishInflate can look the child views up and store them in the public fields.
 * setNativeAd uses those fields, so it must only be called after that lookup. It registers the
 * asset views with the NativeAdView, installs click listeners on the container, ad view and icon,
 * and sets the texts. It binds the ad to the NativeAdView last.
 */
package com.excel.spreadsheet.reader.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.excel.spreadsheet.reader.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;


import app.ads.AdTemplateButtonClickListener;
import app.ads.AdTemplateClickListener;
import app.ads.AdTemplateIconClickListener;
import ads.NativeAdStyle;

public class AdMobNativeTemplate extends FrameLayout {

    public NativeAdView nativeAdView;
    public TextView headlineView;
    public TextView bodyView;
    public RatingBar ratingBar;
    public TextView callToActionView;
    public ImageView iconView;
    public ConstraintLayout containerLayout;
    /**
     * Resource id of the layout inflated into this view, read once in the constructor from the
     * TemplateView styleable and never changed.
     */
    public final int layoutId;

    public AdMobNativeTemplate(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 0 of the styleable is read, and a fixed fallback layout id is used when the
        // attribute is absent. The TypedArray is recycled in finally, so it is released even if
        // reading the id throws.
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TemplateView, 0, 0);
        try {
            layoutId = styledAttributes.getResourceId(0, 2131492914);
        } finally {
            styledAttributes.recycle();
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as the root attaches the layout's views as children, which is
        // what lets the findViewById calls in onFinishInflate find them.
        inflater.inflate(layoutId, this);
    }

    public NativeAdView getNativeAdView() {
        return  nativeAdView;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Each lookup is cast to a concrete view type, so the layout needs views with these ids
        // and matching types; a layout without rating_bar makes the setEnabled call below throw a
        // NullPointerException.
        nativeAdView = (NativeAdView) findViewById(R.id.background);
        headlineView = (TextView) findViewById(R.id.primary);
        bodyView = (TextView) findViewById(R.id.body);
        ratingBar = (RatingBar) findViewById(R.id.rating_bar);
        ratingBar.setEnabled(true);
        ratingBar.setVisibility(View.VISIBLE);
        callToActionView = (TextView) findViewById(R.id.cta);
        iconView = (ImageView) findViewById(R.id.icon);
        containerLayout = (ConstraintLayout)findViewById(R.id.container);
    }

    /**
     * Populates {@link NativeAd} objects into a {@link NativeAdView}.
     *
     * @param nativeAd {@link NativeAd} object.
     */
    public void setNativeAd(NativeAd nativeAd) {
        nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        String headline = nativeAd.getHeadline();
        String body = nativeAd.getBody();
        String cta = nativeAd.getCallToAction();
        nativeAd.getStarRating();
        NativeAd.Image icon = nativeAd.getIcon();

        nativeAdView.setCallToActionView(iconView);
        nativeAdView.setCallToActionView(callToActionView);
        nativeAdView.setHeadlineView(headlineView);
        nativeAdView.setMediaView(null);
        bodyView.setVisibility(View.VISIBLE);

        String storeText = nativeAd.getStore();
        String advertiserText = nativeAd.getAdvertiser();
        // The body text view doubles as the store or advertiser asset. It becomes the store view
        // only when the store text is non-empty and the advertiser is empty. Otherwise it becomes
        // the advertiser view when the advertiser is non-empty; with both non-empty the advertiser
        // branch wins, and with both empty neither is registered.
        if (!TextUtils.isEmpty(storeText) && TextUtils.isEmpty(advertiserText)) {
            nativeAdView.setStoreView(bodyView);
        } else if (!TextUtils.isEmpty(advertiser)) {
            nativeAdView.setAdvertiserView(bodyView);
        }

        containerLayout.setOnClickListener(new AdTemplateClickListener(this));
        nativeAdView.setOnClickListener(new AdTemplateButtonClickListener(this));
        iconView.setOnClickListener(new AdTemplateIconClickListener(this));

        headlineView.setText(headline);
        callToActionView.setText(cta);
        callToActionView.setVisibility(View.VISIBLE);

        // Body text takes the place of the rating bar, which is hidden here even though
        // onFinishInflate made it visible.
        try {
            bodyView.setText(body);
            bodyView.setVisibility(VISIBLE);
            ratingBar.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no icon the view is hidden; an earlier ad's drawable is not cleared when the view
        // is hidden, and an ad with an icon shows the view again.
        if (icon != null) {
            iconView.setImageDrawable(icon.getDrawable());
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setVisibility(GONE);
        }

        // The ad is bound only after every asset view has been registered and filled, which is the
        // order NativeAdView expects.
        nativeAdView.setNativeAd(nativeAd);

    }

    public void setStyles(NativeAdStyle styles) {
        throw null;
    }
}
