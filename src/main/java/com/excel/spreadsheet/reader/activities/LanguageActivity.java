/*
 * Shows the language picker: a list of ten languages with their codes, a confirm button, a back
 * button and a native ad. onCreate checks and binds the layout. It then replaces the shared
 * LanguageList.languages with a fresh list built from localized names and attaches an
 * OptionsAdapter to a vertical RecyclerView. The adapter's static currentLanguage is seeded from
 * the saved "language" preference, "en" by default, and then the adapter is refreshed. The
 * "first_open" flag decides whether the back button is shown, and the same flag is passed to the
 * confirm listener.
 */
package com.excel.spreadsheet.reader.activities;

import workers.ViewHelper;


import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.excel.spreadsheet.reader.MyApplication;

import app.camera.LanguageConfirmListener;
import app.camera.OptionsAdapter;

import java.util.ArrayList;

import app.ads.NativeAdHolder;

import analytics.Analytics;

import common.LanguageItem;
import common.LanguageList;

import app.files.BaseActivity;

import bindings.ActivitySelectFileBinding;


import kotlin.jvm.internal.Intrinsics;

import app.eventbus.AdLoadingController;

import kotlin.collections.CollectionsKt;

import config.AppConfig;

import listeners.ClickAction;

public final class LanguageActivity extends BaseActivity {
    public static final int DEFAULT_INT = 0;
    public ActivitySelectFileBinding binding;
    /**
     * Set once in onCreate. Every read below checks it for null and throws
     * UninitializedPropertyAccessException naming "mAdapter" if it is unset.
     */
    public OptionsAdapter mAdapter;

    /**
     * Returns the binding set in onCreate, or throws UninitializedPropertyAccessException naming
     * "binding" if it is called earlier.
     */
    public final ActivitySelectFileBinding getBinding() {
        ActivitySelectFileBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Each required child is looked up in order, with i tracking the current id, so a missing
        // view is reported by name in the exception at the end.
        View viewInflate = getLayoutInflater().inflate(2131492901, null, false);
        int i = 2131296372;
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131296372);
        if (backButton != null) {
            i = 2131296662;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(viewInflate, 2131296662);
            if (frameLayout != null) {
                i = 2131296800;
                View includedView = ViewBindings.findChildViewById(viewInflate, 2131296800);
                if (includedView != null) {
                    // The included layout is wrapped with ViewHelper.bind and handed to the
                    // binding as one object, not as separate views.
                    ViewHelper viewBinding = ViewHelper.bind(includedView);
                    RelativeLayout relativeLayout = (RelativeLayout) viewInflate;
                    i = 2131296889;
                    ImageView confirmButton = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131296889);
                    if (confirmButton != null) {
                        i = 2131296966;
                        RecyclerView languageRecycler = (RecyclerView) ViewBindings.findChildViewById(viewInflate, 2131296966);
                        if (languageRecycler != null) {
                            i = 2131296989;
                            if (((RelativeLayout) ViewBindings.findChildViewById(viewInflate, 2131296989)) != null) {
                                i = 2131296990;
                                if (((RelativeLayout) ViewBindings.findChildViewById(viewInflate, 2131296990)) != null) {
                                    i = 2131297166;
                                    if (((TextView) ViewBindings.findChildViewById(viewInflate, 2131297166)) != null) {
                                        i = 2131297181;
                                        View divider = ViewBindings.findChildViewById(viewInflate, 2131297181);
                                        if (divider != null) {
                                            // Only the views used later are kept; the two
                                            // RelativeLayouts and the TextView checked below are
                                            // verified but not stored.
                                            this.binding = new ActivitySelectFileBinding(relativeLayout, backButton, frameLayout, viewBinding, confirmButton, languageRecycler, divider, 3);
                                            setContentView((RelativeLayout) getBinding().root);
                                            MyApplication myApplication = MyApplication.instance;
                                            // Logged on each onCreate of this activity, after the
                                            // content view is set.
                                            Analytics.logEvent("screen_language");
                                            ArrayList languageList = LanguageList.languages;
                                            // Display names come from string resources, so they
                                            // follow the current locale, while the codes below
                                            // stay fixed. Each getString result is checked, and a
                                            // null would throw naming "getString(...)".
                                            String englishName = getString(2131886291);
                                            Intrinsics.checkNotNullExpressionValue(englishName, "getString(...)");
                                            String germanName = getString(2131886347);
                                            Intrinsics.checkNotNullExpressionValue(germanName, "getString(...)");
                                            String frenchName = getString(2131886343);
                                            Intrinsics.checkNotNullExpressionValue(frenchName, "getString(...)");
                                            String portugueseName = getString(2131886597);
                                            Intrinsics.checkNotNullExpressionValue(portugueseName, "getString(...)");
                                            String arabicName = getString(2131886146);
                                            Intrinsics.checkNotNullExpressionValue(arabicName, "getString(...)");
                                            String spanishName = getString(2131886706);
                                            Intrinsics.checkNotNullExpressionValue(spanishName, "getString(...)");
                                            String koreanName = getString(2131886394);
                                            Intrinsics.checkNotNullExpressionValue(koreanName, "getString(...)");
                                            String japaneseName = getString(2131886392);
                                            Intrinsics.checkNotNullExpressionValue(japaneseName, "getString(...)");
                                            String hindiName = getString(2131886374);
                                            Intrinsics.checkNotNullExpressionValue(hindiName, "getString(...)");
                                            String bengaliName = getString(2131886159);
                                            Intrinsics.checkNotNullExpressionValue(bengaliName, "getString(...)");
                                            // The shared static list is replaced on each onCreate,
                                            // not appended to. Every visit therefore leaves
                                            // exactly ten entries, always in this order, starting
                                            // with English and ending with Bengali.
                                            LanguageList.languages = CollectionsKt.arrayListOf(new LanguageItem[]{
                                                    new LanguageItem(englishName, "en"), new LanguageItem(germanName, "de"),
                                                    new LanguageItem(frenchName, "fr"), new LanguageItem(portugueseName, "pt"),
                                                    new LanguageItem(arabicName, "ar"), new LanguageItem(spanishName, "es"),
                                                    new LanguageItem(koreanName, "ko"), new LanguageItem(japaneseName, "ja"),
                                                    new LanguageItem(hindiName, "hi"), new LanguageItem(bengaliName, "bn")});

                                            AppConfig itemCallback = new AppConfig(13);
                                            LanguageActivity listener = this;

                                            // The adapter receives this activity and the AppConfig
                                            // object built just above.
                                            this.mAdapter = new OptionsAdapter(listener, itemCallback);
                                            // The flag defaults to true when the key has never
                                            // been written. PurchaseActivity.onCreate writes
                                            // false, so this reads true only until the purchase
                                            // screen has been opened once.
                                            boolean z = Analytics.getContext().getSharedPreferences("OPEN_APP", 0).getBoolean("first_open", true);
                                            ActivitySelectFileBinding activitySelectFileBinding = getBinding();
                                            // GONE (8) on a first open and VISIBLE (0) afterwards,
                                            // so on the first run the user cannot go back from
                                            // this screen.
                                            int visibility = z ? 8 : 0;
                                            ImageView backIcon = (ImageView) activitySelectFileBinding.backButton;
                                            backIcon.setVisibility(visibility);
                                            RecyclerView recyclerView = (RecyclerView) getBinding().recyclerView;
                                            // Orientation 1 is vertical and the list is not
                                            // reversed.
                                            recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
                                            OptionsAdapter currentAdapter = this.mAdapter;
                                            // The adapter assigned above is re-read through a null
                                            // check before it is attached.
                                            if (currentAdapter == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                                throw null;
                                            }
                                            ((RecyclerView) getBinding().recyclerView).setAdapter(currentAdapter);
                                            OptionsAdapter optionAdapter = this.mAdapter;
                                            if (optionAdapter == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                                throw null;
                                            }
                                            Context context = Analytics.getContext();
                                            // The stored code defaults to "en" when nothing has
                                            // been saved. For example, a saved "fr" makes the
                                            // adapter treat French as the current choice.
                                            String strValueOf = String.valueOf(context.getSharedPreferences("language_pref", 0).getString("language", "en"));
                                            OptionsAdapter.currentLanguage = strValueOf;
                                            // The adapter was attached before currentLanguage was
                                            // set, so this refresh makes the rows reflect the
                                            // saved language.
                                            optionAdapter.notifyDataSetChanged();
                                            ((ImageView) getBinding().confirmButton).setOnClickListener(new LanguageConfirmListener(z, this));
                                            ((ImageView) getBinding().backButton).setOnClickListener(new ClickAction(this, 6));
                                            AdLoadingController adListener = new AdLoadingController(listener, 26);

                                            // The native ad is requested into the ad container,
                                            // with the AdLoadingController built above as its
                                            // listener.
                                            NativeAdHolder.load(listener, (FrameLayout) getBinding().adContainer, adListener);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; the message names the resource id held in
        // i.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}
