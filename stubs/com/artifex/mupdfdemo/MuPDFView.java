package com.artifex.mupdfdemo;

/** Stand-in for MuPDF's MuPDFView (not served): the page-view calls the app makes. */
public interface MuPDFView {
    boolean markupSelection(Annotation.Type type);
    boolean saveDraw();
    boolean copySelection();
    void deselectAnnotation();
    void deleteSelectedAnnotation();
    void deselectText();
    void cancelDraw();
}
