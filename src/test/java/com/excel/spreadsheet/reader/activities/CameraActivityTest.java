/*
 * Drives the document camera screen end to end under Robolectric with native graphics. openCamera
 * registers one back camera with a 90 degree sensor and a 1600x1200 size, and grants camera and
 * all-files access. It then initialises the API client, hands the preview a surface and waits for
 * a capture session. The conversion server is started once for the class. Camera work runs on the
 * activity's background handler, so await alternates between the main looper and that handler's
 * looper until a value appears. Tests press the shutter, run the crop screens the camera requests
 * through crop, and wait in resultScreen for ScanResultActivity and its converted document path.
 */
package com.excel.spreadsheet.reader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Size;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.excel.spreadsheet.reader.MyApplication;
import com.excel.spreadsheet.reader.databases.AppDatabase;
import com.excel.spreadsheet.reader.activities.result.ScanResultActivity;
import com.excel.spreadsheet.reader.apis.OpenAIServer;
import com.excel.spreadsheet.reader.widgets.AutoResizableFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.UCropMultipleActivity;
import com.obrirel.thanhimagepicker.activities.ImagePickerActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import app.files.CapturedImages;
import server.ConversionServer;

/**
 * The document camera on Robolectric's camera shadows: one back camera whose open, session and
 * capture callbacks fire; a still capture delivers a real JPEG (JpegImageReader).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MyApplication.class, shadows = CameraActivityTest.JpegImageReader.class)
public class CameraActivityTest {

    /** The camera's still image: a 400x300 JPEG in plane 0. */
    @Implements(ImageReader.class)
    public static class JpegImageReader extends ShadowImageReader {
        /**
         * Replaces ImageReader.acquireLatestImage for the whole class, so every capture yields the
         * same JPEG.
         */
        @Implementation
        protected Image acquireLatestImage() {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            // A blank 400x300 bitmap compressed at quality 90 gives real JPEG bytes that
            // BitmapFactory can decode later.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            ByteBuffer buffer = ByteBuffer.wrap(jpeg.toByteArray());
            // JPEG data sits in one plane, where row and pixel strides do not apply, so both
            // return 0.
            Image.Plane plane = new Image.Plane() {
                public int getRowStride() { return 0; }
                public int getPixelStride() { return 0; }
                public ByteBuffer getBuffer() { return buffer; }
            };
            return new Image() {
                public int getFormat() { return ImageFormat.JPEG; }
                public int getWidth() { return 400; }
                public int getHeight() { return 300; }
                public long getTimestamp() { return 0; }
                public int getTransform() { return 0; }
                public int getScalingMode() { return 0; }
                public Image.Plane[] getPlanes() { return new Image.Plane[]{plane}; }
                // Each close is counted in closedImages so a test can check that the activity
                // releases the image it took.
                public void close() { closedImages++; }
            };
        }
    }

    /**
     * Static because Robolectric, not the test, creates the shadow that updates it; openCamera
     * sets it back to 0 before each test.
     */
    static int closedImages;
    CameraActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        ConversionServer.start();
    }

    @Before
    public void openCamera() {
        Application app = RuntimeEnvironment.getApplication();
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        // A back lens with a 90 degree sensor; cameraOrientation and the saved page's rotation
        // both follow from this.
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        // The same 1600x1200 size is added twice, once under the given format code and once
        // without a format.
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21 /* JPEG as the map stores it */, new Size(1600, 1200)).addOutputSize(new Size(1600, 1200)).build());
        // Camera id "0" is the only camera the manager reports.
        shadowOf((CameraManager) app.getSystemService(CameraManager.class)).addCamera("0", characteristics);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        storageAccess(true);
        // The API client is initialised before the activity is built so conversions have a client
        // to send through.
        OpenAIServer.INSTANCE.init(app);
        closedImages = 0;
        activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // The preview surface becomes available (no rendering here, so the test hands it over).
        TextureView preview = (TextureView) activity.binding.panelArea;
        preview.setSurfaceTexture(new SurfaceTexture(0));
        // The 1200x1600 size is portrait, matching the sensor turned 90 degrees.
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(preview.getSurfaceTexture(), 1200, 1600);
        // The session is created on the background thread, so setup blocks until captureSession is
        // set.
        await(() -> activity.captureSession);
    }

    /** All-files access, the storage permission on API 30+. */
    static void storageAccess(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        // An external storage directory is registered so storage paths resolve.
        ShadowEnvironment.addExternalDir("sdcard");
        int uid = app.getApplicationInfo().uid;
        // AppOpsManager checks the uid against the package, so the uid is mapped to this package
        // first.
        shadowOf(app.getPackageManager()).setPackagesForUid(uid, app.getPackageName());
        // Refused access is set as MODE_ERRORED.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid,
                app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /** Runs the main looper and waits for the camera thread until the value is there (10 s at most). */
    <T> T await(Supplier<T> value) {
        // Each round pumps the main looper by 100 ms of looper time and the camera handler until
        // idle, then sleeps 5 ms of real time so other threads can move. A value that never
        // appears ends the loop after about 10 s of wall time and fails assertNotNull.
        long end = System.currentTimeMillis() + 10000;
        T got;
        while ((got = value.get()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // backgroundHandler can still be null early on, before the camera thread has started.
            if (activity.backgroundHandler != null) shadowOf(activity.backgroundHandler.getLooper()).idle();
            SystemClock.sleep(5);
        }
        assertNotNull(got);
        return got;
    }

    /** Shutter: the capture goes to the JPEG reader, which the camera then fills. */
    Intent shoot() {
        // secondImage is the shutter; the capture then waits on the reader's surface.
        activity.binding.secondImage.performClick();
        Surface surface = activity.imageReader.getSurface();
        // Posting an empty canvas to the reader surface makes the ImageReader report a new image,
        // which is then taken through acquireLatestImage above.
        Canvas canvas = surface.lockCanvas(null);
        surface.unlockCanvasAndPost(canvas);
        // The next activity started for a result is the crop request, and its intent is returned.
        return await(() -> shadowOf(activity).getNextStartedActivityForResult()).intent;
    }

    /** Runs a crop screen on the given request and hands its result back to the camera. */
    void crop(Intent request) {
        // Multi-page crop requests are told apart by the class name's suffix.
        Class<? extends Activity> screen = request.getComponent().getClassName().endsWith("MultipleActivity")
                ? UCropMultipleActivity.class : UCropActivity.class;
        Activity crop = Robolectric.buildActivity(screen, request).setup().get();
        ((ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The crop's result is handed back under the original request intent, as the framework
        // does on return.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
    }

    Intent resultScreen() {
        return await(() -> {
            // Each poll takes one started intent off the queue and returns only a
            // ScanResultActivity start; other intents are dropped.
            Intent next = shadowOf(activity).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(ScanResultActivity.class.getName()) ? next : null;
        });
    }

    /** Next started activity of the given class, skipping others (null if none). */
    static Intent started(Activity from, Class<?> screen) {
        // Intents before the match are consumed, so later calls no longer see them.
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) return next;
        }
        return null;
    }

    @Test
    public void homeOpensTheCameraWithStorageAccessOrExplainsFirst() {
        // The shared database instance is dropped so MainActivity opens a fresh one.
        AppDatabase.instance = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With storage access granted, holderView opens the camera directly.
        main.getBinding().holderView.performClick();
        assertNotNull(started(main, CameraActivity.class));
        // scan button: the interstitial step (no ad here) hands over to the camera
        main.getBinding().rowPanel.performClick();
        // Five seconds of looper time lets the posted hand-over to the camera run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNotNull(started(main, CameraActivity.class));
        // Without all-files access the same tap shows an explanation dialog and starts no camera.
        storageAccess(false);
        main.getBinding().holderView.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(started(main, CameraActivity.class));
    }

    @Test
    public void previewRunsInA16by9FrameWithTheShutterUpright() {
        assertNotNull(activity.cameraDevice);
        // 4 is CONTROL_AF_MODE_CONTINUOUS_PICTURE.
        assertEquals(4, (int) activity.previewRequestBuilder.get(CaptureRequest.CONTROL_AF_MODE));
        assertEquals(90, activity.cameraOrientation);
        View frame = activity.binding.centerView;
        // what the window runs when it draws the screen
        frame.getViewTreeObserver().dispatchOnDraw();
        // The frame's height is 9/16 of its width minus 16 dp. For example, a 1080 px frame at
        // density 3 gives inner 1032 and height 580.
        float inner = frame.getWidth() - 16 * activity.getResources().getDisplayMetrics().density;
        assertEquals((int) (inner * 9 / 16), frame.getLayoutParams().height);
        // At 100 degrees of device rotation, the shutter and detailText both turn to 270 once the
        // posted update runs.
        activity.mOrientationEventListener.onOrientationChanged(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(270f, activity.binding.secondImage.getRotation(), 0.1);
        assertEquals(270f, activity.binding.detailText.getRotation(), 0.1);
    }

    @Test
    public void photoIsSavedCroppedAndConvertedForItsTab() {
        Intent request = shoot();
        assertEquals(UCropActivity.class.getName(), request.getComponent().getClassName());
        Uri saved = request.getParcelableExtra("elmago.InputUri");
        // rotated by the sensor's 90 degrees: 300x400, under the 1440 cap
        Bitmap page = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(300, page.getWidth());
        assertEquals(400, page.getHeight());
        // The single image taken was closed after it was saved.
        assertEquals(1, closedImages);
        crop(request);
        // The loading dialog stays up while the cropped page is converted.
        assertTrue(activity.loadingDialog.isShowing());
        String converted = resultScreen().getStringExtra("converted_path");
        // The first tab converts to a Word document; the path doubles as the failure message.
        assertTrue(converted, converted.endsWith(".docx") && new File(converted).length() > 0);
    }

    @Test
    public void batchTabGathersPagesThenCropsAllAndConvertsThem() {
        TabLayout tabs = (TabLayout) activity.binding.barArea;
        // Tab 2 is batch mode, where each shot is added to CapturedImages instead of going to crop
        // at once.
        tabs.selectTab(tabs.getTabAt(2));
        Surface surface = activity.imageReader.getSurface();
        for (int page = 1; page <= 2; page++) {
            activity.binding.secondImage.performClick();
            surface.unlockCanvasAndPost(surface.lockCanvas(null));
            // count is copied into an effectively final local so the lambda can use it.
            int count = page;
            // Waits until the page is stored and captureState is back to 0, so the next shutter
            // press starts from an idle capture.
            await(() -> CapturedImages.uris.size() == count && activity.captureSession != null && activity.captureState == 0 ? true : null);
        }
        assertEquals(View.VISIBLE, activity.binding.overlayArea.getVisibility());
        // nameText shows how many pages have been gathered.
        assertEquals("2", activity.binding.nameText.getText().toString());
        // gapView sends every gathered page to the multiple crop screen at once.
        activity.binding.gapView.performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(2, request.getParcelableArrayListExtra("elmago.InputUriArray").size());
        crop(request);
        assertTrue(resultScreen().getStringExtra("converted_path").endsWith(".docx"));
    }

    @Test
    public void swipeSwitchesTabsGuideTogglesAndCloseLeaves() {
        View preview = activity.binding.panelArea;
        long t = SystemClock.uptimeMillis();
        // A 400 px leftward swipe across the preview moves from tab 0 to tab 1.
        preview.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 500, 0));
        preview.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 400, 500, 0));
        preview.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 200, 500, 0));
        assertEquals(1, activity.currentTab);
        assertEquals(1, ((TabLayout) activity.binding.barArea).getSelectedTabPosition());
        ((TabLayout) activity.binding.barArea).selectTab(((TabLayout) activity.binding.barArea).getTabAt(2));
        ((View) activity.binding.payload).performClick();
        // In the batch tab, payload turns on the crop guide and the frame's grid together.
        assertTrue(activity.cropGuideEnabled && ((AutoResizableFrameLayout) activity.binding.buttonArea).showGrid);
        // At 100 degrees bannerArea shows and sideView hides.
        activity.mOrientationEventListener.onOrientationChanged(100);
        assertEquals(View.VISIBLE, activity.binding.bannerArea.getVisibility());
        assertEquals(View.GONE, activity.binding.sideView.getVisibility());
        // extraView closes the camera.
        activity.binding.extraView.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void importedPictureGoesToTheCropScreen() throws Exception {
        activity.binding.flagView.performClick();
        IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // Import uses request code 2 and asks the picker for one picture only.
        assertEquals(2, picker.requestCode);
        assertEquals(ImagePickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertTrue(picker.intent.getBooleanExtra("SINGLE_PICK", false));
        File picture = new File(activity.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<Uri> picked = new ArrayList<>();
        picked.add(Uri.fromFile(picture));
        // The picker reports chosen URIs under EXTRA_SELECTED_URI_LIST; the single file goes
        // straight to the crop screen as its input.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("EXTRA_SELECTED_URI_LIST", picked));
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Uri.fromFile(picture), crop.getParcelableExtra("elmago.InputUri"));
    }
}
