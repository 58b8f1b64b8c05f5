package app.bridge;

import com.excel.spreadsheet.reader.activities.office.AppActivity;
import com.wxiwei.office.macro.UpdateStatusListener;
import android.view.View;
import app.camera.PdfToolbarMode;
import com.artifex.mupdfdemo.Hit;
import com.artifex.mupdfdemo.MuPDFReaderViewListener;
import com.artifex.mupdfdemo.MuPDFView;
import com.excel.spreadsheet.reader.activities.PDFViewEditorActivity;

/**
 * One listener for several owners, told apart by kind. Kind 29 (office viewer): the document's
 * status changed, so the "n / N" title is refreshed. Kind 22 (image picker): a media cell was
 * tapped, so the picker takes or toggles its uri. Kind 27 (PDF editor): the reader moved to a page
 * ("n / N" follows it) or a tap hit an annotation (the delete bar shows while annotating).
 */
public final class MultiTypeHolder implements UpdateStatusListener, MuPDFReaderViewListener, listener.SelectionListener {
    public final Object owner;
    public final int kind;

    public MultiTypeHolder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public MultiTypeHolder(int kind) {
        this(null, kind);
    }

    @Override
    public final void updateStatus() {
        // Only kind 29 reacts here, and owner must then be an AppActivity.
        if (kind == 29) {
            AppActivity.Companion.updatePageNumber((AppActivity) owner);
        }
    }

    @Override
    public final void onMoveToChild(int i) {
        // This method and onHit cast owner without checking kind, so they must only be reached
        // with a PDFViewEditorActivity owner.
        PDFViewEditorActivity activity = (PDFViewEditorActivity) owner;
        activity.setPageNumber(i);
        // i is zero-based and shown one-based: child 0 of a 12-page document reads "1 / 12".
        activity.getBinding().statusText.setText(String.format("%d / %d", i + 1, activity.muPDFCore.countPages()));
    }

    @Override
    public final void onHit(Hit item) {
        PDFViewEditorActivity activity = (PDFViewEditorActivity) owner;
        // A hit on an annotation while annotating switches to Delete, and the animator shows child
        // 3, the ordinal of Delete.
        if (activity.toolbarMode == PdfToolbarMode.Annot && item == Hit.Annotation) {
            activity.toolbarMode = PdfToolbarMode.Delete;
            activity.getBinding().toolbarAnimator.setDisplayedChild(activity.toolbarMode.ordinal());
            activity.getBinding().bottomBar.acceptBar.setVisibility(View.GONE);
            activity.getBinding().bottomBar.deleteBar.setVisibility(View.VISIBLE);
        } else if (activity.getBinding().muPdfMupdfreaderview.getDisplayedView() instanceof MuPDFView) {
            ((MuPDFView) activity.getBinding().muPdfMupdfreaderview.getDisplayedView()).deselectAnnotation();
        }
    }

    @Override
    public final void onTapMainDocArea() {
    }

    @Override
    public final void onDocMotion() {
    }

    @Override
    public final void onSelected(int position, Object item) {
        // Kind 22: item must be a MediaItem and owner an ImagePickerActivity. The picker decides
        // whether to take or toggle the uri.
        com.obrirel.thanhimagepicker.activities.ImagePickerActivity.onImageClicked(
            (com.obrirel.thanhimagepicker.activities.ImagePickerActivity) owner, ((model.MediaItem) item).getUri());
    }
}
