package com.artifex.mupdfdemo;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for MuPDF's SearchTask (not served): searches page by page from the displayed page (or
 * from the page after the last hit) in the given direction and reports the first page with the
 * text. It runs on the calling thread.
 */
public abstract class SearchTask {
    private final Context context;
    private final MuPDFCore core;

    public SearchTask(Context context, MuPDFCore core) {
        this.context = context;
        this.core = core;
    }

    protected abstract void onTextFound(SearchTaskResult result);

    public void go(String text, int direction, int displayPage, int searchPage) {
        if (core == null || text.isEmpty()) return;
        for (int i = searchPage == -1 ? displayPage : searchPage + direction; i >= 0 && i < core.countPages(); i += direction) {
            if (core.searchPage(i, text)) {
                onTextFound(new SearchTaskResult(text, i));
                return;
            }
        }
        Toast.makeText(context, R.string.text_not_found, Toast.LENGTH_SHORT).show();
    }
}
