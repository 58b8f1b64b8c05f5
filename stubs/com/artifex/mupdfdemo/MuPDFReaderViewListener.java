package com.artifex.mupdfdemo;

/** Stand-in for MuPDF's MuPDFReaderViewListener (not served). */
public interface MuPDFReaderViewListener {
    void onTapMainDocArea();
    void onDocMotion();
    void onHit(Hit item);
    void onMoveToChild(int i);
}
