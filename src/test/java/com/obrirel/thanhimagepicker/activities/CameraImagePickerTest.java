/*
 * Tests the image picker against a ContentProvider registered under MediaStore's authority that
 * always returns three fixed image rows. open builds the picker with the SINGLE_PICK extra and
 * waits up to 10 s of real time for albums to load, idling the main looper meanwhile. tap clicks a
 * grid row or one of its child views, and drawListeners counts a view tree's draw listeners by
 * reflection. The tests cover album order and switching, back handling, the order of a multi-pick
 * result, single pick, and the camera cell.
 */
package com.obrirel.thanhimagepicker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.excel.spreadsheet.reader.MyApplication;
import com.excel.spreadsheet.reader.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import model.Album;

/** The image picker over a MediaStore with three pictures in two buckets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CameraImagePickerTest {

    /** MediaStore's images table: _id, _data, bucket_display_name, date_added. */
    public static class Media extends ContentProvider {
        public boolean onCreate() { return true; }
        /**
         * Selection, arguments and order are ignored. addRow needs the projection to have exactly
         * four columns, read as _id, _data, bucket name and date added, or it throws.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{1, "/sdcard/Pictures/a.jpg", "Album", 300});
            cursor.addRow(new Object[]{2, "/sdcard/DCIM/Camera/b.jpg", "Camera", 200});
            cursor.addRow(new Object[]{3, "/sdcard/DCIM/Camera/c.jpg", "Camera", 100});
            return cursor;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void media() {
        // Because this runs before each test, every picker queries the same three rows.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    /**
     * Builds the URI the picker is expected to return for a row: the external images content URI
     * with the row id appended.
     */
    static Uri image(long id) {
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    static ImagePickerActivity open(boolean single) {
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class,
                new Intent().putExtra("SINGLE_PICK", single)).setup().get();
        // The deadline uses wall-clock time because albums load off the main thread. Each pass
        // idles the looper 50 ms and sleeps 5 ms of real time, and the final idle delivers
        // anything posted after albums filled.
        long end = System.currentTimeMillis() + 10000;
        while (picker.albums.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            SystemClock.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    /**
     * An id of 0 clicks the row itself, and any other id clicks that child view. Idling first
     * makes sure the holder at that position is bound.
     */
    static void tap(RecyclerView list, int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    static int drawListeners(View view) {
        try {
            // Reads ViewTreeObserver's private listener list. Any reflective failure is rethrown
            // as AssertionError.
            java.lang.reflect.Field listeners = android.view.ViewTreeObserver.class.getDeclaredField("mOnDrawListeners");
            listeners.setAccessible(true);
            return ((List<?>) listeners.get(view.getViewTreeObserver())).size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void albumsLoadCameraFirstAndAnAlbumCanBeChosen() {
        ImagePickerActivity picker = open(false);
        // Camera is listed before Album, and the grid starts on Camera's images, ids 2 then 3.
        assertEquals("Camera", ((Album) picker.albums.get(0)).title);
        assertEquals("Album", ((Album) picker.albums.get(1)).title);
        RecyclerView grid = (RecyclerView) picker.binding.recyclerTop;
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(List.of(image(2), image(3)), List.of(((model.MediaItem) picker.mediaItems.get(0)).getUri(), ((model.MediaItem) picker.mediaItems.get(1)).getUri()));
        // the album list opens; back closes it before leaving
        ((View) picker.binding.thirdPanel).performClick();
        RecyclerView albums = (RecyclerView) picker.binding.recyclerBottom;
        assertEquals(View.VISIBLE, albums.getVisibility());
        // While the album list is open, back only hides it. Back pressed later, with the list
        // closed, finishes the picker.
        picker.onBackPressed();
        assertEquals(View.GONE, albums.getVisibility());
        assertFalse(picker.isFinishing());
        ((View) picker.binding.thirdPanel).performClick();
        // Tapping Album at position 1 closes the list and shows its single image, id 1.
        tap(albums, 1, R.id.album_container);
        assertEquals(View.GONE, albums.getVisibility());
        assertEquals(1, picker.mediaItems.size());
        assertEquals(image(1), ((model.MediaItem) picker.mediaItems.get(0)).getUri());
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
    }

    @Test
    public void multiPickReturnsTheSelectionInTapOrder() {
        ImagePickerActivity picker = open(false);
        RecyclerView grid = (RecyclerView) picker.binding.recyclerTop;
        // Baseline count taken before tapping. Position 0 is the camera cell, so positions 2 and 1
        // are images 3 and 2, and the result lists them in tap order: 3, then 2.
        int drawListeners = drawListeners(grid);
        // adapter position 0 is the camera cell
        tap(grid, 2, 0);
        tap(grid, 1, 0);
        // the taps rebind the rows, each of which keeps one draw listener
        assertEquals(drawListeners, drawListeners(grid));
        // The label becomes visible once something is selected, and clicking it returns RESULT_OK
        // with the URI list.
        assertEquals(View.VISIBLE, ((View) picker.binding.labelView).getVisibility());
        ((View) picker.binding.labelView).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<Uri> result = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("EXTRA_SELECTED_URI_LIST");
        assertEquals(List.of(image(3), image(2)), result);
    }

    @Test
    public void singlePickReturnsTheTappedImageAndTheCameraCellTakesAPhoto() {
        ImagePickerActivity picker = open(true);
        RecyclerView grid = (RecyclerView) picker.binding.recyclerTop;
        // In single-pick mode the camera cell at position 0 starts ACTION_IMAGE_CAPTURE for a
        // result, and tapping image 2 at position 1 finishes at once with just that URI.
        tap(grid, 0, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(picker).getNextStartedActivityForResult().intent.getAction());
        tap(grid, 1, 0);
        assertTrue(picker.isFinishing());
        ArrayList<Uri> result = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("EXTRA_SELECTED_URI_LIST");
        assertEquals(List.of(image(2)), result);
    }
}
