/*
 * Tests the PDF viewer and editor, and the page extractor, on real documents built with PDFBox.
 * pdf writes a two-page file to the cache directory, and open builds PDFViewEditorActivity from an
 * intent and idles the main looper for 100 ms. status reads the page counter that the tests
 * compare against. drag turns fractions of a view's size into one down-move-up gesture. waitFor
 * mixes 25 ms real sleeps with looper idling for work that finishes off the main thread, such as
 * downloads, conversions and bitmap rendering.
 */
package com.excel.spreadsheet.reader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.files.FileUtils;
import com.artifex.mupdfdemo.MuPDFCore;
import com.artifex.mupdfdemo.MuPDFReaderView;
import com.artifex.mupdfdemo.PageView;
import com.calmevio.pdflibrary.BitmapActivity;
import com.calmevio.pdflibrary.ExtractPageActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PdfViewerTest {
    /** A two-page PDF ("Hello world", "Second page"), optionally with a user password. */
    static File pdf(String name, String password) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (PDDocument d = new PDDocument()) {
            for (String t : new String[]{"Hello world", "Second page"}) {
                PDPage p = new PDPage();
                d.addPage(p);
                try (PDPageContentStream cs = new PDPageContentStream(d, p)) {
                    cs.beginText();
                    // Helvetica 24 at 72,700 in PDF units, which start at the bottom left, places
                    // each line near the top of its page.
                    cs.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 24);
                    cs.newLineAtOffset(72, 700);
                    cs.showText(t);
                    cs.endText();
                }
            }
            // The user password is the one needed to open the file; the owner password and default
            // permissions are fixed.
            if (password != null) d.protect(new StandardProtectionPolicy("owner", password, new AccessPermission()));
            d.save(f);
        }
        return f;
    }

    static PDFViewEditorActivity open(Intent intent) {
        PDFViewEditorActivity a = Robolectric.buildActivity(PDFViewEditorActivity.class, intent).setup().get();
        // One idle after setup runs the work the activity posts while opening the document.
        idle();
        return a;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    static Intent viewIntent(File f) {
        return new Intent(RuntimeEnvironment.getApplication(), PDFViewEditorActivity.class)
                .setData(Uri.fromFile(f)).putExtra("filePath", f.getPath());
    }

    static String status(PDFViewEditorActivity a) {
        return a.getBinding().statusText.getText().toString();
    }

    /** A drag on the reader from (x0,y0) to (x1,y1) in fractions of its size. */
    static void drag(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        // For example, 0.5,0.9 to 0.5,0.1 on a 1000 px tall view drags from y 900 to y 100, an
        // upward swipe.
        int w = v.getWidth(), h = v.getHeight();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0 * w, y0 * h, 0));
        // All three events share the time t and only a single move is sent, so the gesture has no
        // duration.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x1 * w, y1 * h, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x1 * w, y1 * h, 0));
        idle();
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 25 ms sleep, about 5 s of wall time, before the final assert
        // fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void opensFromFileListSendAndBrokenFile() throws Exception {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        FileUtils.INSTANCE.openFile(list, pdf("a.pdf", null), false, true, 0);
        // The intent that openFile started is replayed into a new viewer activity.
        PDFViewEditorActivity a = open(shadowOf(list).getNextStartedActivity());
        assertEquals("1 / 2", status(a));
        // An upward drag on the reader moves to the next page.
        drag(a.getBinding().muPdfMupdfreaderview, 0.5f, 0.9f, 0.5f, 0.1f);
        assertEquals("2 / 2", status(a));

        Intent send = new Intent(Intent.ACTION_SEND).setType("application/pdf")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(pdf("shared.pdf", null)));
        PDFViewEditorActivity s = open(send.setClass(RuntimeEnvironment.getApplication(), PDFViewEditorActivity.class));
        assertEquals("1 / 2", status(s));
        // A shared stream is copied into the app's files directory under its own name.
        assertTrue(new File(s.getFilesDir(), "shared.pdf").exists());

        File bad = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bad.pdf");
        Files.write(bad.toPath(), "not a pdf".getBytes());
        open(viewIntent(bad));
        AlertDialog err = ShadowAlertDialog.getLatestAlertDialog();
        // A file that is not a PDF brings up an error dialog titled with the PDF library's
        // cannot-open string.
        assertEquals(a.getString(com.artifex.mupdfdemo.R.string.cannot_open_document), shadowOf(err).getTitle());
    }

    @Test
    public void downloadsRemotePdfThenShowsItAndToastsHttpErrors() throws Exception {
        byte[] bytes = Files.readAllBytes(pdf("remote.pdf", null).toPath());
        // Port 0 lets the system pick a free port, and the base URL is built from the one chosen.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            boolean ok = ex.getRequestURI().getPath().endsWith("remote.pdf");
            // Any path other than remote.pdf gets a 404; a length of -1 tells the server there is
            // no response body.
            ex.sendResponseHeaders(ok ? 200 : 404, ok ? bytes.length : -1);
            if (ok) ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            PDFViewEditorActivity a = open(new Intent(Intent.ACTION_VIEW, Uri.parse(base + "remote.pdf"),
                    RuntimeEnvironment.getApplication(), PDFViewEditorActivity.class));
            // The download runs off the main thread, and muPDFCore is set once the file is open.
            waitFor(() -> a.muPDFCore != null);
            assertEquals("1 / 2", status(a));
            assertEquals(View.GONE, a.getBinding().downloadBar.getVisibility());

            open(new Intent(Intent.ACTION_VIEW, Uri.parse(base + "missing.pdf"),
                    RuntimeEnvironment.getApplication(), PDFViewEditorActivity.class));
            // The toast ends with the HTTP status code, here 404.
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().endsWith("Code : 404"));
        } finally {
            // Stopped in finally so a failed assertion does not leave the port bound.
            server.stop(0);
        }
    }

    @Test
    public void passwordDialogRefusesWrongAndOpensWithRightPassword() throws Exception {
        PDFViewEditorActivity a = open(viewIntent(pdf("locked.pdf", "secret")));
        // zoomIcon is the print action, which is refused for a password-protected file.
        a.getBinding().zoomIcon.performClick();
        assertEquals("Cannot print a password protected PDF file!", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText field = dialog.findViewById(android.R.id.edit);
        field.setText("wrong");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Incorrect Password", ShadowToast.getTextOfLatestToast());
        // The dialog is shown again before the second try, reusing the same field.
        dialog.show();
        field.setText("secret");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("1 / 2", status(a));
    }

    @Test
    public void searchFindsNextPageAndReportsNoFurtherHit() throws Exception {
        PDFViewEditorActivity a = open(viewIntent(pdf("search.pdf", null)));
        // prevIcon switches the toolbar into search mode.
        a.getBinding().prevIcon.performClick();
        assertEquals(app.camera.PdfToolbarMode.Search, a.toolbarMode);
        a.getBinding().searchText.setText("second");
        // 6 is EditorInfo.IME_ACTION_DONE, the action a keyboard's done key sends.
        a.getBinding().searchText.onEditorAction(6);
        assertEquals("2 / 2", status(a));
        a.getBinding().searchForward.performClick();
        // Searching forward from page 2 finds no later hit.
        assertEquals("Text not found", ShadowToast.getTextOfLatestToast());
        // In search mode shareButton returns the toolbar to its main mode.
        a.getBinding().shareButton.performClick();
        assertEquals(app.camera.PdfToolbarMode.Main, a.toolbarMode);
    }

    @Test
    public void annotatesCopiesAndSavesOnBack() throws Exception {
        File f = pdf("edit.pdf", null);
        PDFViewEditorActivity a = open(viewIntent(f));
        MuPDFReaderView reader = a.getBinding().muPdfMupdfreaderview;
        a.getBinding().fabButton.performClick();
        // starIcon followed by a drag selects text, and shareButton then copies it to the
        // clipboard.
        a.getBinding().bottomBar.starIcon.performClick();
        drag(reader, 0f, 0f, 1f, 0.3f);
        a.getBinding().bottomBar.shareButton.performClick();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Hello world", cm.getPrimaryClip().getItemAt(0).getText().toString());

        a.getBinding().bottomBar.logoImage.performClick();
        drag(reader, 0f, 0f, 1f, 0.3f);
        a.getBinding().bottomBar.shareButton.performClick();
        a.getBinding().bottomBar.favoriteButton.performClick();
        drag(reader, 0.1f, 0.5f, 0.6f, 0.7f);
        a.getBinding().bottomBar.backButton.performClick();
        // The marks made above leave the core with unsaved changes.
        assertTrue(a.muPDFCore.hasChanges());
        drag(reader, 0.5f, 0.1f, 0.5f, 0.1f);
        // A tap on a mark selects it and shows deleteBar.
        assertEquals(View.VISIBLE, a.getBinding().bottomBar.deleteBar.getVisibility());
        a.getBinding().bottomBar.footerRight.performClick();

        // Back with unsaved changes asks to save, and the positive button writes them to the file.
        a.onBackPressed();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Reopening the saved file from disk finds exactly one annotation on page 0.
        assertEquals(1, new MuPDFCore(a, f.getPath()).getAnnotations(0, false).size());
    }

    @Test
    public void nightModeLinksShareTilesAndBack() throws Exception {
        PDFViewEditorActivity a = open(viewIntent(pdf("night.pdf", null)));
        a.getBinding().pageIcon.performClick();
        // Night mode is stored as pdftheme_pref in pref_app and sets PageView.dayNight to DARK.
        assertTrue(a.getSharedPreferences("pref_app", 0).getBoolean("pdftheme_pref", false));
        assertEquals("DARK", PageView.dayNight);
        a.getBinding().undoButton.performClick();
        // undoButton turns on link highlighting.
        assertTrue(a.isLinkHighlighting());
        a.getBinding().shareIcon.performClick();
        // Sharing goes out through a chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
        a.getBinding().bottomBar.tileThree.performClick();
        // tileThree shows its own icon and hides iconOne.
        assertEquals(View.VISIBLE, a.getBinding().bottomBar.iconThree.getVisibility());
        assertEquals(View.INVISIBLE, a.getBinding().bottomBar.iconOne.getVisibility());
        a.getBinding().nextIcon.performClick();
        // nextIcon leaves the viewer.
        assertTrue(a.isFinishing());
    }

    @Test
    public void convertModeUploadsToTheServerAndFinishesWithTheResult() throws Exception {
        // The conversion server and the API client are both readied before the convert-mode screen
        // opens.
        server.ConversionServer.start();
        com.excel.spreadsheet.reader.apis.OpenAIServer.INSTANCE.init(RuntimeEnvironment.getApplication());
        PDFViewEditorActivity a = open(viewIntent(pdf("convert.pdf", null)).putExtra("for_convert", true));
        assertEquals(View.VISIBLE, a.getBinding().menuButton.getVisibility());
        com.excel.spreadsheet.reader.apis.OpenAIServer client = com.excel.spreadsheet.reader.apis.OpenAIServer.INSTANCE;
        retrofit2.Retrofit up = client.getRetrofit();
        // with the server down the error shows and the progress dialog closes
        client.setRetrofit(up.newBuilder().baseUrl("http://127.0.0.1:9/api/v1/").build());
        a.getBinding().menuButton.performClick();
        android.app.Dialog progress = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitFor(() -> !progress.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));
        assertTrue(!a.isFinishing());
        // The original Retrofit is put back so the second upload reaches the server.
        client.setRetrofit(up);
        a.getBinding().menuButton.performClick();
        waitFor(a::isFinishing);
        // On success the screen starts the next one with the converted .docx path and finishes.
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("filePath").endsWith(".docx"));
    }

    @Test
    public void extractPageCropsToBitmapScreen() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ExtractPageActivity.class)
                .putExtra("filePath", pdf("extract.pdf", null).getPath());
        ExtractPageActivity e = Robolectric.buildActivity(ExtractPageActivity.class, i).setup().get();
        idle();
        // next moves the counter from page 1 to page 2.
        e.binding.next.performClick();
        idle();
        assertEquals("2 / 2", e.binding.tvCount.getText().toString());
        // A swipe back, then next: the buttons move on from the page shown.
        drag(e.binding.muPdfMupdfreaderview, 0.1f, 0.5f, 0.9f, 0.5f);
        assertEquals("1 / 2", e.binding.tvCount.getText().toString());
        e.binding.next.performClick();
        idle();
        assertEquals("2 / 2", e.binding.tvCount.getText().toString());
        e.binding.toImage.performClick();
        // Rendering the page to a bitmap finishes off the main thread, so the test peeks for the
        // start without consuming it, then takes it below.
        waitFor(() -> shadowOf(e).peekNextStartedActivity() != null);
        Intent next = shadowOf(e).getNextStartedActivity();
        assertEquals(BitmapActivity.class.getName(), next.getComponent().getClassName());
        BitmapActivity b = Robolectric.buildActivity(BitmapActivity.class, next).setup().get();
        assertNotNull(b.binding.img.getDrawable());
    }
}
