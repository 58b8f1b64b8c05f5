/*
 * Handles clicks for the PDF viewer-editor screen, where the integer action fixed at construction
 * picks the branch that runs on every click. Most branches log a screen-view event through
 * MyApplication, then change state on the PDFViewEditorActivity, such as toolbarMode, editTool or
 * link highlighting, and show it in the binding's views. Several branches only forward to the
 * activity's own button handlers. Others start work elsewhere: PDF-to-text submission to
 * OpenAIServer, sharing, or flipping the stored dark-mode preference.
 */
package app.camera

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import app.dialogs.ProgressDialogClickListener
import app.files.FileUtils
import app.files.SoftInputResultReceiver
import app.files.ProgressDialog2
import com.artifex.mupdfdemo.MuPDFReaderView
import com.artifex.mupdfdemo.PageView
import com.artifex.mupdfdemo.R
import com.excel.spreadsheet.reader.MyApplication
import com.excel.spreadsheet.reader.activities.PDFViewEditorActivity
import com.excel.spreadsheet.reader.apis.OpenAIServer
import java.io.File

/**
 * One instance is built per button with a fixed action; values 0 to 25 each have a branch, and any
 * other value falls to the final accept branch.
 */
class PdfEditorClickListener(private val wh: PDFViewEditorActivity, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Returns early when already in Search mode, so repeated taps don't request focus
                // or toggle the keyboard again.
                if (wh.toolbarMode == PdfToolbarMode.Search) {
                    return
                }
                else {
                    wh.toolbarMode = PdfToolbarMode.Search
                    wh.binding.searchText.requestFocus()
                    val searchText = wh.binding.searchText
                    val inputMethodManager = MyApplication.instance.getSystemService("input_method") as InputMethodManager
                    searchText.isFocusable = true
                    searchText.isFocusableInTouchMode = true
                    searchText.requestFocus()
                    inputMethodManager.showSoftInput(searchText, 0, SoftInputResultReceiver(Handler()))
                    inputMethodManager.toggleSoftInput(2, 1)
                    // The animator's child index comes from the enum ordinal, so the order of
                    // PdfToolbarMode constants must match the order of toolbarAnimator's children;
                    // actions 1 and 10 rely on the same match.
                    wh.binding.toolbarAnimator.displayedChild = wh.toolbarMode.ordinal
                }
            }
            1 -> {
                wh.toolbarMode = PdfToolbarMode.Annot
                wh.binding.toolbarAnimator.displayedChild = wh.toolbarMode.ordinal
            }
            2 -> {
                // Actions 2 and 3 differ only in the sign passed to performSearch.
                wh.performSearch(-1)
            }
            3 -> {
                wh.performSearch(1)
            }
            4 -> {
                MyApplication.trackScreenView("action_enable_link_highlight")
                // The flag is flipped first so the tint and setLinksEnabled below both read the
                // new value: opaque orange when on, opaque white when off.
                wh.isLinkHighlighting = !wh.isLinkHighlighting
                wh.binding.undoButton.setColorFilter(if (wh.isLinkHighlighting) Color.argb(
                    255,
                    255,
                    160,
                    0
                ) else Color.argb(255, 255, 255, 255))
                wh.binding.pdfView.setLinksEnabled(wh.isLinkHighlighting)
            }
            5 -> {
                wh.onBackPressed()
            }
            6 -> {
                // Without a file path there is nothing to upload, so a toast is shown and no
                // dialog opens.
                if (wh.filePath == null) {
                    Toast.makeText(wh, "Convert Error, file path not found!!!", Toast.LENGTH_SHORT).show()
                    return
                }
                else {
                    var fl = File(wh.filePath!!)
                    MyApplication.trackScreenView("btn_convert_pdf_to_word_click")
                    var pb2 = ProgressDialog2(wh)
                    // The dialog is shown before its close view is looked up and wired to
                    // ProgressDialogClickListener with code 3.
                    pb2.show()
                    pb2.findViewById<TextView>(R.id.close).setOnClickListener(
                        ProgressDialogClickListener(3, wh, pb2)
                    )
                    // ServerResponseHandler receives the same dialog instance that is on screen,
                    // so the reply path holds the dialog it must deal with.
                    OpenAIServer.INSTANCE.submitPDF2Text(wh, fl, ServerResponseHandler(wh, pb2))
                }
            }
            7 -> {
                MyApplication.trackScreenView("action_pdf_copy")
                wh.OnCopyTextButtonClick(view)
            }
            8 -> {
                wh.OnEditAnnotButtonClick(view)
            }
            9 -> {
                wh.OnCancelSearchButtonClick(view)
            }
            10 -> {
                MyApplication.trackScreenView("action_pdf_highlight")
                // Highlighting first needs a text selection: the toolbar switches to Accept, the
                // tool becomes Highlight, the page view enters Selecting mode, and the bottom bar
                // swaps its normal bar for the select bar with a hint.
                wh.toolbarMode = PdfToolbarMode.Accept
                wh.binding.toolbarAnimator.displayedChild = wh.toolbarMode.ordinal
                wh.editTool = PdfEditTool.Highlight
                wh.binding.pdfView.mode = MuPDFReaderView.Mode.Selecting
                wh.binding.bottomBar.hintText.setText(wh.getString(R.string.select_text))
                wh.showToast(wh.getString(R.string.select_text))
                wh.binding.bottomBar.normalBar.visibility = View.GONE
                wh.binding.bottomBar.selectBar.visibility = View.VISIBLE
            }
            11 -> {
                MyApplication.trackScreenView("action_pdf_underline")
                wh.OnUnderlineButtonClick(view)
            }
            12 -> {
                MyApplication.trackScreenView("action_pdf_strikethrough")
                wh.OnStrikeOutButtonClick(view)
            }
            13 -> {
                MyApplication.trackScreenView("action_pdf_draw")
                wh.OnInkButtonClick(view)
            }
            14 -> {
                MyApplication.trackScreenView("action_pdf_delete")
                wh.OnDeleteButtonClick(view)
            }
            15 -> {
                MyApplication.trackScreenView("action_enable_darkmode_pdf")
                val sharedPreferences = wh.getSharedPreferences("pref_app", 0)
                // The stored flag decides the direction and reads as light when never set; for
                // example, false is flipped to true and the moon icon and DARK are applied.
                if (!sharedPreferences.getBoolean("pdftheme_pref", false)) {

                    sharedPreferences.edit().putBoolean("pdftheme_pref", true).apply()
                    (wh.binding.pageIcon.setImageResource(R.drawable.moon))
                    // dayNight is set on PageView itself rather than on one page, so resetLayout
                    // below lays the pages out again under the new value.
                    PageView.dayNight = "DARK"
                    wh.binding.statusText.setTextColor(wh.getColor(R.color.yellow))
                    val mBack = wh.binding.pdfView
                    mBack.resetLayout()
                } else {
                    sharedPreferences.edit().putBoolean("pdftheme_pref", false).apply()
                    (wh.binding.pageIcon.setImageResource(R.drawable.dark_mode))
                    PageView.dayNight = "LIGHT"
                    wh.binding.statusText.setTextColor(wh.getColor(R.color.header))
                    val mBack2 = wh.binding.pdfView
                    mBack2.resetLayout()
                }
            }
            16 -> {
                MyApplication.trackScreenView("action_pdf_cancel_delete")
                wh.OnCancelDeleteButtonClick(view)
            }
            17 -> {
                MyApplication.trackScreenView("action_pdf_cancel")
                // Actions 17 and 18 both restore the toolbar and differ only in the boolean; 18
                // and 25 serve cancelling a drawing.
                wh.restoreToolbar(false)
            }
            18 -> {
                MyApplication.trackScreenView("action_pdf_cancel_draw")
                wh.restoreToolbar(true)
            }
            19 -> {
                MyApplication.trackScreenView("action_pdf_accept")
                // Action 19 and the else branch both call OnAcceptButtonClick and differ only in
                // the tracked event name.
                wh.OnAcceptButtonClick(view)
            }
            20 -> {
                // Printing is refused with a long toast when a document URI is set and the file
                // requires a password.
                if (wh.documentUri != null && wh.passwordRequired) {
                    Toast.makeText(
                        wh,
                        "Cannot print a password protected PDF file!",
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
            }

            21 -> {
                var uri: Uri? = wh.documentUri
                // No URI means nothing to share, so the click is ignored.
                if (uri == null) {
                    return
                } else if (uri.getScheme() != null && uri.getScheme().startsWith("http")) {
                    var text = uri.toString()

                    val intent = Intent("android.intent.action.SEND")
                    intent.type = "*/*"
                    intent.putExtra("android.intent.extra.SUBJECT", "Sharing Result...")
                    intent.putExtra("android.intent.extra.TEXT", text)
                    wh.startActivity(Intent.createChooser(intent, "Share File"))
                } else {
                    FileUtils.shareFile(wh, uri)
                }
            }
            22 -> {
                MyApplication.trackScreenView("action_edit_pdf")
                // Password protection blocks editing; otherwise the annotation UI appears only if
                // a MuPDF core is loaded, hiding the FAB and action bar and showing the annotation
                // bar and toolbar animator.
                if (wh.passwordRequired) {
                    Toast.makeText(
                        wh,
                        "Cannot edit a password protected PDF file!",
                        Toast.LENGTH_LONG
                    ).show()
                } else if (wh.muPDFCore != null) {
                    // Unlike action 1, this sets toolbarMode without updating displayedChild.
                    wh.toolbarMode = PdfToolbarMode.Annot
                    wh.binding.bottomBar.annotBar.visibility = View.VISIBLE
                    wh.binding.fabButton.visibility = View.GONE
                    wh.binding.actionBar.visibility = View.GONE
                    wh.binding.toolbarAnimator.visibility = View.VISIBLE
                }
            }
            23 -> {
                // Same as action 5.
                wh.onBackPressed()
            }
            24 -> {
                if (wh.passwordRequired) {
                    Toast.makeText(
                        wh,
                        "Cannot search a password protected PDF file!",
                        Toast.LENGTH_LONG
                    ).show()
                } else if (wh.muPDFCore != null) {
                    // Same setup as action 22, with its own password message.
                    wh.toolbarMode = PdfToolbarMode.Annot
                    wh.binding.bottomBar.annotBar.visibility = View.VISIBLE
                    wh.binding.fabButton.visibility = View.GONE
                    wh.binding.actionBar.visibility = View.GONE
                    wh.binding.toolbarAnimator.visibility = View.VISIBLE
                    // Then clicks textButton programmatically, so that button's listener runs
                    // right after the annotation UI is shown.
                    wh.binding.textButton.callOnClick()

                }
            }
            25 -> {
                MyApplication.trackScreenView("action_edit_draw_cancel")
                wh.restoreToolbar(true)
            }
            else -> {
                // Reached for 26 and any other value outside 0 to 25.
                MyApplication.trackScreenView("action_edit_draw_done")
                wh.OnAcceptButtonClick(view)
            }
        }
    }
}
