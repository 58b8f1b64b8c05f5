/*
 * Coroutine body that handles a freshly captured image from CameraActivity, branching on the
 * selected tab. On tab 2 the image's Uri is appended to the shared CapturedImages.uris list. The
 * batch preview then shows the new thumbnail and the page count, and the camera preview restarts
 * for the next page. On every other tab the image goes straight to a uCrop screen, whose result
 * returns to the activity under cropRequestCode. The body has no suspension points, so it runs to
 * completion in a single invokeSuspend call.
 */
package app.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.excel.spreadsheet.reader.activities.CameraActivity;
import com.google.android.material.tabs.TabLayout;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.UCropMultipleActivity;

import analytics.Analytics;
import app.binding.DrawerViewBinding;
import app.files.CapturedImages;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

public final class CropImageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Thumbnail shown in the batch preview; it is used only on the tab-2 path.
     */
    public final Bitmap bitmap;
    /**
     * Source image, handed either to the batch list or to the crop screen.
     */
    public final Uri uri;
    public final CameraActivity activity;

    public CropImageContinuation(CameraActivity activity, Uri uri, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.uri = uri;
        this.bitmap = bitmap;
    }

    /**
     * create and invoke follow the coroutine lambda contract: each launch gets a fresh copy bound
     * to its own continuation, and invoke runs the body at once with Unit.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CropImageContinuation(this.activity, this.uri, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CropImageContinuation) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the result before any view work starts.
        ResultKt.throwOnFailure(result);
        CameraActivity activity = this.activity;
        DrawerViewBinding binding = activity.binding;
        // An unset binding throws UninitializedPropertyAccessException instead of continuing with
        // null; the same check repeats before every later binding read.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The event name carries the tab index, e.g. tab 1 logs on_take_image_at_tab_1.
        Analytics.logEvent("on_take_image_at_tab_" + ((TabLayout) binding.tabs).getSelectedTabPosition());
        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        int selectedTabPosition = ((TabLayout) binding.tabs).getSelectedTabPosition();
        Uri uri = this.uri;
        // Tab 2 collects several pages before they are cropped together.
        if (selectedTabPosition == 2) {
            ArrayList uris = CapturedImages.uris;
            // The list is static and shared, so pages accumulate across captures;
            // ToolbarClickListener later sends this same list to the batch crop screen.
            uris.add(uri);
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((CoordinatorLayout) binding.batchPreviewLayout).setVisibility(0);
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            binding.batchThumbnail.setImageBitmap(this.bitmap);
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // The count is the list size after the add, so the first captured page shows 1.
            String count = String.valueOf(uris.size());
            binding.batchCount.setText(count);
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((ProgressBar) binding.pbConvertImageLoading).setVisibility(8);
            // The preview is restarted so the next page can be captured on the same screen.
            activity.startPreview();
        } else {
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((ProgressBar) binding.pbConvertImageLoading).setVisibility(8);
            Bundle options = new Bundle();
            options.putInt("elmago.UcropToolbarCancelDrawable", 2131165586);
            options.putString("elmago.UcropToolbarTitleText", "Edit image");
            options.putBoolean("elmago.FreeStyleCrop", true);
            options.putInt("elmago.UcropRootViewBackgroundColor", -1);
            options.putInt("elmago.UcropColorControlsWidgetActive", Color.parseColor("#3273F5"));
            options.putBoolean("elmago.FreeStyleCrop", true);
            // Each crop writes to a new cache file named with a random UUID, so successive crops
            // never overwrite one another's output.
            UCrop request = UCrop.of(uri, Uri.fromFile(new File(activity.getCacheDir(), "temp-crop" + UUID.randomUUID() + ".png")));
            request.optionsBundle.putAll(options);
            Class cropActivityClass;
            // The request's multiple flag alone decides which crop activity class the intent
            // targets.
            if (request.multiple) {
                cropActivityClass = UCropMultipleActivity.class;
            } else {
                cropActivityClass = UCropActivity.class;
            }

            Intent intent = request.cropIntent;
            intent.setClass(activity, cropActivityClass);
            // The options are copied into the intent's extras, so the crop screen receives the
            // toolbar, free-style and color settings.
            intent.putExtras(request.optionsBundle);
            // The cropped result comes back to the activity's onActivityResult under
            // cropRequestCode.
            activity.startActivityForResult(intent, activity.cropRequestCode);
        }

        return Unit.INSTANCE;
    }
}
