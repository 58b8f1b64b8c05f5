/*
 * Bundles many unrelated callbacks into one class: Glide model-loader and fetcher factories,
 * window-insets handling for a navigation view, support-menu and panel callbacks, Play Services
 * task listeners, an album-selection handler, ad status callbacks, a Flow wrapper, and JSON and
 * encoder lookup helpers. Each instance holds one int kind and one Object target. A method casts
 * target to the type it needs, and methods that switch on kind take their branch from it. The
 * constructors fix both values, so the caller must choose a kind whose target type matches every
 * callback the instance is registered for, or a cast fails with ClassCastException.
 */
package app.eventbus;


import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.DataUrlLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.UriLoader;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import androidx.core.view.ViewCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import kotlinx.coroutines.CancellableContinuation;
import listener.SelectionListener;
import com.bumptech.glide.load.ResourceEncoder;
import model.Album;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import analytics.Analytics;
import kotlin.jvm.internal.Intrinsics;
import app.ads.AdStatusCallback;
import app.support.PanelHolder;
import app.support.SupportHost;
import app.bridge.MultiTypeHolder;
import app.gallery.GalleryAdapter;
import app.gallery.ThumbnailAdapter;
import app.binding.RecyclerItemBinding;
import menu.popup.MenuBuilder;
import menu.popup.MenuPresenterCallback;
import menu.popup.MenuSelectionCallback;
import workers.ViewHelper;
import databinding.ActivityFileBrowserBinding;

import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher;
import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.obrirel.thanhimagepicker.activities.ImagePickerActivity;
import com.excel.spreadsheet.reader.MyApplication;
import com.excel.spreadsheet.reader.activities.LanguageActivity;
import com.excel.spreadsheet.reader.activities.convert.ConvertToolActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadingController implements ContentInfoSource, UriLoader.LocalUriFetcherFactory, ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory, OnApplyWindowInsetsListener, MenuSelectionCallback, OnCompleteListener, ActionCallback, OnSuccessListener, OnFailureListener, OnCanceledListener, SelectionListener, Flow, AdStatusCallback, MenuPresenterCallback {
    // Selects which of the shared callback behaviours this instance performs.
    public final int kind;
    /**
     * Untyped state for the chosen behaviour; each method casts it to its own type, and it stays
     * null for kind 11 of the int constructor.
     */
    public Object target;

    /**
     * Takes a target supplied by the caller, so its type must agree with the callbacks this
     * instance will serve.
     */
    public AdLoadingController(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 24 copies the option entries into a new HashMap and wraps it read-only, so later
     * changes to loaderOptions.entries do not show up here.
     */
    public AdLoadingController(LoaderOptions loaderOptions) {
        this.kind = 24;
        this.target = Collections.unmodifiableMap(new HashMap(loaderOptions.entries));
    }

    /**
     * Kind 25 holds a fresh AtomicBoolean seeded with initialValue.
     */
    public AdLoadingController(boolean initialValue) {
        this.kind = 25;
        this.target = new AtomicBoolean(initialValue);
    }

    /**
     * Builds an empty target for the given kind. For example, kind 18 gets a latch with a count of
     * one, which the first onSuccess, onFailure or onCanceled releases, while kind 11 leaves
     * target null.
     */
    public AdLoadingController(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                this.target = new MultiTypeHolder(4);
                return;
            case 11:
                return;
            case 12:
                this.target = new ArrayList();
                return;
            case 18:
                this.target = new CountDownLatch(1);
                return;
            case 22:
                this.target = new HashSet();
                return;
            // Any kind not listed above, such as 0, gets an empty ArrayDeque.
            default:
                this.target = new ArrayDeque();
                return;
        }
    }

    private final void noOp(MenuBuilder menu) {
    }

    /**
     * Handles a tap on an album row. It checks that data is non-null and logs the analytics event.
     * Only if the tapped position differs from the activity's selectionLimit does it record the
     * position, highlight the album, replace the media grid's contents with that album's items and
     * scroll the top list back to 0. The album list is hidden on every path that does not throw.
     */
    @Override
    public void onSelected(int position, Object data) {
        // The cast runs before the null check, so data that is not an Album fails with
        // ClassCastException, while null passes the cast and then fails the check.
        Intrinsics.checkNotNullParameter((Album) data, "data");
        MyApplication myApplication = MyApplication.instance;
        Analytics.logEvent("action_select_album");
        ImagePickerActivity imagePickerActivity = (ImagePickerActivity) this.target;
        ThumbnailAdapter thumbnailAdapter = imagePickerActivity.albumAdapter;
        if (thumbnailAdapter != null) {
            // The album is read from the adapter's own list at position, not from data, so both
            // must refer to the same row.
            Object item = thumbnailAdapter.items.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "get(...)");
            Album album = (Album) item;
            // Tapping the position that is already selected skips the reload and goes straight to
            // hideAlbumList.
            if (imagePickerActivity.selectionLimit != position) {
                imagePickerActivity.selectionLimit = position;
                ThumbnailAdapter thumbnailAdapter2 = imagePickerActivity.albumAdapter;
                if (thumbnailAdapter2 != null) {
                    thumbnailAdapter2.selectItem(album);
                    GalleryAdapter galleryAdapter = imagePickerActivity.mediaAdapter;
                    if (galleryAdapter != null) {
                        List list = album.items;
                        Intrinsics.checkNotNullParameter(list, "items");
                        ArrayList<Object> mediaItems = galleryAdapter.items;
                        // Clearing and then adding in place keeps the adapter's list instance, and
                        // notifyDataSetChanged makes the whole grid rebind.
                        mediaItems.clear();
                        mediaItems.addAll(list);
                        galleryAdapter.notifyDataSetChanged();
                        RecyclerItemBinding recyclerItemBinding = imagePickerActivity.binding;
                        if (recyclerItemBinding != null) {
                            RecyclerView.LayoutManager layoutManager = ((RecyclerView) recyclerItemBinding.recyclerTop).getLayoutManager();
                            if (layoutManager != null) {
                                layoutManager.scrollToPosition(0);
                            }
                        } else {
                            // Each missing property throws with its own name; the throw null that
                            // follows is never reached, because the call before it always throws.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mediaAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("albumAdapter");
                    throw null;
                }
            }
            imagePickerActivity.hideAlbumList();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("albumAdapter");
        throw null;
    }

    /**
     * Passes the closing menu straight to the host's dispatchMenu and ignores allMenusAreClosing.
     */
    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        ((SupportHost) this.target).dispatchMenu(menu);
    }

    /**
     * Kind 26 expects a LanguageActivity target. Every other kind expects a ConvertToolActivity.
     */
    @Override
    public void onLoadFailed() {
        // Both branches hide a placeholder view, exactly as onAdReady does, so the screen looks
        // the same whether the ad loads or fails.
        switch (this.kind) {
            case 26:
                ((ShimmerFrameLayout) ((ViewHelper) ((LanguageActivity) this.target).getBinding().shimmerHolder).shimmerView).setVisibility(View.GONE);
                return;
            default:
                ((CardView) ((ActivityFileBrowserBinding) ((ConvertToolActivity) this.target).getBinding().recentCard).root).setVisibility(View.GONE);
                return;
        }
    }

    /**
     * Glide factory. Kind 3 builds an asset URI loader that uses this object as its fetcher
     * factory through buildFetcher. Kind 4 builds a resource loader backed by the registry's Uri
     * to AssetFileDescriptor loader. Kind 5 builds a URI loader whose fetchers come from
     * build(Uri). Any other kind builds a data-URL loader that uses target as its decoder.
     */
    @Override
    public ModelLoader build(MultiModelLoaderFactory requestParams) {
        switch (this.kind) {
            case 3:
                AssetManager assetManager = (AssetManager) this.target;
                return new AssetUriLoader(assetManager, this);
            case 4:
                // The delegate is taken from the registry passed in, so it reflects whatever Uri
                // to AssetFileDescriptor loader is registered there at build time.
                ModelLoader loader = requestParams.build(Uri.class, AssetFileDescriptor.class);
                Resources resources = (Resources) this.target;
                return new com.bumptech.glide.load.model.ResourceLoader(resources, loader);
            case 5:
                return new UriLoader(this);
            default:
                return new DataUrlLoader((DataUrlLoader.DataDecoder) this.target);
        }
    }

    /** Glide factory teardown: nothing is held. */
    @Override
    public void teardown() {
    }

    /**
     * Returns true even when the window has no callback. The feature id is the same one that
     * onMenuModeChange reports.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        Window.Callback callback = ((SupportHost) this.target).window.getCallback();
        // With no window callback, the submenu opening is reported to nobody.
        if (callback != null) {
            callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        }
        return true;
    }

    /**
     * Reads seven parts from target and passes them to Snapshot in a different order from the one
     * they are read in: the four colors first, then the font, the shape and the result holder.
     */
    @Override
    public Object createSnapshot() {
        SnapshotSource binding = (SnapshotSource) this.target;
        ColorRef firstColor = (ColorRef) binding.firstColor;
        FontState fontState = (FontState) binding.fontState;
        ShapeState shapeState = (ShapeState) binding.shapeState;
        ColorRef secondColor = (ColorRef) binding.secondColor;
        ColorRef thirdColor = (ColorRef) binding.thirdColor;
        ColorRef fourthColor = (ColorRef) binding.fourthColor;
        ResultHolder resultHolder = (ResultHolder) binding.resultHolder;
        return new Snapshot(firstColor, secondColor, thirdColor, fourthColor, fontState, shapeState, resultHolder);
    }

    /**
     * Copies the system window insets into the view's rect and pads the header container's top and
     * bottom to match. It then forwards the insets to the menu view and returns them consumed.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        InsetsNavigationView insetsNavigationView = (InsetsNavigationView) this.target;
        // The rect is created on the first inset pass and reused on every later pass.
        if (insetsNavigationView.insetsRect == null) {
            insetsNavigationView.insetsRect = new Rect();
        }
        insetsNavigationView.insetsRect.set(windowInsetsCompat.getSystemWindowInsetLeft(), windowInsetsCompat.getSystemWindowInsetTop(), windowInsetsCompat.getSystemWindowInsetRight(), windowInsetsCompat.getSystemWindowInsetBottom());
        NavigationPresenter navigationPresenter = insetsNavigationView.presenter;
        // getClass throws NullPointerException here if the presenter is null, before any of its
        // fields is read.
        navigationPresenter.getClass();
        int top = windowInsetsCompat.getSystemWindowInsetTop();
        // The header's top padding is recomputed only when the top inset changes. It gets the
        // inset only while the menu view has no children and drawTop is set, and 0 otherwise. For
        // example, a top inset of 24 with an empty menu and drawTop true pads the header top by
        // 24.
        if (navigationPresenter.topInset != top) {
            navigationPresenter.topInset = top;
            int i = 0;
            if (navigationPresenter.menuView.getChildCount() <= 0 && navigationPresenter.drawTop) {
                i = navigationPresenter.topInset;
            }
            View headerContainer = navigationPresenter.headerContainer;
            headerContainer.setPadding(0, i, 0, headerContainer.getPaddingBottom());
        }
        View container = navigationPresenter.headerContainer;
        // Unlike the top padding, the bottom padding is refreshed on every pass.
        container.setPadding(0, container.getPaddingTop(), 0, windowInsetsCompat.getSystemWindowInsetBottom());
        ViewCompat.dispatchApplyWindowInsets(navigationPresenter.menuView, windowInsetsCompat);
        WindowInsetsCompat insetsController = windowInsetsCompat;
        // Drawing is skipped when there are no system window insets or when there is no header
        // view.
        insetsNavigationView.setWillNotDraw(!insetsController.hasSystemWindowInsets() || insetsNavigationView.headerView == null);
        // The invalidate is posted for the next animation frame, so the inset area is redrawn
        // after the draw flag changes.
        insetsNavigationView.postInvalidateOnAnimation();
        // The returned insets have their system window insets consumed, so whatever receives the
        // result sees none left.
        return insetsController.consumeSystemWindowInsets();
    }

    /**
     * Kind 10 ignores menu mode changes. For other kinds, if the toolbar's overflow menu is
     * showing, the window callback is told that the action-bar panel closed. Otherwise the panel
     * is prepared with feature id 0 and a null view, and only when that returns true is it
     * reported as opened.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        switch (this.kind) {
            case 10:
                return;
            default:
                PanelHolder panelHolder = (PanelHolder) this.target;
                if (panelHolder.toolbarHolder.toolbar.isOverflowMenuShowing()) {
                    panelHolder.windowCallback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
                    return;
                } else if (panelHolder.windowCallback.onPreparePanel(0, null, menu)) {
                    panelHolder.windowCallback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // Every kind reports the item as unhandled. Kind 10 only checks that target is a non-null
        // NavigationView and throws if it is not.
        switch (this.kind) {
            case 10:
                ((NavigationView) this.target).getClass();
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onAdReady() {
        // Same as onLoadFailed: kind 26 hides the shimmer on the language screen, and every other
        // kind hides the recent card on the convert screen.
        switch (this.kind) {
            case 26:
                ((ShimmerFrameLayout) ((ViewHelper) ((LanguageActivity) this.target).getBinding().shimmerHolder).shimmerView).setVisibility(View.GONE);
                return;
            default:
                ((CardView) ((ActivityFileBrowserBinding) ((ConvertToolActivity) this.target).getBinding().recentCard).root).setVisibility(View.GONE);
                return;
        }
    }

    /**
     * Serializes value using the indent, leniency, null and HTML settings held in target, and
     * returns the text. An IOException is swallowed, so the result is whatever text was written
     * before the failure.
     */
    public String toJson(Object value) {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonConfig jsonConfig = (JsonConfig) this.target;
            JsonWriter jsonWriter = new JsonWriter(stringWriter, jsonConfig.indent, jsonConfig.lenient, jsonConfig.serializeNulls, jsonConfig.htmlSafe);
            jsonWriter.serialize(value);
            // endDocument and the flush must follow serialize so that any buffered text is in the
            // StringWriter before toString reads it.
            jsonWriter.endDocument();
            jsonWriter.out.flush();
        } catch (IOException e) {
        }
        return stringWriter.toString();
    }

    /**
     * Fetcher factory used by the kind 5 UriLoader: each URI is opened as an AssetFileDescriptor
     * through the ContentResolver held in target.
     */
    @Override
    public DataFetcher build(Uri uri) {
        return new AssetFileDescriptorLocalUriFetcher((ContentResolver) this.target, uri);
    }

    /**
     * Returns the first registered encoder whose data class is resourceClass or a supertype of it,
     * so registration order decides between overlapping entries, and returns null when nothing
     * matches. For example, with entries for Object and then Bitmap, asking for Bitmap returns the
     * Object encoder. The method holds this instance's lock for the whole scan.
     */
    public synchronized ResourceEncoder findEncoderFor(Class resourceClass) {
        ArrayList entries = (ArrayList) this.target;
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            EncoderEntry encoderEntry = (EncoderEntry) entries.get(i);
            if (encoderEntry.dataClass.isAssignableFrom(resourceClass)) {
                return encoderEntry.encoder;
            }
        }
        return null;
    }

    /**
     * Fetcher factory used by the kind 3 AssetUriLoader: opens the asset path as a file
     * descriptor.
     */
    @Override
    public DataFetcher buildFetcher(AssetManager assetManager, String assetPath) {
        return new FileDescriptorAssetPathFetcher(assetManager, assetPath);
    }

    /**
     * Success, failure and cancellation each release the one-count latch, so a thread waiting on
     * it wakes on whichever outcome comes first; further countDown calls have no effect once the
     * count reaches zero.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Bridges a Play Services Task into a suspended coroutine. A task exception resumes the
     * continuation with a failure, a cancel without an exception cancels the continuation, and
     * otherwise the task result resumes it.
     */
    @Override
    public void onComplete(Task task) {
        Exception exception = task.getException();
        CancellableContinuation resultContinuation = (CancellableContinuation) this.target;
        // The exception is checked before isCanceled, so a task that carries an exception resumes
        // as a failure even if it is also cancelled.
        if (exception == null) {
            if (task.isCanceled()) {
                resultContinuation.cancel(null);
            } else {
                resultContinuation.resumeWith(task.getResult());
            }
        } else {
            resultContinuation.resumeWith(ResultKt.createFailure(exception));
        }
    }

    @Override
    public void onFailure(Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Hides the view only while it has a parent, but clears the flags on target in both cases.
     */
    public void hideView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(View.GONE);
        }
        ((ViewInsetsState) this.target).setFlags(0);
    }

    /**
     * Wraps the downstream collector in a CollectorAdapter and collects the flow held in target
     * through it. A suspended marker is passed back unchanged so the coroutine can resume later,
     * and any other result is replaced by Unit.
     */
    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        CollectorAdapter collectorAdapter = new CollectorAdapter(flowCollector, 2);
        Object result = ((Flow) this.target).collect(collectorAdapter, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Picks a view to focus. It uses the target itself if it is in edit mode or a text editor,
     * otherwise whatever currently holds focus in its view hierarchy, and otherwise the content
     * root. A FocusRequest is posted to that view only if its window has focus, and a null target
     * does nothing.
     */
    public void requestFocusOnView() {
        View focusView;
        View targetView = (View) this.target;
        if (targetView == null) {
            return;
        }
        if (targetView.isInEditMode() || targetView.onCheckIsTextEditor()) {
            targetView.requestFocus();
            focusView = targetView;
        } else {
            focusView = targetView.getRootView().findFocus();
        }
        if (focusView == null) {
            focusView = targetView.getRootView().findViewById(android.R.id.content);
        }
        if (focusView != null && focusView.hasWindowFocus()) {
            // Posting runs the request later on the view's thread rather than inside this call.
            focusView.post(new FocusRequest(focusView, 3));
        }
    }
}
