/*
 * Runs the document camera on a background handler thread. onCreate inflates the layout, clears
 * the shared batch and wires the buttons, tabs and texture listeners. onResume starts the thread
 * and, when the preview surface is ready, calls setupCamera and then openCamera. startPreview
 * opens a session over the preview and the JPEG reader, and takePicture captures into that reader.
 * onActivityResult takes the imported, cropped or batch-cropped images and hands them to
 * OpenAIServer. onPause closes the session, device and reader and stops the thread. cameraDevice,
 * captureSession, backgroundHandler and captureState are shared by these steps and guard them.
 */
package com.excel.spreadsheet.reader.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.excel.spreadsheet.reader.R;
import com.excel.spreadsheet.reader.apis.OpenAIServer;
import com.excel.spreadsheet.reader.widgets.AutoResizableFrameLayout;
import com.excel.spreadsheet.reader.widgets.AutoResizableTextureView;
import com.excel.spreadsheet.reader.widgets.CropImageView;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.binding.DrawerViewBinding;
import app.camera.ActivityDrawListener;
import app.camera.CameraDeviceStateCallback;
import app.camera.CaptureSessionStateCallback;
import app.camera.ConvertResponseHandler;
import app.camera.ConvertResponseHandlerAlt;
import app.camera.CropImageContinuation;
import app.camera.ImageAvailableListener;
import app.camera.OrientationRotationListener;
import app.camera.PreviewSurfaceListener;
import app.camera.TabSwipeListener;
import app.camera.ToolbarClickListener;
import app.dialog.SharedHelper;
import app.files.CapturedImages;
import app.files.BaseActivity;
import app.files.ProgressDialog2;
import kotlin.Unit;

/**
 * Document camera: a back-camera preview with four tabs (0 Word, 1 Excel, 2 batch of pages, 3
 * document). A shot is saved, cropped, then sent to the conversion server for its tab.
 */
public final class CameraActivity extends BaseActivity {
    public static final String TAG = "CameraActivity";
    /**
     * This code reads panelArea as the preview TextureView, barArea as the TabLayout, payload as
     * the grid button and buttonArea as the frame that draws the grid.
     */
    public DrawerViewBinding binding;
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    public CaptureRequest.Builder previewRequestBuilder;
    public HandlerThread backgroundThread;
    public Handler backgroundHandler;
    public String cameraId;
    public Size previewSize;
    public ImageReader imageReader;
    /**
     * 0 means idle and 1 means a still capture is under way. takePicture refuses to start while it
     * is not 0, and startPreview sets it back to 0.
     */
    public int captureState;
    /**
     * The sensor orientation in degrees, or 0 when the camera does not report one.
     */
    public int cameraOrientation;
    public OrientationRotationListener mOrientationEventListener;
    /**
     * Set by the tab listener and read when a crop returns: tab 1 goes to the spreadsheet
     * converter, any other tab to the document converter.
     */
    public int currentTab;
    public boolean cropGuideEnabled;
    /**
     * Set when the shutter fires and cleared when a new preview session starts.
     */
    public boolean tabSwitchLocked;
    /**
     * The request codes whose results carry elmago.OutputUri (one crop) or elmago.OutputUriList (a
     * batch).
     */
    public final int cropRequestCode = 69;
    public final int multiCropRequestCode = 70;
    // One progress dialog, read under both names.
    public Dialog loadingDialog;
    public Dialog dialog;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent, then set as the content view below.
        View root = getLayoutInflater().inflate(R.layout.activity_camera, null, false);
        binding = new DrawerViewBinding((RelativeLayout) root, (FrameLayout) root.findViewById(R.id.bottom_bar),
                (ImageButton) root.findViewById(R.id.btn_close), (ImageButton) root.findViewById(R.id.btn_import),
                (ImageButton) root.findViewById(R.id.btn_crop_all), (AutoResizableFrameLayout) root.findViewById(R.id.preview_container),
                (ProgressBar) root.findViewById(R.id.pb_convert_image_loading), (ImageView) root.findViewById(R.id.batch_thumbnail),
                (TextView) root.findViewById(R.id.batch_count), (CoordinatorLayout) root.findViewById(R.id.batch_preview_layout),
                (ImageButton) root.findViewById(R.id.btn_grid), (ImageView) root.findViewById(R.id.camera_take_photo),
                (AutoResizableTextureView) root.findViewById(R.id.texture_view), (FrameLayout) root.findViewById(R.id.center_view),
                (FrameLayout) root.findViewById(R.id.top_bar), (LinearLayout) root.findViewById(R.id.top_row),
                (CropImageView) root.findViewById(R.id.crop_image_view), (LinearLayout) root.findViewById(R.id.bottom_row),
                (LinearLayout) root.findViewById(R.id.batch_row), (TabLayout) root.findViewById(R.id.tabs),
                (TextView) root.findViewById(R.id.tv_front_page), root.findViewById(R.id.guide_view), root.findViewById(R.id.tabs_divider));
        setContentView(root);
        // A new camera session starts with an empty batch.
        CapturedImages.uris.clear();
        // Created once here; onResume enables it and onPause disables it.
        mOrientationEventListener = new OrientationRotationListener(this);
        binding.extraView.setOnClickListener(new ToolbarClickListener(this, 0));
        binding.flagView.setOnClickListener(new ToolbarClickListener(this, 1));
        binding.gapView.setOnClickListener(new ToolbarClickListener(this, 2));
        binding.secondImage.setOnClickListener(v -> takePicture());
        ((ImageButton) binding.payload).setOnClickListener(v -> {
            cropGuideEnabled = !cropGuideEnabled;
            ((AutoResizableFrameLayout) binding.buttonArea).setShowGrid(cropGuideEnabled);
        });
        ((TabLayout) binding.barArea).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab tab) { currentTab = tab.getPosition(); }
            public void onTabUnselected(TabLayout.Tab tab) { }
            public void onTabReselected(TabLayout.Tab tab) { }
        });
        binding.panelArea.setOnTouchListener(new TabSwipeListener(this));
        ((TextureView) binding.panelArea).setSurfaceTextureListener(new PreviewSurfaceListener(this));
        root.getViewTreeObserver().addOnDrawListener(new ActivityDrawListener(this, 0));
    }

    @Override
    public void onResume() {
        super.onResume();
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        // Must exist before setupCamera, which gives this handler to the image reader listener,
        // and before openCamera, which gets device callbacks on it.
        backgroundHandler = new Handler(backgroundThread.getLooper());
        mOrientationEventListener.enable();
        TextureView textureView = (TextureView) binding.panelArea;
        // If the surface is not ready yet, this resume opens no camera.
        if (textureView.isAvailable()) {
            setupCamera(textureView.getWidth(), textureView.getHeight());
            openCamera();
        }
    }

    @Override
    public void onPause() {
        // Teardown runs in order: session, device, reader, thread. Nulling each field makes the
        // guards in takePicture and startPreview treat the camera as closed.
        mOrientationEventListener.disable();
        if (captureSession != null) captureSession.close();
        captureSession = null;
        if (cameraDevice != null) cameraDevice.close();
        cameraDevice = null;
        if (imageReader != null) imageReader.close();
        imageReader = null;
        // quitSafely lets messages already due run before the looper stops. A new thread is made
        // on the next resume.
        backgroundThread.quitSafely();
        backgroundThread = null;
        backgroundHandler = null;
        super.onPause();
    }

    /** Picks the back camera, its preview size and a JPEG reader for still shots. */
    public final void setupCamera(int width, int height) {
        CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            // The first back-facing camera is used and the method returns. With no back camera,
            // cameraId stays null.
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                // A camera that does not report its facing is skipped.
                if (facing == null || facing != CameraCharacteristics.LENS_FACING_BACK) continue;
                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                // Both the JPEG size and the preview size come from
                // SharedHelper.chooseOptimalSize, given the camera's output sizes and the view's
                // width and height.
                Size largest = SharedHelper.chooseOptimalSize(map.getOutputSizes(ImageFormat.JPEG), width, height);
                // The reader holds at most two images at a time.
                imageReader = ImageReader.newInstance(largest.getWidth(), largest.getHeight(), ImageFormat.JPEG, 2);
                imageReader.setOnImageAvailableListener(new ImageAvailableListener(this), backgroundHandler);
                previewSize = SharedHelper.chooseOptimalSize(map.getOutputSizes(SurfaceTexture.class), width, height);
                Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                cameraOrientation = orientation == null ? 0 : orientation;
                cameraId = id;
                return;
            }
        } catch (Exception e) {
            Log.e(TAG, "setupCamera", e);
        }
    }

    public final void openCamera() {
        // 0 means granted. Request code 1 links this request to onRequestPermissionsResult.
        if (checkSelfPermission(android.Manifest.permission.CAMERA) != 0) {
            requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 1);
            return;
        }
        try {
            ((CameraManager) getSystemService(Context.CAMERA_SERVICE)).openCamera(cameraId, new CameraDeviceStateCallback(this), backgroundHandler);
        } catch (Exception e) {
            Log.e(TAG, "openCamera", e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Retries only when permission was granted and setupCamera found a camera.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == 0 && cameraId != null) openCamera();
    }

    /** Starts a session on the preview texture and the JPEG reader. */
    public final void startPreview() {
        SurfaceTexture texture = ((TextureView) binding.panelArea).getSurfaceTexture();
        // Needs an open device, a ready surface and a chosen size. If any is missing, nothing
        // starts.
        if (cameraDevice == null || texture == null || previewSize == null) return;
        captureState = 0;
        tabSwitchLocked = false;
        try {
            // Sizes the buffer to previewSize, which updatePreviewTransform assumes when it maps
            // the buffer into the view.
            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            Surface surface = new Surface(texture);
            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewRequestBuilder.addTarget(surface);
            // The session takes the reader's surface as well as the preview surface, because
            // takePicture later targets the reader within this same session. The preview request
            // targets only the texture.
            cameraDevice.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()), new CaptureSessionStateCallback(this), backgroundHandler);
        } catch (Exception e) {
            Log.e(TAG, "startPreview", e);
        }
    }

    public final void applyCaptureSettings(CaptureRequest.Builder builder) {
        // Turns auto exposure on. takePicture applies this to every still request.
        builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
    }

    /** Shutter: one still capture into the JPEG reader; ImageAvailableListener saves it. */
    public final void takePicture() {
        // Ignores the shutter while the camera is closed or a capture is already under way.
        if (cameraDevice == null || captureSession == null || captureState != 0) return;
        captureState = 1;
        tabSwitchLocked = true;
        binding.progressArea.setVisibility(View.VISIBLE);
        try {
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(imageReader.getSurface());
            applyCaptureSettings(builder);
            // No capture callback is passed; the picture arrives through the image reader's
            // listener.
            captureSession.capture(builder.build(), null, backgroundHandler);
        } catch (Exception e) {
            Log.e(TAG, "takePicture", e);
        }
    }

    /** Fits the preview buffer into the view for the current display rotation. */
    public final void updatePreviewTransform() {
        TextureView view = (TextureView) binding.panelArea;
        if (previewSize == null) return;
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        Matrix matrix = new Matrix();
        RectF viewRect = new RectF(0, 0, view.getWidth(), view.getHeight());
        // Width and height are swapped, so the buffer rect is laid out turned against previewSize.
        RectF bufferRect = new RectF(0, 0, previewSize.getHeight(), previewSize.getWidth());
        float centerX = viewRect.centerX();
        float centerY = viewRect.centerY();
        // ROTATION_90 is 1 and ROTATION_270 is 3, so 90 * (rotation - 2) rotates by -90 and 90
        // respectively.
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
            // Scales so the preview covers the view. For a 1920x1080 view with a 1280x720 preview:
            // max(1080/720, 1920/1280) = max(1.5, 1.5) = 1.5.
            float scale = Math.max((float) view.getHeight() / previewSize.getHeight(), (float) view.getWidth() / previewSize.getWidth());
            matrix.postScale(scale, scale, centerX, centerY);
            matrix.postRotate(90 * (rotation - 2), centerX, centerY);
        } else if (rotation == Surface.ROTATION_180) {
            matrix.postRotate(180, centerX, centerY);
        }
        view.setTransform(matrix);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one with no data, is dropped for every request code.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == 2) {
            // An imported picture takes the same way as a shot.
            ArrayList<Uri> picked = data.getParcelableArrayListExtra("EXTRA_SELECTED_URI_LIST");
            if (picked == null || picked.isEmpty()) return;
            try {
                // Only the first picked image is used.
                Uri uri = picked.get(0);
                // The continuation body runs straight away on this thread, with the bitmap decoded
                // from the picked uri.
                new CropImageContinuation(this, uri, BitmapFactory.decodeStream(getContentResolver().openInputStream(uri)), null).invokeSuspend(Unit.INSTANCE);
            } catch (Exception e) {
                Log.e(TAG, "import", e);
            }
        } else if (requestCode == cropRequestCode) {
            Uri output = data.getParcelableExtra("elmago.OutputUri");
            showLoading();
            File file = new File(output.getPath());
            // Tab 1 goes to the xls conversion; tabs 0, 2 and 3 go to docx.
            if (currentTab == 1) OpenAIServer.INSTANCE.submitImg2Xls(this, file, new ConvertResponseHandlerAlt(this));
            else OpenAIServer.INSTANCE.submitImg2Docx(this, file, new ConvertResponseHandler(this));
        } else if (requestCode == multiCropRequestCode) {
            ArrayList<Uri> outputs = data.getParcelableArrayListExtra("elmago.OutputUriList");
            showLoading();
            // A batch always goes to the multi-image docx conversion, whatever the tab.
            OpenAIServer.INSTANCE.submitMultiImg2Docx(this, outputs, new ConvertResponseHandler(this));
        }
    }

    private void showLoading() {
        // Each call makes a new dialog and stores it in both fields.
        loadingDialog = dialog = new ProgressDialog2(this);
        loadingDialog.show();
    }
}
