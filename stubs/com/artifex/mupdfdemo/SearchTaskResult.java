package com.artifex.mupdfdemo;

/** Stand-in for MuPDF's SearchTaskResult (not served): the static holder of the last search hit. */
public class SearchTaskResult {
    public final String txt;
    public final int pageNumber;
    private static SearchTaskResult singleton;

    public SearchTaskResult(String txt, int pageNumber) {
        this.txt = txt;
        this.pageNumber = pageNumber;
    }

    public static SearchTaskResult get() { return singleton; }

    public static void set(SearchTaskResult r) { singleton = r; }
}
