/*
 * Shows the intro pages in a ViewPager backed by IntroPagerAdapter. The back key steps back one
 * page at a time, and only on the first page does it fall back to the default back handling.
 */
package com.excel.spreadsheet.reader.activities.opening;

import views.ViewFinder;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.startup.IntroPagerAdapter;
import app.startup.IntroListener;

import binding.ActivityIntroBinding;

import app.files.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class IntroActivity extends BaseActivity implements IntroListener {
    public ActivityIntroBinding binding;

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate assigns binding.
     */
    public final ActivityIntroBinding getBinding() {
        ActivityIntroBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    @Override
    public final void onBackPressed() {
        // On any page after the first, back moves one page left instead of leaving the screen; for
        // example, page 2 goes to page 1.
        if (((ViewPager) getBinding().viewPager).getCurrentItem() > 0) {
            ViewPager viewPager = (ViewPager) getBinding().viewPager;
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131492900, null, false);
        ViewPager pager = (ViewPager) ViewFinder.find(2131297249, view);
        // The pager is the only view the layout must contain; without it, creation stops with an
        // exception naming its resource.
        if (pager == null) {
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(2131297249));
            throw new NullPointerException(message);
        }
        RelativeLayout layout = (RelativeLayout) view;
        binding = new ActivityIntroBinding(26, layout, pager);
        setContentView((RelativeLayout) getBinding().root);
        ActivityIntroBinding current = getBinding();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        IntroPagerAdapter pagerAdapter = new IntroPagerAdapter(this, supportFragmentManager);
        ((ViewPager) current.viewPager).setAdapter(pagerAdapter);
    }
}
