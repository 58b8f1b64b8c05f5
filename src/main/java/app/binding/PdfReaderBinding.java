package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.artifex.mupdfdemo.MuPDFReaderView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the views of the PDF reader screen, including the MuPDF reader view and a nested bottom
 * bar binding.
 */
public final class PdfReaderBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public final TextView titleText;

    public final ImageButton menuButton;

    public final FloatingActionButton fabButton;

    public final ImageView pageIcon;

    public final ImageView nextIcon;

    public final ImageView prevIcon;

    public final ImageView zoomIcon;

    public final ImageView searchIcon;

    public final ImageView shareIcon;

    public final ImageButton undoButton;

    public final MuPDFReaderView pdfView;

    public final ImageButton redoButton;

    public final ProgressBar loadingBar;

    public final ImageButton penButton;

    public final ImageButton eraserButton;

    public final ImageButton textButton;

    public final ImageButton highlightButton;

    public final EditText pageInput;

    public final ViewAnimator toolbarAnimator;

    public final Toolbar actionBar;

    public final TextView pageCountText;

    public final TextView fileNameText;

    /**
     * This is a nested binding rather than a view; its own root is reached through getRoot.
     */
    public final DashboardBinding bottomBar;

    public final TextView statusText;

    /**
     * Arguments are stored as given, with no null checks. Many share a type, so the order must
     * match the parameters exactly, since a swap would still compile.
     */
    public PdfReaderBinding(
            RelativeLayout rootLayout,
            TextView titleText,
            ImageButton menuButton,
            FloatingActionButton fabButton,
            ImageView pageIcon,
            ImageView nextIcon,
            ImageView prevIcon,
            ImageView zoomIcon,
            ImageView searchIcon,
            ImageView shareIcon,
            ImageButton undoButton,
            MuPDFReaderView pdfView,
            ImageButton redoButton,
            ProgressBar loadingBar,
            ImageButton penButton,
            ImageButton eraserButton,
            ImageButton textButton,
            ImageButton highlightButton,
            EditText pageInput,
            ViewAnimator toolbarAnimator,
            Toolbar actionBar,
            TextView pageCountText,
            TextView fileNameText,
            DashboardBinding bottomBar,
            TextView statusText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.menuButton = menuButton;
        this.fabButton = fabButton;
        this.pageIcon = pageIcon;
        this.nextIcon = nextIcon;
        this.prevIcon = prevIcon;
        this.zoomIcon = zoomIcon;
        this.searchIcon = searchIcon;
        this.shareIcon = shareIcon;
        this.undoButton = undoButton;
        this.pdfView = pdfView;
        this.redoButton = redoButton;
        this.loadingBar = loadingBar;
        this.penButton = penButton;
        this.eraserButton = eraserButton;
        this.textButton = textButton;
        this.highlightButton = highlightButton;
        this.pageInput = pageInput;
        this.toolbarAnimator = toolbarAnimator;
        this.actionBar = actionBar;
        this.pageCountText = pageCountText;
        this.fileNameText = fileNameText;
        this.bottomBar = bottomBar;
        this.statusText = statusText;
    }

    /**
     * The root is always rootLayout, the first constructor argument.
     */
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
