/*
 * Shows a folder browser rooted at the external storage directory, with a back button and a
 * banner. onCreate inflates the layout, checks every required child view, builds the binding and
 * hands this activity to the FileBrowser. onResume loads the root folder the first time it finds
 * the browser uninitialized and storage permission granted. Back presses walk up one parent folder
 * at a time through navigateTo, and they leave the screen only when the browser's current path
 * equals the root path. Every member reaches the browser through getBinding, which throws if
 * onCreate has not yet set the binding.
 */
package com.excel.spreadsheet.reader.activities;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.excel.spreadsheet.reader.widgets.FileBrowser;

import java.io.File;

import app.ads.ScreenTracker;

import databinding.ActivityFileBrowserBinding;

import listeners.ClickAction;

import app.files.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FileBrowserActivity extends BaseActivity {
    public ActivityFileBrowserBinding binding;
    /**
     * Root path, read once when the activity object is built. It is both the starting folder and
     * the stopping point for back navigation, where it is compared as a string with getCurrentURL.
     */
    public final String baseURL = Environment.getExternalStorageDirectory().getPath();

    // Lets other classes run the default back handling, bypassing the override below.
    public static void superOnBackPressed(FileBrowserActivity activity) {
        activity.callSuperOnBackPressed();
    }

    /**
     * Returns the binding set in onCreate. Any call before that throws
     * UninitializedPropertyAccessException naming "binding" rather than returning null.
     */
    public final ActivityFileBrowserBinding getBinding() {
        ActivityFileBrowserBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onBackPressed() {
        String parent;
        // Only an exact string match with baseURL leaves the screen through the default handling.
        // Any other path is treated as a subfolder and walked upward.
        if (Intrinsics.areEqual(((FileBrowser) getBinding().fileBrowser).getCurrentURL(), this.baseURL)) {
            super.onBackPressed();
            return;
        }
        String currentURL = ((FileBrowser) getBinding().fileBrowser).getCurrentURL();
        // For example, at "/storage/emulated/0/Docs" the parent is "/storage/emulated/0", and that
        // folder is opened next. A path with no parent makes getParent return null, so the press
        // is ignored and the screen stays open.
        if ((parent = new File(currentURL).getParent()) == null) {
            return;
        }
        ((FileBrowser) getBinding().fileBrowser).navigateTo(parent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Each required child is looked up in turn, and i always holds the id being checked. If
        // any lookup returns null, the exception at the end names that resource. Some views are
        // only checked for presence and are not kept in the binding.
        View viewInflate = getLayoutInflater().inflate(2131492897, null, false);
        int i = 2131296331;
        if (((LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131296331)) != null) {
            i = 2131296372;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131296372);
            if (backButton != null) {
                i = 2131296376;
                FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(viewInflate, 2131296376);
                if (bannerContainer != null) {
                    i = 2131296638;
                    FileBrowser fileBrowser = (FileBrowser) ViewBindings.findChildViewById(viewInflate, 2131296638);
                    if (fileBrowser != null) {
                        i = 2131296989;
                        if (((RelativeLayout) ViewBindings.findChildViewById(viewInflate, 2131296989)) != null) {
                            i = 2131297166;
                            if (((TextView) ViewBindings.findChildViewById(viewInflate, 2131297166)) != null) {
                                i = 2131297181;
                                View firstDivider = ViewBindings.findChildViewById(viewInflate, 2131297181);
                                if (firstDivider != null) {
                                    i = 2131297214;
                                    if (((TextView) ViewBindings.findChildViewById(viewInflate, 2131297214)) != null) {
                                        i = 2131297244;
                                        View secondDivider = ViewBindings.findChildViewById(viewInflate, 2131297244);
                                        if (secondDivider != null) {
                                            this.binding = new ActivityFileBrowserBinding((RelativeLayout) viewInflate, backButton, bannerContainer, fileBrowser, firstDivider, secondDivider, 6);
                                            // This must follow the assignment above, because
                                            // getBinding throws while the binding is still unset.
                                            setContentView((RelativeLayout) getBinding().root);
                                            ((FileBrowser) getBinding().fileBrowser).setActivity(this);
                                            // A browser that already reports itself initialized is
                                            // sent straight to the root. Otherwise the first load
                                            // waits for onResume and its permission check.
                                            if (((FileBrowser) getBinding().fileBrowser).getInitialized()) {
                                                ((FileBrowser) getBinding().fileBrowser).navigateTo(this.baseURL);
                                            }
                                            ((ImageView) getBinding().backButton).setOnClickListener(new ClickAction(this, 5));
                                            // The banner is requested last, after the content view
                                            // and the listeners are in place.
                                            ScreenTracker.loadBanner(this);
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
        // Reached only when a lookup returned null; getResourceName turns the id held in i into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The recycler view is set up and the root loaded only once, on the first resume where the
        // browser is not yet initialized and storage access is granted; later resumes keep the
        // current folder.
        if (((FileBrowser) getBinding().fileBrowser).getInitialized() || !app.files.FileUtils.hasStoragePermission(this)) {
            return;
        }
        ((FileBrowser) getBinding().fileBrowser).initRecyclerView();
        ((FileBrowser) getBinding().fileBrowser).navigateTo(this.baseURL);
    }

    /**
     * Runs the base back handling directly and skips the folder walk in onBackPressed;
     * superOnBackPressed reaches it from outside the class.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
