// Stand-in for the office renderer com.wxiwei.office (not served; a renderer, not rebuilt): it
// reads the given file, puts a plain document view into the host layout and answers the calls the
// app makes (page count, current page, zoom, view mode, find in the file's bytes, theme). It draws
// no document content.
package com.wxiwei.office.macro;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.wxiwei.office.system.MainControl;
import com.wxiwei.office.wp.control.Word;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class Application {
    private final Activity activity;
    private final LinearLayout container;
    private final List<OpenFileFinishListener> openListeners = new ArrayList<>();
    private final List<UpdateStatusListener> statusListeners = new ArrayList<>();
    private final List<TouchEventListener> touchListeners = new ArrayList<>();
    private View view;
    private MainControl mainControl = new MainControl(null);
    private byte[] data = new byte[0];
    private byte[] query = new byte[0];
    private int match = -1;
    private int currentPage;
    public int viewMode;
    public int pageMode;
    public int zoom = 10000;
    public byte movingPosition;

    public Application(Activity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    /** Reads the file and shows its view; the listeners hear of it on the next main-loop turn. */
    public void openFile(String path) {
        File file = new File(path);
        try {
            data = Files.readAllBytes(file.toPath());
        } catch (Exception e) {
            data = new byte[0];
        }
        String name = file.getName().toLowerCase();
        view = name.endsWith(".doc") || name.endsWith(".docx") || name.endsWith(".txt")
                ? new Word(activity) : new View(activity);
        view.setOnTouchListener((v, event) -> {
            boolean handled = false;
            for (TouchEventListener l : touchListeners) handled |= l.onTouchEvent(v, event);
            return handled;
        });
        mainControl = new MainControl(view);
        container.addView(view, new LinearLayout.LayoutParams(-1, -1));
        new Handler(Looper.getMainLooper()).post(() -> {
            for (OpenFileFinishListener l : openListeners) l.openFileFinish();
            notifyStatus();
        });
    }

    public void setAppName(String name) {
    }

    public void setDrawPageNumber(boolean draw) {
    }

    public void addOpenFileFinishListener(OpenFileFinishListener l) {
        openListeners.add(l);
    }

    public void addUpdateStatusListener(UpdateStatusListener l) {
        statusListeners.add(l);
    }

    public void addTouchEventListener(TouchEventListener l) {
        touchListeners.add(l);
    }

    public View getView() {
        return view;
    }

    public MainControl getMainControl() {
        return mainControl;
    }

    /** True when the text occurs in the file's bytes; the first occurrence becomes current. */
    public boolean find(String text) {
        query = text.getBytes(StandardCharsets.UTF_8);
        match = indexOf(0, 1);
        return match >= 0;
    }

    public boolean findForward() {
        return step(1);
    }

    public boolean findBackward() {
        return step(-1);
    }

    private boolean step(int dir) {
        if (match < 0) return false;
        int next = indexOf(match + dir, dir);
        if (next < 0) return false;
        match = next;
        return true;
    }

    private int indexOf(int from, int dir) {
        if (query.length == 0) return -1;
        for (int i = from; i >= 0 && i + query.length <= data.length; i += dir) {
            int k = 0;
            while (k < query.length && data[i + k] == query[k]) k++;
            if (k == query.length) return i;
        }
        return -1;
    }

    public Bitmap getDocThumbnail(int size) {
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public void switchViewMode(int mode) {
        viewMode = mode;
    }

    public void setPageMode(int mode) {
        pageMode = mode;
    }

    public void setZoom(int zoom, int width, int height) {
        this.zoom = zoom;
    }

    public void setPageListViewMovingPosition(byte position) {
        movingPosition = position;
    }

    /** The stand-in counts one page, plus one for each form feed (page break) in the file. */
    public int getPagesCount() {
        if (view == null) return 0;
        int pages = 1;
        for (byte b : data) if (b == '\f') pages++;
        return pages;
    }

    public int getCurrentPageNumber() {
        return currentPage + 1;
    }

    public void gotoPageDoc(int index, String path) {
        if (index < 0 || index >= getPagesCount()) return;
        currentPage = index;
        notifyStatus();
    }

    private void notifyStatus() {
        for (UpdateStatusListener l : statusListeners) l.updateStatus();
    }
}
