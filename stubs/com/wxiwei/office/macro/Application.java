// Stand-in for the office renderer com.wxiwei.office (not served; a renderer, not rebuilt): it
// reads the document's text (doc/docx/xls/xlsx/ppt/pptx through Apache POI, txt as UTF-8; one page
// per form feed or page break, per sheet, per slide; a file it can't read is one empty page), puts
// a plain text view of the current page into the host layout and answers the calls the app makes
// (page count, current page, go to page, zoom, view mode, find in the text, theme).
package com.wxiwei.office.macro;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wxiwei.office.system.MainControl;
import com.wxiwei.office.wp.control.Word;

import org.apache.poi.extractor.ExtractorFactory;
import org.apache.poi.extractor.POITextExtractor;
import org.apache.poi.sl.extractor.SlideShowExtractor;
import org.apache.poi.sl.usermodel.Slide;
import org.apache.poi.sl.usermodel.SlideShow;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STBrType;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Application {
    private final Activity activity;
    private final LinearLayout container;
    private final List<OpenFileFinishListener> openListeners = new ArrayList<>();
    private final List<UpdateStatusListener> statusListeners = new ArrayList<>();
    private final List<TouchEventListener> touchListeners = new ArrayList<>();
    private TextView view;
    private MainControl mainControl = new MainControl(null);
    private List<String> pages = new ArrayList<>();
    private String query = "";
    private int matchPage;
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
        String name = file.getName().toLowerCase();
        try {
            pages = read(file, name);
        } catch (Exception e) {
            pages = new ArrayList<>();
        }
        if (pages.isEmpty()) pages.add("");
        view = name.endsWith(".doc") || name.endsWith(".docx") || name.endsWith(".txt")
                ? new Word(activity) : new TextView(activity);
        view.setText(pages.get(0));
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

    /** The document's pages: sheets and slides one each, other text split at form feeds. */
    private static List<String> read(File file, String name) throws Exception {
        if (name.endsWith(".txt")) return pagesOf(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        try (POITextExtractor extractor = ExtractorFactory.createExtractor(file)) {
            Object doc = extractor.getDocument();
            List<String> pages = new ArrayList<>();
            if (doc instanceof Workbook) {
                DataFormatter formatter = new DataFormatter();
                for (Sheet sheet : (Workbook) doc) {
                    StringBuilder text = new StringBuilder(sheet.getSheetName()).append('\n');
                    for (Row row : sheet) {
                        for (Cell cell : row) text.append(formatter.formatCellValue(cell)).append('\t');
                        text.append('\n');
                    }
                    pages.add(text.toString());
                }
                return pages;
            }
            if (doc instanceof SlideShow) {
                for (Slide<?, ?> slide : ((SlideShow<?, ?>) doc).getSlides()) pages.add(((SlideShowExtractor) extractor).getText(slide));
                return pages;
            }
            // POI's docx text has no form feed at a page break: mark each break with one first.
            if (doc instanceof XWPFDocument) {
                for (XWPFParagraph p : ((XWPFDocument) doc).getParagraphs()) {
                    if (p.isPageBreak()) p.insertNewRun(0).setText("\f");
                    for (XWPFRun r : p.getRuns()) {
                        if (r.getCTR().getBrList().stream().anyMatch(b -> b.getType() == STBrType.PAGE)) r.setText("\f");
                    }
                }
            }
            return pagesOf(extractor.getText());
        }
    }

    private static List<String> pagesOf(String text) {
        return new ArrayList<>(Arrays.asList(text.split("\f", -1)));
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

    /** True when the text occurs in the document (any case); the first occurrence becomes current. */
    public boolean find(String text) {
        query = text.toLowerCase();
        match = -1;
        return seek(0, 0, 1);
    }

    public boolean findForward() {
        return match >= 0 && seek(matchPage, match + 1, 1);
    }

    public boolean findBackward() {
        return match >= 0 && seek(matchPage, match - 1, -1);
    }

    /** Looks from the offset on the page onwards (dir 1) or backwards (-1); a match's page is shown. */
    private boolean seek(int page, int from, int dir) {
        if (query.isEmpty()) return false;
        for (int p = page; p >= 0 && p < pages.size(); p += dir) {
            String text = pages.get(p).toLowerCase();
            int i = dir > 0 ? text.indexOf(query, p == page ? from : 0) : text.lastIndexOf(query, p == page ? from : text.length());
            if (i >= 0) {
                matchPage = p;
                match = i;
                show(p);
                return true;
            }
        }
        return false;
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

    public int getPagesCount() {
        return view == null ? 0 : pages.size();
    }

    public int getCurrentPageNumber() {
        return currentPage + 1;
    }

    public void gotoPageDoc(int index, String path) {
        if (index >= 0 && index < getPagesCount()) show(index);
    }

    private void show(int page) {
        currentPage = page;
        view.setText(pages.get(page));
        notifyStatus();
    }

    private void notifyStatus() {
        for (UpdateStatusListener l : statusListeners) l.updateStatus();
    }
}
