/*
 * Lets the user pick one file of a single document kind from the files already gathered in
 * FileUtils.foundFiles. onCreate inflates the layout, checks that each required view exists, and
 * wires the back and select buttons. It then reads the requested kind from the select_type extra,
 * creates the FileAdapter and attaches it to a vertical RecyclerView, and shows or hides the
 * native ad and banner areas from two stored flags. onResume rebuilds the adapter's list each time
 * the screen comes back: it filters by extension, sorts by a stored mode and toggles the
 * empty-state layout. onResume needs the adapter that onCreate creates, so onCreate must reach
 * that step first.
 */
package com.excel.spreadsheet.reader.activities.convert;

import workers.ViewHelper;

import views.ViewFinder;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.ComparatorFunction;
import app.media.ComparatorAdapter;

import com.excel.spreadsheet.reader.MyApplication;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import adapters.FileAdapter;

import app.ads.NativeAdHolder;

import kotlin.collections.CollectionsKt;

import app.files.FileUtils;

import kotlin.io.FilesKt;

import app.files.BaseActivity;

import bindings.ActivitySelectFileBinding;

import app.convert.SelectFileClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class SelectFileActivity extends BaseActivity {
    public static final int STABILITY;
    /**
     * Created in onCreate only after a valid select_type is read; onResume refills its files list
     * each time the screen resumes.
     */
    public FileAdapter adapter;
    public ActivitySelectFileBinding binding;
    /**
     * Kind of file to list, read from the select_type extra. -1 means no kind was supplied, which
     * makes onCreate finish the activity; onResume compares this value against 61, 63 and 64.
     */
    public int selectType = -1;

    static {
        STABILITY = 0;
    }

    /**
     * Returns the binding set in onCreate; calling it before that assignment throws
     * UninitializedPropertyAccessException instead of returning null.
     */
    public final ActivitySelectFileBinding getBinding() {
        ActivitySelectFileBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131492907, null, false);
        // i always holds the ID currently being looked up. When a lookup fails, the nested checks
        // fall out to the end of the method, and the exception names that exact missing view.
        int i = 2131296372;
        ImageView backButton = (ImageView) ViewFinder.find(2131296372, view);
        if (backButton != null) {
            i = 2131296421;
            AppCompatButton selectButton = (AppCompatButton) ViewFinder.find(2131296421, view);
            if (selectButton != null) {
                i = 2131296621;
                LinearLayout emptyLayout = (LinearLayout) ViewFinder.find(2131296621, view);
                if (emptyLayout != null) {
                    i = 2131296662;
                    FrameLayout adContainer = (FrameLayout) ViewFinder.find(2131296662, view);
                    if (adContainer != null) {
                        i = 2131296686;
                        // This card and the TextView checked further down only have to exist;
                        // neither is kept in the binding.
                        if ((CardView) ViewFinder.find(2131296686, view) != null) {
                            i = 2131296800;
                            View divider = ViewFinder.find(2131296800, view);
                            if (divider != null) {
                                ViewHelper.bind(divider);
                                i = 2131296969;
                                RecyclerView recyclerView = (RecyclerView) ViewFinder.find(2131296969, view);
                                if (recyclerView != null) {
                                    i = 2131296990;
                                    RelativeLayout bannerLayout = (RelativeLayout) ViewFinder.find(2131296990, view);
                                    if (bannerLayout != null) {
                                        i = 2131297166;
                                        if ((TextView) ViewFinder.find(2131297166, view) != null) {
                                            // Reached only when every lookup above succeeded; the
                                            // root view is cast to RelativeLayout, so the inflated
                                            // layout's root must be one.
                                            this.binding = new ActivitySelectFileBinding((RelativeLayout) view, backButton,
                                                    selectButton, emptyLayout, adContainer, recyclerView, bannerLayout, 4);
                                            setContentView((RelativeLayout) getBinding().root);
                                            ActivitySelectFileBinding backBinding = getBinding();
                                            // The same listener class serves both buttons; the
                                            // second argument (0 here, 1 for the select button)
                                            // picks which action it performs.
                                            SelectFileClickListener backListener = new SelectFileClickListener(this, 0);
                                            ((ImageView) backBinding.backButton).setOnClickListener(backListener);
                                            // Without a usable select_type the activity finishes
                                            // and returns before the adapter exists, so the list,
                                            // ads and select button are never set up.
                                            if ((selectType = getIntent().getIntExtra("select_type", -1)) == -1) {
                                                finish();
                                                return;
                                            }
                                            FileAdapter fileAdapter = new FileAdapter();
                                            fileAdapter.context = this;
                                            fileAdapter.files = new ArrayList<>();
                                            // The adapter starts with its own empty list, which
                                            // onResume later fills in place, and with
                                            // selectedPosition at -1, which is not a valid list
                                            // index.
                                            fileAdapter.selectedPosition = -1;
                                            this.adapter = fileAdapter;
                                            ActivitySelectFileBinding selectBinding = getBinding();
                                            SelectFileClickListener selectListener = new SelectFileClickListener(this, 1);
                                            ((AppCompatButton) selectBinding.selectButton).setOnClickListener(selectListener);
                                            FrameLayout adFrame = (FrameLayout) getBinding().adContainer;
                                            // Premium users and users who removed ads get no native ad
                                            adSetup: {
                                                // Both flags are read from the same preferences file
                                                // through the application context, and a missing key
                                                // counts as false. The edit() calls open editors
                                                // that are never committed, so nothing is written.
                                                try {
                                                    Context appContext = MyApplication.appContext;
                                                    SharedPreferences sharedPreferences = appContext.getSharedPreferences(appContext.getString(2131886131),
                                                            0);
                                                    sharedPreferences.edit();
                                                    boolean premium = sharedPreferences.getBoolean("Premium", false);
                                                    Context appContext1 = MyApplication.appContext;
                                                    SharedPreferences sharedPreferences1 = appContext1.getSharedPreferences(appContext1.getString(2131886131),
                                                            0);
                                                    sharedPreferences1.edit();
                                                    boolean adRemoved = sharedPreferences1.getBoolean("RemoveAd", false);
                                                    // Either flag hides the container with View.GONE (8)
                                                    // and leaves the labeled block, which skips the
                                                    // native ad.
                                                    if (premium) {
                                                        adFrame.setVisibility(8);
                                                        break adSetup;
                                                    }
                                                    if (adRemoved) {
                                                        adFrame.setVisibility(8);
                                                        break adSetup;
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                // Only a native ad already held in NativeAdHolder is
                                                // shown; when none is held, the container keeps
                                                // whatever the layout put in it.
                                                if (NativeAdHolder.nativeAd != null) {
                                                    View adCard = (CardView) getLayoutInflater()
                                                            .inflate(2131492915, null);
                                                    NativeAdView adView = (NativeAdView) adCard.findViewById(2131297236);
                                                    NativeAdHolder.populateNativeAdView(NativeAdHolder.nativeAd, adView);
                                                    // Clearing the container first keeps exactly one ad
                                                    // card in it.
                                                    adFrame.removeAllViews();
                                                    adFrame.addView(adCard);
                                                }
                                            }
                                            // The banner area follows the same two flags, this
                                            // time read through the activity's own context, and is
                                            // hidden if either is true; a failure here leaves the
                                            // banner visible.
                                            try {
                                                SharedPreferences sharedPreferences = getSharedPreferences(getString(2131886131),
                                                        0);
                                                sharedPreferences.edit();
                                                boolean premium = sharedPreferences.getBoolean("Premium", false);
                                                SharedPreferences sharedPreferences1 = getSharedPreferences(getString(2131886131),
                                                        0);
                                                sharedPreferences1.edit();
                                                boolean adRemoved = sharedPreferences1.getBoolean("RemoveAd", false);
                                                if (premium || adRemoved) {
                                                    ((RelativeLayout) getBinding().bannerLayout).setVisibility(8);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            ActivitySelectFileBinding listBinding = getBinding();
                                            // Orientation 1 is vertical, and false keeps items in
                                            // normal, non-reversed order.
                                            LinearLayoutManager manager = new LinearLayoutManager(this, 1, false);
                                            ((RecyclerView) listBinding.recyclerView).setLayoutManager(manager);
                                            ActivitySelectFileBinding adapterBinding = getBinding();
                                            FileAdapter adapter = this.adapter;
                                            // adapter was assigned a few lines above, so this
                                            // check does not fire on this path.
                                            if (adapter == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                throw null;
                                            }
                                            ((RecyclerView) adapterBinding.recyclerView).setAdapter(adapter);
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
        // Reached only when a lookup returned null; i is the ID of that view, so the message names
        // it.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        FileAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The shared list is only read here; matches are collected into a new list before the
        // adapter's list is touched.
        ArrayList foundFiles = FileUtils.foundFiles;
        ArrayList list = new ArrayList<>();
        Iterator iterator = foundFiles.iterator();
        int visible;
        while (true) {
            boolean hasNext = iterator.hasNext();
            boolean matches = true;
            // visible is reset to 0 on every pass and still holds 0 after the loop. There it
            // serves as View.VISIBLE for the empty-state layout.
            visible = 0;
            if (!hasNext) {
                break;
            }
            Object next = iterator.next();
            File file = (File) next;
            int type = selectType;
            // 61: PDF, 63: Word, 64: PowerPoint, anything else: spreadsheets
            if (type != 61) {
                // Extension comparisons are exact and case-sensitive. Example: with selectType 63,
                // report.docx takes the doc/docx branch, where !"docx".equals("doc") is true but
                // !"docx".equals("docx") is false, so the condition is false and matches stays
                // true. The same file with selectType 61 fails the pdf check and is left out.
                if (type != 63
                        ? type != 64 ? !FilesKt.getExtension(file).equals("xls") && !FilesKt.getExtension(file).equals("xlsx")
                        : !FilesKt.getExtension(file).equals("ppt") && !FilesKt.getExtension(file).equals("pptx")
                        : !FilesKt.getExtension(file).equals("doc") && !FilesKt.getExtension(file).equals("docx")) {
                    matches = false;
                }
            } else {
                // For this kind, only the exact extension pdf matches.
                matches = FilesKt.getExtension(file).equals("pdf");
            }
            if (matches) {
                list.add(next);
            }
        }
        ActivitySelectFileBinding current = getBinding();
        // The adapter's own list is cleared and refilled rather than replaced, so the adapter
        // keeps the same list object.
        ArrayList files = adapter.files;
        files.clear();
        files.addAll(list);
        Context context = adapter.context;
        Intrinsics.checkNotNull(context, "context");
        // The sort mode is stored under SORT_MODE_SELECT_FILE in the pref_app file and defaults to
        // 0.
        int sortMode = context.getSharedPreferences("pref_app", 0).getInt("SORT_MODE_SELECT_FILE", 0);
        // Modes map to comparator arguments as 0→4, 1→2, 2→3 and 3→1; any other stored value
        // leaves the filtered list in its original order.
        if (sortMode != 0) {
            if (sortMode != 1) {
                if (sortMode != 2) {
                    if (sortMode == 3) {
                        ComparatorFunction comparator = new ComparatorFunction(1);
                        CollectionsKt.sortWith(files, new ComparatorAdapter(comparator, 1));
                    }
                } else {
                    ComparatorFunction comparator = new ComparatorFunction(3);
                    CollectionsKt.sortWith(files, new ComparatorAdapter(comparator, 3));
                }
            } else {
                ComparatorFunction comparator = new ComparatorFunction(2);
                CollectionsKt.sortWith(files, new ComparatorAdapter(comparator, 2));
            }
        } else {
            ComparatorFunction comparator = new ComparatorFunction(4);
            CollectionsKt.sortWith(files, new ComparatorAdapter(comparator, 4));
        }
        View emptyLayout = (LinearLayout) current.emptyLayout;
        if (emptyLayout != null) {
            // The empty-state layout is VISIBLE (0) only when no file matched and GONE (8)
            // otherwise.
            emptyLayout.setVisibility(!files.isEmpty() ? 8 : visible);
        }
        // Refresh runs last, after the list has been filtered and sorted.
        adapter.refresh();
    }
}
