/*
 * Shows the device's images in a three-column grid with a switchable album list and returns the
 * chosen image URIs to the caller as an activity result. onCreate checks and builds the view
 * binding, reads the SINGLE_PICK extra and wires click listeners. It also attaches an album
 * adapter sharing albums and a grid adapter built from mediaItems, then starts a background media
 * load. In single-pick mode a tap ends the activity with that URI; otherwise taps toggle the grid
 * adapter's selection list, and the label shows only while something is selected. A result for
 * pickImageRequestCode goes to a background scan task, and Back closes the album list before
 * leaving the screen.
 */
package com.obrirel.thanhimagepicker.activities;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;


import app.gallery.ThumbnailAdapter;
import app.gallery.GalleryAdapter;

import app.eventbus.AdLoadingController;

import model.MediaItem;

import versioning.ComponentHolder;

import binding.ActivityIntroBinding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.media.LoadMediaTask;
import app.media.ScanFileTask;

import java.util.ArrayList;
import java.util.Iterator;

import app.bridge.MultiTypeHolder;

import app.ads.ScreenTracker;

import kotlin.collections.CollectionsKt;

import app.binding.RecyclerItemBinding;

import analytics.Analytics;

import app.files.BaseActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePickerActivity extends BaseActivity {

    public static final int INITIAL_VALUE = 0;
    /**
     * Set in onCreate only once every required view is found; each later use checks it and throws
     * if it is still unset.
     */
    public RecyclerItemBinding binding;
    /**
     * Handed by reference to albumAdapter in onCreate, so the album list reads this same list.
     */
    public final ArrayList albums = new ArrayList();
    public ThumbnailAdapter albumAdapter;
    public final ArrayList mediaItems = new ArrayList();
    public GalleryAdapter mediaAdapter;
    /**
     * False unless the launching intent carries SINGLE_PICK set to true; decides between returning
     * on the first tap and multi-selection.
     */
    public boolean singlePick;
    public int selectionLimit;
    /**
     * onActivityResult acts only on results carrying this request code.
     */
    public final int pickImageRequestCode = 2312;

    /**
     * In single-pick mode, returns RESULT_OK (-1) with a one-element list under
     * EXTRA_SELECTED_URI_LIST and finishes. Otherwise, toggles the URI in the grid adapter's
     * selected list and updates the label.
     */
    public static final void onImageClicked(ImagePickerActivity imagePickerActivity, Uri media) {
        if (imagePickerActivity.singlePick) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("EXTRA_SELECTED_URI_LIST", CollectionsKt.arrayListOf(new Uri[]{media}));
            imagePickerActivity.setResult(-1, intent);
            imagePickerActivity.finish();
        } else {
            GalleryAdapter mediaAdapter = imagePickerActivity.mediaAdapter;
            if (mediaAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaAdapter");
                throw null;
            }
            Intrinsics.checkNotNullParameter(media, "uri");
            ArrayList selectedUris = mediaAdapter.selected;
            // A repeat tap on a selected URI removes it, so no URI is ever added twice.
            if (selectedUris.contains(media)) {
                // The removed item's index is taken before removal and redrawn, then every URI
                // still selected is redrawn as well.
                int indexOfItem = mediaAdapter.indexOfUri(media);
                selectedUris.remove(media);
                mediaAdapter.notifyItemChanged(indexOfItem);
                Iterator it = selectedUris.iterator();
                while (it.hasNext()) {
                    mediaAdapter.notifyItemChanged(mediaAdapter.indexOfUri((Uri) it.next()));
                }
            } else {
                selectedUris.add(media);
                // Only additions invoke onSelectionChanged; removals just redraw rows.
                Function0 callback2 = mediaAdapter.onSelectionChanged;
                if (callback2 != null) callback2.invoke();
                Iterator it2 = selectedUris.iterator();
                while (it2.hasNext()) {
                    mediaAdapter.notifyItemChanged(mediaAdapter.indexOfUri((Uri) it2.next()));
                }
            }

            Analytics.logEvent("action_camera_click_when_pick_image");

            RecyclerItemBinding recyclerItemBinding = imagePickerActivity.binding;
            if (recyclerItemBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            GalleryAdapter mediaAdapter2 = imagePickerActivity.mediaAdapter;
            if (mediaAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaAdapter");
                throw null;
            }
            ((TextView) recyclerItemBinding.labelView).setVisibility(mediaAdapter2.selected.isEmpty() ^ true ? 0 : 8);
        }
    }

    /**
     * Swaps the icon image and hides the bottom list; onBackPressed checks that list's visibility
     * to decide whether to leave.
     */
    public final void hideAlbumList() {
        RecyclerItemBinding recyclerItemBinding = this.binding;
        if (recyclerItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) recyclerItemBinding.dataItems).setImageResource(2131165613);
        RecyclerItemBinding recyclerItemBinding2 = this.binding;
        if (recyclerItemBinding2 != null) {
            ((RecyclerView) recyclerItemBinding2.recyclerBottom).setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);

        if (i == this.pickImageRequestCode && i2 == -1 && intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                ActivityIntroBinding activityIntroBinding = new ActivityIntroBinding(4, this, data);

                // The scan runs on the IO dispatcher and receives the activity, the URI and the
                // binding object built just above.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScanFileTask(this, data, activityIntroBinding, null));
            }
        }
    }


    @Override
    public final void onBackPressed() {
        RecyclerItemBinding recyclerItemBinding = this.binding;
        if (recyclerItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Back first closes an open album list; only when that list is not visible does the
        // activity handle Back normally.
        if (((RecyclerView) recyclerItemBinding.recyclerBottom).getVisibility() == View.VISIBLE) {
            hideAlbumList();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent; the root is attached by setContentView once every check
        // passes.
        View view = getLayoutInflater().inflate(2131492899, null, false);
        // Every required child view must be present; otherwise the id of the first missing one is reported.
        LinearLayout root = null;
        // missingId is set to each id just before its lookup, so if the third lookup fails, the
        // exception names the third id. Two of the nine looked-up views are only checked and never
        // passed to the binding.
        int missingId = 2131296345;
        if ((TextView) ViewBindings.findChildViewById(view, 2131296345) != null) {
            missingId = 2131296346;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(view, 2131296346);
            if (firstImage != null) {
                missingId = 2131296419;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296419);
                if (textView != null) {
                    missingId = 2131296526;
                    ImageView secondImage = (ImageView) ViewBindings.findChildViewById(view, 2131296526);
                    if (secondImage != null) {
                        missingId = 2131296968;
                        RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(view, 2131296968);
                        if (firstList != null) {
                            missingId = 2131296989;
                            if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131296989) != null) {
                                missingId = 2131297011;
                                RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(view, 2131297011);
                                if (secondList != null) {
                                    missingId = 2131297045;
                                    LinearLayout panel = (LinearLayout) ViewBindings.findChildViewById(view, 2131297045);
                                    if (panel != null) {
                                        missingId = 2131297181;
                                        View bottomView = ViewBindings.findChildViewById(view, 2131297181);
                                        if (bottomView != null) {
                                            root = (LinearLayout) view;
                                            this.binding = new RecyclerItemBinding(root, firstImage, textView, secondImage, firstList, secondList, panel, bottomView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // root stays null unless every lookup succeeded, so a missing view throws before any
        // content is set.
        if (root == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        setContentView(root);
        Analytics.logEvent("screen_image_picker");
        // Without the extra, singlePick keeps its false default.
        if (getIntent().hasExtra("SINGLE_PICK")) {
            this.singlePick = getIntent().getBooleanExtra("SINGLE_PICK", false);
        }
        // Single-pick mode hides the label for the whole session; in multi-pick it starts visible
        // and onImageClicked then ties it to the selection.
        if (this.singlePick) {
            RecyclerItemBinding recyclerItemBinding = this.binding;
            if (recyclerItemBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) recyclerItemBinding.labelView).setVisibility(View.GONE);
        } else {
            RecyclerItemBinding recyclerItemBinding2 = this.binding;
            if (recyclerItemBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) recyclerItemBinding2.labelView).setVisibility(View.VISIBLE);
        }

        RecyclerItemBinding recyclerItemBinding3 = this.binding;
        if (recyclerItemBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final int i = 1;

        ((ImageView) recyclerItemBinding3.iconView).setOnClickListener(new ButtonClickListener(this, i));

        RecyclerItemBinding recyclerItemBinding4 = this.binding;
        final int i3 = 2;
        if (recyclerItemBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LinearLayout) recyclerItemBinding4.thirdPanel).setOnClickListener(new ButtonClickListener(this, i3));

        RecyclerItemBinding recyclerItemBinding5 = this.binding;
        final int i2 = 0;
        if (recyclerItemBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) recyclerItemBinding5.labelView).setOnClickListener(new ButtonClickListener(this, i2));

        ArrayList arrayList = this.albums;
        Intrinsics.checkNotNullParameter(arrayList, "items");

        // albums is assigned by reference, not copied, so adapter and activity share one list.
        ThumbnailAdapter albumAdapter = new ThumbnailAdapter();
        albumAdapter.items = arrayList;
        this.albumAdapter = albumAdapter;
        final int i6 = 19;
        albumAdapter.listener = new AdLoadingController(this, i6);

        RecyclerItemBinding recyclerItemBinding6 = this.binding;
        final int i7 = 1;
        if (recyclerItemBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Orientation 1 is LinearLayoutManager.VERTICAL; false keeps the normal, unreversed order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, i7, false);
        ((RecyclerView) recyclerItemBinding6.recyclerBottom).setLayoutManager(linearLayoutManager);

        RecyclerItemBinding recyclerItemBinding7 = this.binding;
        if (recyclerItemBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ThumbnailAdapter albumAdapter2 = this.albumAdapter;
        if (albumAdapter2 != null) {
            ((RecyclerView) recyclerItemBinding7.recyclerBottom).setAdapter(albumAdapter2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("albumAdapter");
            throw null;
        }
        ArrayList mediaItems = this.mediaItems;
        GalleryAdapter mediaAdapter = new GalleryAdapter(this, mediaItems);
        mediaAdapter.listener = new MultiTypeHolder((Object) this, 22);
        mediaAdapter.onSelectionChanged = new SelectionCallback();
        this.mediaAdapter = mediaAdapter;

        RecyclerItemBinding recyclerItemBinding8 = this.binding;
        if (recyclerItemBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Three columns. The item animator is removed so that the notifyItemChanged calls from
        // selection toggling redraw rows in place, without the default change animation.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        RecyclerView recyclerView = (RecyclerView) recyclerItemBinding8.recyclerTop;
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(null);
        GalleryAdapter mediaAdapter2 = this.mediaAdapter;
        if (mediaAdapter2 != null) {
            recyclerView.setAdapter(mediaAdapter2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mediaAdapter");
            throw null;
        }
        Parcelable.Creator<MediaItem> creator = MediaItem.CREATOR;
        ComponentHolder permissionLauncher = new ComponentHolder(this, false);
        // Media loading runs on the IO dispatcher, so onCreate does not wait for it; it starts
        // only after both adapters are attached.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMediaTask(this, permissionLauncher, null));

        // The banner is requested last, after the content view and both lists are set up.
        ScreenTracker.loadBanner(this);
    }
}
