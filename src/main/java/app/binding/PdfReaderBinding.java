/*
 * Collects the views of the PDF reader screen. inflate builds the layout, looks up each child by
 * ID and nests a DashboardBinding for the bottom bar; the constructor stores them and points
 * several second names at the same views. The search names reuse the page input, the loading bar
 * and two tool buttons, so a change through one name shows under the other. shareButton is set by
 * inflate after construction.
 */
package app.binding;

import android.view.LayoutInflater;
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
import com.excel.spreadsheet.reader.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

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
     * Built by DashboardBinding.bind over the bottomBar view, so its own fields refer to views
     * inside this screen's layout.
     */
    public final DashboardBinding bottomBar;

    public final TextView statusText;

    /** The names the screen's code also uses for pdfView, pageInput, loadingBar and the search arrows. */
    public final MuPDFReaderView muPdfMupdfreaderview, readerView;
    /**
     * Same EditText as pageInput, and downloadBar is the same ProgressBar as loadingBar.
     */
    public final EditText searchText;
    public final ProgressBar downloadBar;
    /**
     * searchBack is eraserButton and searchForward is highlightButton. A view keeps one click
     * listener, so setting one under a search name replaces the one set under the tool name.
     */
    public final ImageButton searchBack, searchForward;

    /** The search bar's cancel button. */
    public ImageButton shareButton;

    /**
     * Takes the views in the order inflate passes them. Many neighbouring parameters share a
     * class, so swapping two compiles but binds the wrong views.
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
        // Both extra reader names point at pdfView, which inflate finds under the
        // mu_pdf_mupdfreaderview ID.
        this.muPdfMupdfreaderview = this.readerView = pdfView;
        this.searchText = pageInput;
        this.downloadBar = loadingBar;
        this.searchBack = eraserButton;
        this.searchForward = highlightButton;
    }

    public static PdfReaderBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root comes back detached. The cast requires the layout
        // root to be a RelativeLayout.
        View v = inflater.inflate(R.layout.pdf_reader, null, false);
        // A child of another class makes its cast throw ClassCastException, and a missing ID gives
        // null. bottomBar differs: its view goes to DashboardBinding.bind, which calls
        // findViewById on it, so a missing bottomBar ends in NullPointerException.
        PdfReaderBinding b = new PdfReaderBinding((RelativeLayout) v, v.findViewById(R.id.titleText), v.findViewById(R.id.menuButton),
                v.findViewById(R.id.fabButton), v.findViewById(R.id.pageIcon), v.findViewById(R.id.nextIcon), v.findViewById(R.id.prevIcon),
                v.findViewById(R.id.zoomIcon), v.findViewById(R.id.searchIcon), v.findViewById(R.id.shareIcon), v.findViewById(R.id.undoButton),
                v.findViewById(R.id.mu_pdf_mupdfreaderview), v.findViewById(R.id.redoButton), v.findViewById(R.id.loadingBar),
                v.findViewById(R.id.penButton), v.findViewById(R.id.eraserButton), v.findViewById(R.id.textButton),
                v.findViewById(R.id.highlightButton), v.findViewById(R.id.pageInput), v.findViewById(R.id.toolbarAnimator),
                v.findViewById(R.id.actionBar), v.findViewById(R.id.pageCountText), v.findViewById(R.id.fileNameText),
                DashboardBinding.bind(v.findViewById(R.id.bottomBar)), v.findViewById(R.id.statusText));
        // shareButton is not a constructor parameter, so it is set after construction; a binding
        // built with the constructor alone keeps it null.
        b.shareButton = v.findViewById(R.id.shareButton);
        return b;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
