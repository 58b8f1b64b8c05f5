/*
 * Opens a document in a MuPDF reader and lets the user browse, search, annotate, copy text and
 * save it. onCreate finds the URI from saved state or the launching intent. loadDocument sets
 * filePath and documentName, copying the URI into filesDir unless a "filePath" extra is given, and
 * starts a download for http(s) URIs. onCreate then opens MuPDFCore and takes one of four paths.
 * reloadMuPDF attaches the page adapter, the search task and most click listeners, so it must run
 * only once muPDFCore is non-null. The tool handlers and OnAcceptButtonClick/restoreToolbar share
 * editTool and toolbarMode, and toolbarMode.ordinal selects the toolbarAnimator child.
 */
package com.excel.spreadsheet.reader.activities

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.OpenableColumns
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.cardview.widget.CardView
import app.files.BaseActivity
import clicks.TileClickListener
import com.artifex.mupdfdemo.Annotation
import com.artifex.mupdfdemo.MuPDFCore
import com.artifex.mupdfdemo.MuPDFPageAdapter
import com.artifex.mupdfdemo.MuPDFReaderView
import com.artifex.mupdfdemo.MuPDFView
import com.artifex.mupdfdemo.OutlineActivityData
import com.artifex.mupdfdemo.PageView
import com.artifex.mupdfdemo.R
import com.artifex.mupdfdemo.SearchTaskResult
import com.excel.spreadsheet.reader.MyApplication
import analytics.Analytics as ContextProvider
import app.binding.PdfReaderBinding
import com.artifex.mupdfdemo.databinding.EdittextEntryBinding as PasswordDialogBinding
import android.app.AlertDialog.Builder as PasswordDialogBuilder
import download.DownloadTask
import app.bridge.MultiTypeHolder
import app.camera.FinishOnCancelListener as PdfCancelListener
import app.camera.PdfEditorDialogClickListener as PdfDialogClickListener
import app.camera.PdfEditTool
import app.camera.SubmitOnEditorActionListener as PdfEditorActionListener
import app.camera.EnterKeyListener as PdfKeyListener
import app.camera.ConfirmDialogListener as PdfPasswordListener
import app.camera.PdfSearchTask
import app.camera.PdfToolbarMode
import app.camera.PdfEditorClickListener as PdfViewClickListener
import app.dialog.MultiTextWatcher
import app.files.FileUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList

@SuppressLint("LogNotTimber")
class PDFViewEditorActivity : BaseActivity() {
    /**
     * Open document; null when opening threw, including OutOfMemoryError, or while an http(s)
     * download is still pending. onBackPressed checks it before touching the core.
     */
    @JvmField var muPDFCore: MuPDFCore? = null
    /**
     * Created in reloadMuPDF for the current core and reader; stays null until a document opens,
     * so performSearch uses a safe call.
     */
    var searchTask: PdfSearchTask? = null
    lateinit var binding: PdfReaderBinding
    @JvmField var documentUri: Uri? = null
    /**
     * Restored from saved state and used by reloadMuPDF as the first displayed page index and in
     * the "n / total" status text.
     */
    var pageNumber = 0
    /**
     * Written to and read back from the instance state under the key "pdfPassword", so it survives
     * recreation together with the URI.
     */
    @JvmField var pdfPassword: String? = null
    /**
     * Set to true only on the password path in onCreate, before the password dialog is shown.
     */
    @JvmField var passwordRequired: Boolean = false
    /**
     * Read from the "for_convert" extra in loadDocument; when true the menu button is shown and
     * the floating action button is hidden.
     */
    @JvmField var forConvert = false
    var pageChanged: Boolean = false
    var documentName: String = ""
    lateinit var mAlertBuilder: AlertDialog.Builder
    var filePath: String? = null
    /**
     * Downloaded document bytes. If null, downloadDocument first tries the object retained across
     * a configuration change. onRequestPermissionsResult writes these bytes to Downloads and
     * asserts they are non-null.
     */
    @JvmField var fileBytes: ByteArray? = null
    /**
     * Request code matched in onRequestPermissionsResult; only a result carrying this code
     * triggers the save.
     */
    @JvmField val permissionRequestCode = 66
    var isLinkHighlighting = false

    /**
     * Tool picked by the last tool handler; OnAcceptButtonClick applies it, and restoreToolbar
     * uses it to choose the toolbar to return to.
     */
    var editTool: PdfEditTool? = null

    /**
     * Its ordinal is assigned to toolbarAnimator.displayedChild, so the enum order has to match
     * the order of the animator's children.
     */
    @JvmField var toolbarMode = PdfToolbarMode.Main
    /**
     * cardViews, imageViews and rowLayouts each hold the eight bottom-bar tiles in the same
     * one-to-eight order, filled at the end of onCreate.
     */
    var cardViews: ArrayList<CardView> = ArrayList()
    var imageViews: ArrayList<ImageView> = ArrayList()
    var rowLayouts: ArrayList<RelativeLayout> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = this.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = this.getColor(R.color.primary_dark)
        binding = PdfReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A recreated activity reuses the saved URI, page and password instead of reading the
        // intent again.
        if(savedInstanceState != null) {
            documentUri = savedInstanceState.getParcelable("uri")
            pageNumber = savedInstanceState.getInt("pageNumber")
            pdfPassword = savedInstanceState.getString("pdfPassword")
        }else {
            val intent: Intent = getIntent()
            val action: String? = intent.action
            val type: String? = intent.type
            // A share counts only when its MIME type is exactly "application/pdf". Any other
            // shared type leaves documentUri null, so loadDocument just sets the title to "PDF".
            if(Intent.ACTION_SEND == action && type != null) {
                if("application/pdf" == type) {
                    documentUri = intent.getParcelableExtra(Intent.EXTRA_STREAM)
                }
            }else if(Intent.ACTION_VIEW == action && type != null) {
                documentUri = intent.data
            }else {
                documentUri = intent.data
            }
        }
        // Runs before the MuPDFCore constructor below because it sets filePath, and for http(s)
        // URIs it shows downloadBar, which picks the pending-download branch.
        loadDocument(documentUri)
        binding.nextIcon.setOnClickListener(PdfViewClickListener(this@PDFViewEditorActivity, 5))
        val pref = getSharedPreferences("pref_app", MODE_PRIVATE)
        // The "pdftheme_pref" flag selects the toolbar icon, the status text colour and the static
        // PageView.dayNight value shared by all page views.
        if(pref.getBoolean("pdftheme_pref", false)) {
            binding.pageIcon.setImageResource(R.drawable.moon)
            binding.statusText.setTextColor(this.getColor(R.color.pdf_primary_text_night))
            PageView.dayNight = "DARK"
        } else {
            binding.pageIcon.setImageResource(R.drawable.dark_mode)
            binding.statusText.setTextColor(this.getColor(R.color.primary_text))
            PageView.dayNight = "LIGHT"
        }
        binding.pageIcon.setOnClickListener(PdfViewClickListener(this@PDFViewEditorActivity, 15))
        binding.zoomIcon.setOnClickListener(PdfViewClickListener(this@PDFViewEditorActivity, 20))
        binding.shareIcon.setOnClickListener(PdfViewClickListener(this@PDFViewEditorActivity, 21))
        mAlertBuilder = AlertDialog.Builder(this)
        Log.e("TAG", "Trying to open $filePath")
        try {
            // filePath can be null, for example when the URI was null or had no display name; any
            // exception from the constructor leaves muPDFCore null and leads to the error dialog.
            muPDFCore = MuPDFCore(this, filePath)
            OutlineActivityData.set(null)
        } catch (e: java.lang.Exception) {
            Log.e("TAG", "openFile catch:$e")
            muPDFCore = null
        } catch (e: OutOfMemoryError) {
            Log.e("TAG", "openFile catch: OutOfMemoryError $e")
            muPDFCore = null
        }
        // Clears the static search result so a later search does not start from another document's
        // hit.
        SearchTaskResult.set(null)

        // Exactly one of four paths runs: a pending download, an error dialog, a password prompt, or reloadMuPDF
        // straight away. On the password path the reader stays without an adapter until the
        // password listener continues.
        if(muPDFCore == null && binding.downloadBar.visibility == View.VISIBLE) {
            // A remote document opens when its download arrives (downloadDocument).
        }else if(muPDFCore == null) {
            // Both dismissing and cancelling the dialog go to listeners built around this
            // activity.
            val builder = mAlertBuilder.create()
            builder.setTitle(R.string.cannot_open_document)
            builder.setButton(
                AlertDialog.BUTTON_POSITIVE,
                getString(R.string.dismiss),
                PdfDialogClickListener(this@PDFViewEditorActivity, 1)
            )
            builder.setOnCancelListener(PdfCancelListener(this@PDFViewEditorActivity))
            builder.show()
        }else if(muPDFCore!!.needsPassword()) {
            passwordRequired = true
            val passwordDialogLayout = PasswordDialogBinding.inflate(layoutInflater)
            // The positive button's listener receives this activity and the inflated layout
            // holding the password field; canceling on an outside touch is disabled so the prompt
            // cannot be skipped that way.
            val dialogBuilder = PasswordDialogBuilder(this)
                    .setTitle(R.string.enter_password)
                    .setView(passwordDialogLayout.root)
                    .setPositiveButton(
                        R.string.yes, PdfPasswordListener(0, this@PDFViewEditorActivity, passwordDialogLayout))
                    .setIcon(R.drawable.dialog_background)
            val passwordDialog = dialogBuilder.create()
            passwordDialog.setCanceledOnTouchOutside(false)
            passwordDialog.show()
        }else {
            reloadMuPDF()
        }

        // Runs on every path, including the error and password paths where reloadMuPDF has not yet
        // chosen between the menu button and the fab.
        if(!forConvert) binding.fabButton.visibility = View.VISIBLE
        binding.fabButton.setOnClickListener(PdfViewClickListener(this@PDFViewEditorActivity, 22))
        binding.searchIcon.setOnClickListener(PdfViewClickListener(this@PDFViewEditorActivity, 23))
        binding.prevIcon.setOnClickListener(PdfViewClickListener(this@PDFViewEditorActivity, 24))
        binding.bottomBar.deleteButton.setOnClickListener(PdfViewClickListener(this@PDFViewEditorActivity, 25))
        binding.bottomBar.shareButton.setOnClickListener(PdfViewClickListener(this@PDFViewEditorActivity, 26))

        cardViews = arrayListOf(binding.bottomBar.cardOne, binding.bottomBar.cardTwo, binding.bottomBar.cardThree, binding.bottomBar.cardFour, binding.bottomBar.cardFive, binding.bottomBar.cardSix, binding.bottomBar.cardSeven, binding.bottomBar.cardEight)
        imageViews = arrayListOf(binding.bottomBar.iconOne, binding.bottomBar.iconTwo, binding.bottomBar.iconThree, binding.bottomBar.iconFour, binding.bottomBar.iconFive, binding.bottomBar.iconSix, binding.bottomBar.iconSeven, binding.bottomBar.iconEight)

        rowLayouts = arrayListOf(binding.bottomBar.tileOne, binding.bottomBar.tileTwo, binding.bottomBar.tileThree, binding.bottomBar.tileFour, binding.bottomBar.tileFive, binding.bottomBar.tileSix, binding.bottomBar.tileSeven, binding.bottomBar.tileEight)

        // Each tile row gets its own listener that carries the row view itself.
        for(item in rowLayouts) item.setOnClickListener(TileClickListener(2, this@PDFViewEditorActivity, item))
    }

    fun reloadMuPDF() {
        // The caller must set muPDFCore first; the not-null assertion throws otherwise.
        val core = muPDFCore!!
        val reader = binding.muPdfMupdfreaderview
        reader.adapter = MuPDFPageAdapter(this, core)

        val max = maxOf(core.countPages() - 1, 1)
        val percent = (max + 9) / max
        try {
            // A saved page index that the new adapter cannot show is caught here and logged, and
            // the reader stays on its current page.
            reader.displayedViewIndex = this.pageNumber
        } catch (e: Exception) {
            e.printStackTrace()
        }

        searchTask = PdfSearchTask(this, core, reader)

        // Eraser and highlight start disabled, tinted near-white (250, 250, 250) to look inactive.
        binding.eraserButton.isEnabled = false
        binding.highlightButton.isEnabled = false
        binding.eraserButton.setColorFilter(Color.argb(0xFF, 250, 250, 250))
        binding.highlightButton.setColorFilter(Color.argb(0XFF, 250, 250, 250))

        binding.redoButton.visibility = View.GONE
        // Shown as one-based. For example, pageNumber 0 in a 12-page document reads "1 / 12".
        val status  = String.format("%d / %d", pageNumber + 1, core.countPages())
        binding.statusText.text = status

        if(forConvert) {
            binding.menuButton.visibility = View.VISIBLE
            binding.fabButton.visibility = View.GONE
        }else {
            binding.menuButton.visibility = View.GONE
            binding.fabButton.visibility = View.VISIBLE
        }
        reader.setBackgroundColor(Color.LTGRAY)


        reader.setHorizontalScrolling(false)
        binding.muPdfMupdfreaderview.setListener(MultiTypeHolder(this@PDFViewEditorActivity, 27))
        binding.textButton.setOnClickListener(PdfViewClickListener(this@PDFViewEditorActivity, 0))
        // Inking is offered only for a PDF that is unencrypted and was opened from a file rather
        // than a memory buffer; in every other case the pen button is hidden.
        if(!muPDFCore!!.fileFormat().startsWith("PDF") || !muPDFCore!!.isUnencryptedPDF || muPDFCore!!.wasOpenedFromBuffer()) {
            binding.penButton.visibility = View.GONE
        } else {
            binding.penButton.setOnClickListener(PdfViewClickListener(this@PDFViewEditorActivity, 1))
        }
        // Typing, the IME action and key presses in the search field each go to their own
        // listener, all built around this activity.
        binding.searchText.addTextChangedListener(MultiTextWatcher(this@PDFViewEditorActivity, 2))
        binding.searchText.setOnEditorActionListener(PdfEditorActionListener(this@PDFViewEditorActivity, 0))
        binding.searchText.setOnKeyListener(PdfKeyListener(this@PDFViewEditorActivity, 0))
        binding.eraserButton.setOnClickListener(PdfViewClickListener(this@PDFViewEditorActivity, 2))
        binding.highlightButton.setOnClickListener(PdfViewClickListener(this@PDFViewEditorActivity, 3))
        binding.undoButton.setOnClickListener(PdfViewClickListener(this@PDFViewEditorActivity, 4))
        binding.bottomBar.starIcon.setOnClickListener(PdfViewClickListener(this@PDFViewEditorActivity, 7))
        binding.bottomBar.logoImage.setOnClickListener(PdfViewClickListener(this@PDFViewEditorActivity, 10))
        binding.bottomBar.badgeTwo.setOnClickListener(PdfViewClickListener(this@PDFViewEditorActivity, 11))
        binding.bottomBar.badgeOne.setOnClickListener(PdfViewClickListener(this@PDFViewEditorActivity, 12))
        binding.bottomBar.favoriteButton.setOnClickListener(PdfViewClickListener(this@PDFViewEditorActivity, 13))
        binding.bottomBar.footerRight.setOnClickListener(PdfViewClickListener(this@PDFViewEditorActivity, 14))
        binding.bottomBar.moreButton.setOnClickListener(PdfViewClickListener(this@PDFViewEditorActivity, 16))
        binding.bottomBar.editButton.setOnClickListener(PdfViewClickListener(this@PDFViewEditorActivity, 17))
        binding.bottomBar.deleteButton.setOnClickListener(PdfViewClickListener(this@PDFViewEditorActivity, 18))
        binding.bottomBar.backButton.setOnClickListener(PdfViewClickListener(this@PDFViewEditorActivity, 19))
        binding.penButton.setOnClickListener(PdfViewClickListener(this@PDFViewEditorActivity, 8))
        binding.shareButton.setOnClickListener(PdfViewClickListener(this@PDFViewEditorActivity, 9))
        if(forConvert) binding.menuButton.setOnClickListener(PdfViewClickListener(this@PDFViewEditorActivity, 6))
    }

    fun loadDocument(uri: Uri?) {
        if(uri != null) {
            // A "filePath" extra is used as given; otherwise the URI's content is copied into
            // filesDir.
            if(intent.hasExtra("filePath")) {
                filePath = intent.getStringExtra("filePath")
            }else {
                val filePath = FileUtils.getDisplayName(this, uri)
                // Keeps the name up to and including its last dot, so "report.pdf" gives "report."
                // and the URI's extension is appended. A name with no dot gives "" because
                // lastIndexOf returns -1.
                val name = filePath.substring(0, filePath.lastIndexOf(".") + 1)
                val ext = FileUtils.getUriExtension(this, uri)
                val file = if(!TextUtils.isEmpty(filePath)) {
                    // Wrapping in File(...).name keeps only the last path element, so the copy is
                    // always a direct child of filesDir. An empty display name gives no copy and
                    // leaves filePath null.
                    File(filesDir, File("$name$ext").name).also {
                        FileUtils.copyUriToFile(this, uri, it)
                    }
                }else null
                this.filePath = file?.absolutePath
            }
            forConvert = intent.getBooleanExtra("for_convert", false)

            var result: String? = null
            if (uri.scheme == "content") {
                // For content URIs the provider's DISPLAY_NAME becomes the title; use closes the
                // cursor even when the query returns null.
                MyApplication.instance?.contentResolver?.query(uri, null, null, null, null).use { cursor ->
                    result = if(cursor != null && cursor.moveToFirst()) {
                        cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    }else null
                }
            }
            // Fall back to the last path segment when no display name is available
            documentName = result ?: uri.path!!.let { it.substring(it.lastIndexOf('/') + 1) }
            binding.pageCountText.text = documentName

            // Shows the document name for this task in the recent-apps list.
            val td = ActivityManager.TaskDescription(documentName)
            this.setTaskDescription(td)

            // contains("http") matches both http and https. A download failure is only logged, and
            // onCreate then shows the error dialog if downloadBar stayed hidden.
            if (uri.scheme?.contains("http") == true) {
                try {
                    downloadDocument(uri)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }else {
            this.title = "PDF"
        }
    }

    fun downloadDocument(uri: Uri) {
        if(fileBytes == null) {
            // Bytes handed over from the previous instance let a recreated activity open the
            // document without downloading it again.
            fileBytes = getLastCustomNonConfigurationInstance() as ByteArray?
        }
        if(fileBytes != null) {
            // Once the activity is destroyed its views are gone, so the bytes are neither written
            // nor opened.
            if(isDestroyed) {

            }else {
                // The downloaded bytes become the local copy, which is then opened.
                binding.downloadBar.visibility = View.GONE
                // Overwrites the local copy at filePath with the downloaded bytes, then opens it;
                // filePath must already be set by loadDocument.
                File(filePath!!).writeBytes(fileBytes!!)
                muPDFCore = MuPDFCore(this, filePath)
                reloadMuPDF()
            }
        }else {
            binding.downloadBar.visibility = View.VISIBLE
            // Without bytes, the download starts and the progress bar stays visible, which makes
            // onCreate skip both the error dialog and the password prompt.
            val downloadTask = DownloadTask(this, uri.toString())
            downloadTask.run()
        }
    }

    fun OnAcceptButtonClick(view: View) {
        // With no displayed page, every branch below counts as a failure and shows its "nothing"
        // toast.
        val pageView = binding.muPdfMupdfreaderview.displayedView as MuPDFView?

        when(editTool) {
            PdfEditTool.Highlight -> {
                // Highlight, underline and strike-out apply the same markup call on the current
                // selection and return to the annotation toolbar, whether or not anything was
                // selected.
                val success = pageView?.markupSelection(Annotation.Type.HIGHLIGHT) ?: false
                toolbarMode = PdfToolbarMode.Annot
                if(!success) {
                    showToast(getString(R.string.no_text_selected))
                }
            }

            PdfEditTool.Underline -> {
                val success = pageView?.markupSelection(Annotation.Type.UNDERLINE) ?: false
                toolbarMode = PdfToolbarMode.Annot
                if(!success) {
                    showToast(getString(R.string.no_text_selected))
                }
            }

            PdfEditTool.StrikeOut -> {
                val success = pageView?.markupSelection(Annotation.Type.STRIKEOUT) ?: false
                toolbarMode = PdfToolbarMode.Annot
                if(!success) {
                    showToast(getString(R.string.no_text_selected))
                }
            }
            PdfEditTool.Ink -> {
                val success = pageView?.saveDraw() ?: false
                toolbarMode = PdfToolbarMode.Annot
                if(!success) {
                    showToast(getString(R.string.nothing_to_save))
                }
            }
            // Copying text returns to the main toolbar and always shows a toast, confirming the
            // copy or reporting no selection.
            PdfEditTool.CopyText -> {
                val success = pageView?.copySelection() ?: false
                toolbarMode = PdfToolbarMode.Main
                val message = if(success) getString(R.string.copied_to_clipboard) else getString(
                    R.string.no_text_selected
                )
                showToast(message)
            }
            // With no tool chosen, nothing is applied, but the toolbar and reader are still reset
            // below.
            null -> {}
        }

        // Whatever the tool, the reader goes back to Viewing mode, and the accept bar and the
        // overlays shown by the tool handlers are reset.
        binding.toolbarAnimator.displayedChild = toolbarMode.ordinal
        binding.muPdfMupdfreaderview.setMode(MuPDFReaderView.Mode.Viewing)
        binding.bottomBar.acceptBar.visibility = View.VISIBLE
        binding.bottomBar.overlayTwo.visibility = View.GONE
        binding.bottomBar.footerLeft.visibility = View.GONE
    }

    fun OnCancelDeleteButtonClick(view: View) {
        // The not-null cast throws if no page view is displayed.
        val pageView = binding.muPdfMupdfreaderview.displayedView as MuPDFView
        pageView.deselectAnnotation()
        toolbarMode = PdfToolbarMode.Annot
        binding.toolbarAnimator.displayedChild = toolbarMode.ordinal
        binding.bottomBar.deleteBar.visibility = View.GONE
        binding.bottomBar.overlayTwo.visibility = View.GONE
        binding.bottomBar.acceptBar.visibility = View.VISIBLE
    }

    fun OnCancelMoreButtonClick(view: View) {
        toolbarMode = PdfToolbarMode.Main
        binding.toolbarAnimator.displayedChild = toolbarMode.ordinal
    }

    fun OnCancelSearchButtonClick(view: View) {
        // A cancel outside search mode does nothing, so the keyboard and search highlights are
        // left untouched.
        if(toolbarMode != PdfToolbarMode.Search) return
        toolbarMode = PdfToolbarMode.Main
        val searchView = binding.searchText
        val imm = ContextProvider.getContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(searchView.windowToken, 0)
        binding.toolbarAnimator.displayedChild = toolbarMode.ordinal
        SearchTaskResult.set(null)
        // After the stored result is cleared, the page views are set up again so they no longer
        // draw the old search hits.
        binding.muPdfMupdfreaderview.resetupChildren()
    }

    fun OnCopyTextButtonClick(view: View) {
        // OnCopyTextButtonClick, OnInkButtonClick, OnStrikeOutButtonClick and
        // OnUnderlineButtonClick all follow this order: Accept toolbar, record editTool, switch
        // reader mode, then replace the accept bar with an overlay that OnAcceptButtonClick or
        // restoreToolbar later hides.
        toolbarMode = PdfToolbarMode.Accept
        binding.toolbarAnimator.displayedChild = toolbarMode.ordinal
        editTool = PdfEditTool.CopyText
        // Enable text selection
        binding.muPdfMupdfreaderview.setMode(MuPDFReaderView.Mode.Selecting)
        binding.bottomBar.titleText.text = getString(R.string.copy_text)
        showToast(getString(R.string.select_text))
        binding.bottomBar.acceptBar.visibility = View.GONE
        binding.bottomBar.overlayTwo.visibility = View.VISIBLE
    }

    fun OnDeleteButtonClick(view: View) {
        val pageView = binding.muPdfMupdfreaderview.displayedView as MuPDFView
        // Removes the annotation chosen on the displayed page, then goes back to the annotation
        // toolbar just as cancelling does.
        pageView.deleteSelectedAnnotation()
        toolbarMode = PdfToolbarMode.Annot
        binding.toolbarAnimator.displayedChild = toolbarMode.ordinal
        binding.bottomBar.deleteBar.visibility = View.GONE
        binding.bottomBar.overlayTwo.visibility = View.GONE
        binding.bottomBar.acceptBar.visibility = View.VISIBLE
    }

    fun OnEditAnnotButtonClick(view: View) {
        toolbarMode = PdfToolbarMode.Main
        binding.toolbarAnimator.displayedChild = toolbarMode.ordinal
    }

    fun OnInkButtonClick(view: View) {
        toolbarMode = PdfToolbarMode.Accept
        binding.toolbarAnimator.displayedChild = toolbarMode.ordinal
        editTool = PdfEditTool.Ink
        // Enable drawing mode
        binding.muPdfMupdfreaderview.setMode(MuPDFReaderView.Mode.Drawing)
        binding.bottomBar.titleText.text = getString(R.string.pdf_tools_ink)
        showToast(getString(R.string.pdf_tools_ink))
        binding.bottomBar.acceptBar.visibility = View.GONE
        // Ink shows footerLeft instead of overlayTwo, which is why restoreToolbar takes a
        // hasDrawing flag to know which one to hide.
        binding.bottomBar.footerLeft.visibility = View.VISIBLE
    }

    fun OnStrikeOutButtonClick(view: View) {
        toolbarMode = PdfToolbarMode.Accept
        binding.toolbarAnimator.displayedChild = toolbarMode.ordinal
        editTool = PdfEditTool.StrikeOut
        // Enable text selection
        binding.muPdfMupdfreaderview.setMode(MuPDFReaderView.Mode.Selecting)
        binding.bottomBar.titleText.text = getString(R.string.pdf_tools_strike_out)
        showToast(getString(R.string.select_text))
        binding.bottomBar.acceptBar.visibility = View.GONE
        binding.bottomBar.overlayTwo.visibility = View.VISIBLE
    }

    fun OnUnderlineButtonClick(view: View) {
        toolbarMode = PdfToolbarMode.Accept
        binding.toolbarAnimator.displayedChild = toolbarMode.ordinal
        editTool = PdfEditTool.Underline
        // Enable text selection
        binding.muPdfMupdfreaderview.setMode(MuPDFReaderView.Mode.Selecting)
        binding.bottomBar.titleText.text = getString(R.string.pdf_tools_underline)
        showToast(getString(R.string.select_text))
        binding.bottomBar.acceptBar.visibility = View.GONE
        binding.bottomBar.overlayTwo.visibility = View.VISIBLE
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults array, which can come from an interrupted request, is ignored
        // without a toast.
        if (requestCode == permissionRequestCode && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveToDownloads(true, fileBytes!!)
            } else {
                Toast.makeText(this, R.string.save_file_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun performSearch(direction: Int) {
        val searchView = binding.searchText
        val imm = ContextProvider.getContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden before searching so the results stay in view.
        imm.hideSoftInputFromWindow(searchView.windowToken, 0)
        val displayedViewIndex = binding.muPdfMupdfreaderview.displayedViewIndex
        val results = SearchTaskResult.get()
        // -1 means no previous hit. Otherwise the search continues from the page of the last
        // result in the given direction, with the displayed page also passed.
        val localPageNumber = results?.pageNumber ?: -1
        searchTask?.go(binding.searchText.text.toString(), direction, displayedViewIndex, localPageNumber)
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun restoreToolbar(hasDrawing: Boolean) {
        // Restore normal reading and viewing mode
        val pageView = binding.muPdfMupdfreaderview.displayedView as MuPDFView?
        if(pageView != null) {
            // Any selection or unfinished ink stroke on the displayed page is dropped before the
            // reader returns to Viewing mode.
            pageView.deselectText()
            pageView.cancelDraw()
        }
        binding.muPdfMupdfreaderview.setMode(MuPDFReaderView.Mode.Viewing)

        // Leaving ink returns to the main toolbar; leaving any other tool, or having none, returns
        // to the annotation toolbar.
        toolbarMode = if(editTool == PdfEditTool.Ink) PdfToolbarMode.Main else PdfToolbarMode.Annot
        binding.toolbarAnimator.displayedChild = toolbarMode.ordinal
        binding.bottomBar.acceptBar.visibility = View.VISIBLE
        // true hides the ink footer, false hides the selection overlay; the other one is left as
        // it is.
        if(hasDrawing) {
            binding.bottomBar.footerLeft.visibility = View.GONE
        }else {
            binding.bottomBar.overlayTwo.visibility = View.GONE
        }
    }

    fun saveToDownloads(showCustomToast: Boolean, buffer: ByteArray) {
        try {
            val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            // Only the last element of documentName is used. The canonical-parent check then
            // rejects any name that would not end up directly in Downloads, such as "..", and that
            // IOException is caught below like any write failure.
            val file = File(downloadsDir, File(documentName).name)
            if (file.canonicalFile.parentFile != downloadsDir.canonicalFile) {
                throw IOException("Invalid file name: $documentName")
            }
            // FileOutputStream replaces a file of the same name; use closes the stream even when
            // the write throws.
            FileOutputStream(file).use { outputStream ->
                outputStream.write(buffer)
            }
            // When showCustomToast is false, success is silent, but a failure still shows the
            // error toast.
            if(showCustomToast) Toast.makeText(this, R.string.file_saved, Toast.LENGTH_SHORT).show()
        } catch (e: IOException) {
            Log.e("TAG", "Error while saving file to download folder", e)
            Toast.makeText(this, R.string.save_file_failed, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The keys match the ones onCreate reads back from savedInstanceState.
        outState.putParcelable("uri", documentUri)
        outState.putInt("pageNumber", pageNumber)
        outState.putString("pdfPassword", pdfPassword)
        super.onSaveInstanceState(outState)
    }

    override fun onBackPressed() {
        if(muPDFCore == null) {
            super.onBackPressed()
            return
        }
        // Unsaved changes prompt only while the bottom bar is open. Yes and No share one listener,
        // so which button was pressed is told apart there.
        if(muPDFCore!!.hasChanges() && binding.bottomBar.root.visibility == View.VISIBLE) {
            val speechListener = PdfDialogClickListener(this@PDFViewEditorActivity, 0)
            val builder = mAlertBuilder.create()
            builder.setTitle(R.string.dialog_title)
            builder.setMessage(getString(R.string.document_has_changes_save_them))
            builder.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.yes), speechListener)
            builder.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.no), speechListener)
            builder.show()
        }else if (binding.bottomBar.root.visibility == View.VISIBLE) {
            // Otherwise the first back press only closes the editing UI and brings back the action
            // bar and, unless converting, the fab; a later press leaves the activity.
            restoreToolbar(false)
            toolbarMode = PdfToolbarMode.Main
            binding.bottomBar.root.visibility = View.GONE
            if(!forConvert) binding.fabButton.visibility = View.VISIBLE
            binding.actionBar.visibility = View.VISIBLE
            binding.toolbarAnimator.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    companion object{
        const val DEFAULT_INDEX = 0
    }
}
