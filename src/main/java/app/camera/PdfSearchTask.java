/*
 * Search task for the MuPDF reader. When the base task reports a hit, the result is stored as the
 * shared current search result, the reader moves to the hit's page, and its page views are set up
 * again with the stored result.
 */
package app.camera;

import com.artifex.mupdfdemo.MuPDFCore;
import com.artifex.mupdfdemo.MuPDFReaderView;
import com.artifex.mupdfdemo.SearchTask;
import com.artifex.mupdfdemo.SearchTaskResult;
import com.excel.spreadsheet.reader.activities.PDFViewEditorActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PdfSearchTask extends SearchTask {
    public final MuPDFReaderView view;

    public PdfSearchTask(PDFViewEditorActivity activity, MuPDFCore muPDFCore, MuPDFReaderView muPDFReaderView) {
        super(activity, muPDFCore);
        this.view = muPDFReaderView;
    }

    @Override
    public final void onTextFound(final SearchTaskResult searchTaskResult) {
        Intrinsics.checkNotNullParameter(searchTaskResult, "result");
        // The result is stored before the page change so that the views set up by the calls below
        // can read it.
        SearchTaskResult.set(searchTaskResult);
        this.view.setDisplayedViewIndex(searchTaskResult.pageNumber);
        this.view.resetupChildren();
    }
}
