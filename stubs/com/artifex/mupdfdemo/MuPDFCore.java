/*
 * Keeps a PDFBox document loaded from the whole file's bytes in place of MuPDF's native document;
 * while a password is needed that document stays null, so countPages gives 0 until
 * authenticatePassword succeeds.
 */
package com.artifex.mupdfdemo;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationHighlight;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationInk;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationStrikeout;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationTextMarkup;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationUnderline;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MuPDF's MuPDFCore (com.artifex.mupdfdemo, not served by any registry). MuPDF is a
 * renderer and is not rebuilt: this plain stand-in opens the given PDF with PDFBox and answers the
 * members the app calls (page count, password, text runs for drawing, search and copy, annotations
 * and save, links). Coordinates are page points from the top-left corner.
 */
public class MuPDFCore {
    private final File file;
    private PDDocument doc;
    private boolean needsPassword;
    private boolean changes;

    public MuPDFCore(Context context, String path) throws Exception {
        file = new File(path);
        try {
            doc = Loader.loadPDF(Files.readAllBytes(file.toPath()));
        } catch (InvalidPasswordException e) {
            needsPassword = true;
        }
    }

    public boolean needsPassword() { return needsPassword; }

    public boolean authenticatePassword(String password) {
        try {
            doc = Loader.loadPDF(Files.readAllBytes(file.toPath()), password);
            needsPassword = false;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public int countPages() { return doc == null ? 0 : doc.getNumberOfPages(); }

    public String fileFormat() { return "PDF " + doc.getVersion(); }

    public boolean isUnencryptedPDF() { return !doc.isEncrypted(); }

    public boolean wasOpenedFromBuffer() { return false; }

    public boolean hasChanges() { return changes; }

    public void save() {
        try {
            doc.save(file);
            changes = false;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the MediaBox as stored, so a page's CropBox and /Rotate entry are not applied here,
     * unlike MuPDF, whose page bounds take both into account.
     */
    public PointF getPageSize(int page) {
        PDRectangle box = doc.getPage(page).getMediaBox();
        return new PointF(box.getWidth(), box.getHeight());
    }

    /** One run of text on a page with its box in page points. */
    public static class TextLine {
        public final String text;
        public final RectF box;

        TextLine(String text, RectF box) {
            this.text = text;
            this.box = box;
        }
    }

    public List<TextLine> getText(int page) {
        final List<TextLine> out = new ArrayList<>();
        try {
            PDFTextStripper stripper = new PDFTextStripper() {
                @Override
                protected void writeString(String text, List<TextPosition> p) {
                    TextPosition a = p.get(0), b = p.get(p.size() - 1);
                    out.add(new TextLine(text, new RectF(a.getXDirAdj(), a.getYDirAdj() - a.getHeightDir(),
                            b.getXDirAdj() + b.getWidthDirAdj(), a.getYDirAdj())));
                }
            };
            stripper.setStartPage(page + 1);
            stripper.setEndPage(page + 1);
            stripper.getText(doc);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out;
    }

    /**
     * Answers only whether one text run contains the text, ignoring case, whereas MuPDF's
     * searchPage returns the hit rectangles; a match split across two runs is not found here.
     */
    public boolean searchPage(int page, String text) {
        for (TextLine l : getText(page)) if (l.text.toLowerCase().contains(text.toLowerCase())) return true;
        return false;
    }

    private RectF toView(PDPage p, PDRectangle r) {
        float h = p.getMediaBox().getHeight();
        return new RectF(r.getLowerLeftX(), h - r.getUpperRightY(), r.getUpperRightX(), h - r.getLowerLeftY());
    }

    private PDRectangle toPdf(PDPage p, RectF r) {
        float h = p.getMediaBox().getHeight();
        return new PDRectangle(r.left, h - r.bottom, r.width(), r.height());
    }

    public List<RectF> getAnnotations(int page, boolean links) {
        List<RectF> out = new ArrayList<>();
        try {
            PDPage p = doc.getPage(page);
            for (PDAnnotation a : p.getAnnotations()) {
                if ((a instanceof PDAnnotationLink) == links) out.add(toView(p, a.getRectangle()));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out;
    }

    public void addMarkupAnnotation(int page, RectF area, Annotation.Type type) {
        PDPage p = doc.getPage(page);
        PDAnnotationTextMarkup a = type == Annotation.Type.HIGHLIGHT ? new PDAnnotationHighlight()
                : type == Annotation.Type.UNDERLINE ? new PDAnnotationUnderline() : new PDAnnotationStrikeout();
        PDRectangle r = toPdf(p, area);
        a.setRectangle(r);
        a.setQuadPoints(new float[]{r.getLowerLeftX(), r.getUpperRightY(), r.getUpperRightX(), r.getUpperRightY(),
                r.getLowerLeftX(), r.getLowerLeftY(), r.getUpperRightX(), r.getLowerLeftY()});
        add(p, a);
    }

    public void addInkAnnotation(int page, List<float[]> strokes) {
        PDPage p = doc.getPage(page);
        float h = p.getMediaBox().getHeight();
        float[][] ink = new float[strokes.size()][];
        RectF bounds = null;
        for (int i = 0; i < ink.length; i++) {
            float[] s = strokes.get(i);
            ink[i] = new float[s.length];
            for (int j = 0; j < s.length; j += 2) {
                ink[i][j] = s[j];
                ink[i][j + 1] = h - s[j + 1];
                if (bounds == null) bounds = new RectF(s[j], s[j + 1], s[j], s[j + 1]);
                else bounds.union(s[j], s[j + 1]);
            }
        }
        PDAnnotationInk a = new PDAnnotationInk();
        a.setInkList(ink);
        a.setRectangle(toPdf(p, bounds));
        add(p, a);
    }

    private void add(PDPage p, PDAnnotation a) {
        try {
            p.getAnnotations().add(a);
            changes = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void deleteAnnotation(int page, int index) {
        try {
            PDPage p = doc.getPage(page);
            List<PDAnnotation> all = new ArrayList<>(p.getAnnotations());
            List<PDAnnotation> marks = new ArrayList<>(all);
            marks.removeIf(a -> a instanceof PDAnnotationLink);
            all.remove(marks.get(index));
            p.setAnnotations(all);
            changes = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
