/*
 * Shows only the text runs drawn at one scale, view width over page width, where MuPDF's page view
 * shows rendered page images. It turns the reader's drags and taps into a selection, ink strokes
 * and a picked annotation.
 */
package com.artifex.mupdfdemo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MuPDF's page view (PageView/MuPDFPageView, not served). A plain renderer stand-in,
 * not a rebuild: it draws the page's text runs in place on mEntireBm (light or dark by dayNight),
 * the annotations, the search hit, the links while enabled, the text selection and the ink being
 * drawn, and answers the MuPDFView calls through the core.
 */
public class PageView extends View implements MuPDFView {
    public static String dayNight = "LIGHT";
    public Bitmap mEntireBm;
    private final MuPDFCore core;
    private final int page;
    private RectF selection;
    private final List<float[]> strokes = new ArrayList<>();
    private int selectedAnnotation = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PageView(Context context, MuPDFCore core, int page) {
        super(context);
        this.core = core;
        this.page = page;
    }

    private float scale() {
        PointF size = core.getPageSize(page);
        return Math.max(getWidth(), 1) / size.x;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mEntireBm = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
        boolean dark = "DARK".equals(dayNight);
        Canvas c = new Canvas(mEntireBm);
        c.drawColor(dark ? Color.BLACK : Color.WHITE);
        paint.setColor(dark ? Color.WHITE : Color.BLACK);
        float s = scale();
        for (MuPDFCore.TextLine l : core.getText(page)) {
            paint.setTextSize(Math.max(l.box.height() * s, 1));
            c.drawText(l.text, l.box.left * s, l.box.bottom * s, paint);
        }
    }

    private void fill(Canvas canvas, RectF r, int color) {
        float s = scale();
        paint.setColor(color);
        canvas.drawRect(r.left * s, r.top * s, r.right * s, r.bottom * s, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mEntireBm != null) canvas.drawBitmap(mEntireBm, 0, 0, null);
        // Fills each whole text run that contains the search text, not just the matched characters
        // as MuPDF's hit boxes do.
        SearchTaskResult hit = SearchTaskResult.get();
        if (hit != null && hit.pageNumber == page) {
            for (MuPDFCore.TextLine l : core.getText(page)) {
                if (l.text.toLowerCase().contains(hit.txt.toLowerCase())) fill(canvas, l.box, 0x80FFFF00);
            }
        }
        List<RectF> annots = core.getAnnotations(page, false);
        for (int i = 0; i < annots.size(); i++) fill(canvas, annots.get(i), i == selectedAnnotation ? 0x80FF0000 : 0x40FF8000);
        if (getParent() instanceof MuPDFReaderView && ((MuPDFReaderView) getParent()).linksEnabled) {
            for (RectF r : core.getAnnotations(page, true)) fill(canvas, r, 0x400000FF);
        }
        if (selection != null) fill(canvas, selection, 0x400080FF);
        float s = scale();
        paint.setColor(Color.RED);
        for (float[] st : strokes) {
            for (int j = 2; j < st.length; j += 2) canvas.drawLine(st[j - 2] * s, st[j - 1] * s, st[j] * s, st[j + 1] * s, paint);
        }
    }

    void select(float x0, float y0, float x1, float y1) {
        float s = scale();
        selection = new RectF(Math.min(x0, x1) / s, Math.min(y0, y1) / s, Math.max(x0, x1) / s, Math.max(y0, y1) / s);
        invalidate();
    }

    void draw(float x, float y, boolean start) {
        float s = scale();
        float[] last = start || strokes.isEmpty() ? new float[0] : strokes.remove(strokes.size() - 1);
        float[] st = java.util.Arrays.copyOf(last, last.length + 2);
        st[last.length] = x / s;
        st[last.length + 1] = y / s;
        strokes.add(st);
        invalidate();
    }

    Hit passClickEvent(float x, float y) {
        float s = scale();
        List<RectF> annots = core.getAnnotations(page, false);
        selectedAnnotation = -1;
        for (int i = 0; i < annots.size(); i++) if (annots.get(i).contains(x / s, y / s)) selectedAnnotation = i;
        invalidate();
        return selectedAnnotation >= 0 ? Hit.Annotation : Hit.Nothing;
    }

    private String selectedText() {
        StringBuilder sb = new StringBuilder();
        for (MuPDFCore.TextLine l : core.getText(page)) {
            if (RectF.intersects(l.box, selection)) sb.append(sb.length() > 0 ? "\n" : "").append(l.text);
        }
        return sb.toString();
    }

    @Override
    public boolean markupSelection(Annotation.Type type) {
        if (selection == null || selectedText().isEmpty()) return false;
        // Marks up the dragged rectangle itself rather than the boxes of the selected characters
        // as MuPDF does, so the mark can reach past the text.
        core.addMarkupAnnotation(page, selection, type);
        deselectText();
        return true;
    }

    @Override
    public boolean saveDraw() {
        if (strokes.isEmpty()) return false;
        core.addInkAnnotation(page, strokes);
        cancelDraw();
        return true;
    }

    @Override
    public boolean copySelection() {
        String text = selection == null ? "" : selectedText();
        if (text.isEmpty()) return false;
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("MuPDF", text));
        deselectText();
        return true;
    }

    @Override
    public void deselectAnnotation() {
        selectedAnnotation = -1;
        invalidate();
    }

    @Override
    public void deleteSelectedAnnotation() {
        if (selectedAnnotation >= 0) core.deleteAnnotation(page, selectedAnnotation);
        deselectAnnotation();
    }

    @Override
    public void deselectText() {
        selection = null;
        invalidate();
    }

    @Override
    public void cancelDraw() {
        strokes.clear();
        invalidate();
    }
}
