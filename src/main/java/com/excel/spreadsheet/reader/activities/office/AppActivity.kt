/*
 * Shows an office document in a viewer screen with a collapsible toolbar, search, themes and a
 * go-to-page dialog. onCreate reads the file path and flags from the launching Intent, builds an
 * Application with binding.panelLeft, works out a URI for the file, opens it, and then registers
 * listener objects for load completion, drawing, status updates, touches and each toolbar control.
 * Search, hiding the controls, theming and the page dialog are public methods. They rely on
 * binding and application, which are lateinit and exist only after onCreate has run. The
 * companion's updatePageNumber writes the page position into the title, and only when the document
 * view is a Word view.
 */
package com.excel.spreadsheet.reader.activities.office

import androidx.appcompat.app.AlertDialog.Builder as l_2
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import app.ads.InterstitialAdManager
import app.ads.ScreenTracker
import app.animation.HideAnimationListener
import app.binding.ToolbarScreenBinding
import app.bridge.MultiTypeHolder
import app.camera.ActivityDrawListener as DrawListener
import app.camera.SubmitOnEditorActionListener as PdfEditorActionListener
import app.camera.EnterKeyListener as PdfKeyListener
import listeners.ClickAction
import callbacks.ConfigPending
import app.dialog.MultiTextWatcher
import app.files.BaseActivity
import app.office.actions.AppActionCallback
import app.office.actions.GotoPageClickListener as GoToPageConfirmListener
import app.office.actions.OfficeActionListener
import app.office.actions.WindowInsetsRunnable as SearchFocusRunnable
import app.office.actions.AnimationListener as ShowAnimationListener
import app.office.actions.NoOpClickListener as ToggleClickListener
import app.office.actions.KeyboardHelper
import com.excel.spreadsheet.reader.MyApplication
import com.excel.spreadsheet.reader.R
import com.wxiwei.office.macro.Application
import com.wxiwei.office.wp.control.Word
import java.io.File

class AppActivity : BaseActivity() {
    /**
     * Set to true by hideControls; nothing in this class sets it back to false.
     */
    var controlsHidden: Boolean = false
    @JvmField var isLoaded = false
    @JvmField var isToolbarVisible = true
    @JvmField var fileUri: Uri? = null
    var isSearchVisible = false
    /**
     * Read from the "isFromHandle" extra, false when absent; it decides which callback
     * onBackPressed hands to the interstitial manager.
     */
    var isFromHandle: Boolean = false
    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException, as does
     * reading binding too early.
     */
    lateinit var application: Application
    @JvmField var currentPage = DEFAULT_VALUE
    var handler: Handler? = null
    /**
     * Stays empty when the "filePath" extra is missing, and that empty path still reaches File and
     * openFile below.
     */
    @JvmField var filePath = ""

    lateinit var binding: ToolbarScreenBinding



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val inflater = layoutInflater

        val binding = ToolbarScreenBinding.inflate(inflater)

        this.binding = binding


        setContentView(binding.rootLayout)

        // The steps run in a fixed order: binding and content view first, then Intent extras, then
        // the Application, and the listeners only once the file has been asked to open.
        isFromHandle = intent.getBooleanExtra("isFromHandle", false)

        filePath = intent.getStringExtra("filePath") ?: ""
        application = Application(this, binding.panelLeft)
        // The subtitle is changed only when the launching Intent carries a file name; otherwise
        // the layout's own text stays.
        intent.getStringExtra("KEY_SELECTED_FILE_NAME")
            ?.let { binding.subtitleText.setText(it) }
        // Must exist before the postDelayed call further down, which would otherwise be skipped by
        // the safe call.
        handler = Handler(mainLooper)
        val file: File = File(filePath)

        // Retrieve URI
        fileUri = if (intent.action == Intent.ACTION_VIEW) {
            // For ACTION_VIEW launches the URI comes straight from the Intent, and filePath is not
            // used to build it.
            intent.data
        } else {
            try {
                // The authority is the package name plus ".provider"; getUriForFile throws when
                // the file lies outside the provider's configured paths.
                FileProvider.getUriForFile(this, "$packageName.provider", file)
            } catch (e: Exception) {
                e.printStackTrace()
                Uri.fromFile(
                    file
                )
            }
        }

        // Load file
        application.openFile(filePath)
        application.setAppName("All Document Reader")
        application.setDrawPageNumber(false)


        // The listener is added after openFile has already been called.
        application.addOpenFileFinishListener(ConfigPending(16, this, application))

        val view = application.view
        // The draw listener is attached only when the Application already has a view; with a null
        // view this step is skipped.
        if (view != null) {
            val observer = view.viewTreeObserver
            observer?.addOnDrawListener(DrawListener(this, 2))
        }

        // Runs 100 ms later on the main thread, so the layout has had a pass before it executes.
        handler?.postDelayed(SearchFocusRunnable(this, 0), 100)
        application.addUpdateStatusListener(MultiTypeHolder(this as Any, 29))

        application.addTouchEventListener(AppActionCallback(this, 0))

        // Each OfficeActionListener gets this activity and a different integer, so clicks on
        // different controls stay distinct.
        binding.tertiaryButton.setOnClickListener(OfficeActionListener(this, 0))

        binding.noteInput.addTextChangedListener(MultiTextWatcher(this, 3))
        binding.primaryButton.setOnClickListener(OfficeActionListener(this, 1))
        binding.secondaryButton.setOnClickListener(OfficeActionListener(this, 2))
        // onResume also calls loadBanner, so on first start it runs twice: once here and once in
        // onResume.
        ScreenTracker.loadBanner(this)

        binding.searchIcon.setOnClickListener(OfficeActionListener(this, 3))
        binding.backButton.setOnClickListener(OfficeActionListener(this, 4))
        binding.trailingIcon.setOnClickListener(OfficeActionListener(this, 5))

        binding.noteInput.setOnEditorActionListener(PdfEditorActionListener(this, 1))

        binding.noteInput.setOnKeyListener(PdfKeyListener(this, 1))

        binding.logoImage.setOnClickListener(OfficeActionListener(this, 10))

        binding.startImage.setOnClickListener(OfficeActionListener(this, 11))

        binding.endImage.setOnClickListener(OfficeActionListener(this, 12))
        binding.closeIcon.setOnClickListener(OfficeActionListener(this, 13))
        binding.resetIcon.setOnClickListener(OfficeActionListener(this, 14))
        binding.arrowIcon.setOnClickListener(ToggleClickListener())
        binding.headerLayout.setOnClickListener(OfficeActionListener(this, 6))
        binding.bodyLayout.setOnClickListener(OfficeActionListener(this, 7))
        binding.footerLayout.setOnClickListener(OfficeActionListener(this, 8))
        binding.previewImage.setOnClickListener(OfficeActionListener(this, 9))
        val sharedPreferences = getSharedPreferences("pref_app", MODE_PRIVATE)
        // The stored flag defaults to false, so with no saved preference the light branch of
        // applyTheme is used.
        this.applyTheme(sharedPreferences.getBoolean("doctheme_pref", false))


        binding.thumbnailImage.setOnClickListener(OfficeActionListener(this, 15))
    }

    fun hideControls() {
        controlsHidden = true
        // The close icon's height plus 25 dp in pixels; for example, a 48 px icon at density 2
        // gives 48 + 50 = 98, so it slides 98 px upward. This throws if MyApplication.instance is
        // null.
        val TRANSLATION_Y: Float = binding.closeIcon.height + 25 * MyApplication.instance?.resources!!.displayMetrics.density
        // The middle row slides down by exactly its own height, which moves it just out of its
        // current place, over 100 ms.
        binding.middleRow.animate()
            .translationY(binding.middleRow.height.toFloat())
            .setDuration(100)
            .setListener(HideAnimationListener(this, 7))
            .start()
        binding.closeIcon.animate()
            .translationY(-TRANSLATION_Y)
            .setDuration(100)
            .setListener(ShowAnimationListener())
            .start()
        // Collapses the app bar with animation, in step with the two view animations.
        binding.appBar.setExpanded(false, true)

    }

    fun performSearch() {
        // Leading and trailing spaces are removed first, so "  abc " is searched as "abc" and a
        // spaces-only entry counts as empty.
        val searchText = binding.noteInput.text.toString().trim()
        if (searchText.length > 0) {
            // On a hit the overlay is shown and the keyboard hidden; on a miss the overlay is
            // hidden again and a not-found toast appears.
            if (application.find(searchText)) {
                binding.overlayLayout.visibility = View.VISIBLE
                KeyboardHelper.hide(this)
            } else {
                binding.overlayLayout.visibility = View.GONE
                Toast.makeText(
                    this,
                    getResources().getString(R.string.txt_doc_not_find),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        } else {
            Toast.makeText(
                this,
                getResources().getString(R.string.txt_please_input_text),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * super.onBackPressed is not called, so the screen stays open unless the callback passed in
     * closes it.
     */
    override fun onBackPressed() {
        if (isFromHandle) {
            InterstitialAdManager.showInterstitial(
                this,
                AppActionCallback(this, 1)
            )
        } else {
            InterstitialAdManager.showInterstitial(
                this,
                AppActionCallback(this, 2)
            )
        }
    }

    /**
     * Only delegates to the superclass; no layout or state is rebuilt here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first.
        ScreenTracker.loadBanner(this)
    }

    fun applyTheme(isDarkMode: Boolean) {

        // Used in the dark branch for the toolbar, middle row, dividers and status bar.
        val themeColorDay = ResourcesCompat.getColor(resources, R.color.mainColor, theme)
        val splash_color = Color.parseColor("#3c6883")
        val accentTextColor = Color.parseColor("#E4F0F9")
        val color = Color.parseColor("#EAEAEA")

        val dayAccentList: ColorStateList
        val nightAccentList: ColorStateList

        // Despite the names, nightAccentList holds splash_color and tints the light branch, while
        // dayAccentList holds accentTextColor and tints the dark branch.
        nightAccentList = ColorStateList.valueOf(splash_color)
        dayAccentList = ColorStateList.valueOf(accentTextColor)

        if (isDarkMode) {
            binding.toolbar.setBackgroundColor(themeColorDay)
            binding.middleRow.setBackgroundColor(themeColorDay)
            binding.dividerView.setBackgroundColor(themeColorDay)
            binding.separatorView.setBackgroundColor(themeColorDay)

            binding.valueText.setTextColor(accentTextColor)
            binding.captionText.setTextColor(accentTextColor)
            binding.statusText.setTextColor(accentTextColor)
            binding.hintText.setTextColor(accentTextColor)
            binding.subtitleText.setTextColor(accentTextColor)

            binding.bannerImage.setImageTintList(dayAccentList)
            binding.infoIcon.setImageTintList(dayAccentList)
            binding.logoImage.setImageTintList(dayAccentList)

            binding.trailingIcon.setImageTintList(dayAccentList)
            binding.thumbnailImage.setImageTintList(dayAccentList)

            binding.arrowIcon.setImageTintList(dayAccentList)
            binding.avatarImage.setImageTintList(dayAccentList)

            binding.previewImage.setImageTintList(dayAccentList)
            binding.searchIcon.setImageTintList(dayAccentList)
            binding.badgeImage.setImageTintList(dayAccentList)
            binding.menuIcon.setImageTintList(dayAccentList)
            binding.startImage.setImageTintList(dayAccentList)
            binding.endImage.setImageTintList(dayAccentList)

            window.statusBarColor = themeColorDay
        } else {
            // The light branch paints the toolbar, middle row and status bar white, and gives the
            // two divider views the separate grey-like color value.
            binding.toolbar.setBackgroundColor(Color.WHITE)
            binding.middleRow.setBackgroundColor(Color.WHITE)
            binding.dividerView.setBackgroundColor(color)
            binding.separatorView.setBackgroundColor(color)

            binding.valueText.setTextColor(splash_color)
            binding.captionText.setTextColor(splash_color)
            binding.statusText.setTextColor(splash_color)
            binding.hintText.setTextColor(splash_color)
            binding.subtitleText.setTextColor(splash_color)

            binding.bannerImage.setImageTintList(nightAccentList)
            binding.infoIcon.setImageTintList(nightAccentList)
            binding.logoImage.setImageTintList(nightAccentList)

            binding.trailingIcon.setImageTintList(nightAccentList)
            binding.thumbnailImage.setImageTintList(nightAccentList)

            binding.arrowIcon.setImageTintList(nightAccentList)
            binding.previewImage.setImageTintList(nightAccentList)
            binding.avatarImage.setImageTintList(nightAccentList)

            binding.searchIcon.setImageTintList(nightAccentList)
            binding.badgeImage.setImageTintList(nightAccentList)
            binding.menuIcon.setImageTintList(nightAccentList)
            binding.startImage.setImageTintList(nightAccentList)
            binding.endImage.setImageTintList(nightAccentList)

            window.statusBarColor = Color.WHITE
        }
    }


    fun showGoToPageDialog(activity: Activity) {
        val inflater = LayoutInflater.from(activity)
        // Inflated with no parent, so root layout params from the XML are not applied; the
        // AlertDialog provides the container.
        val dialogView = inflater.inflate(R.layout.layout_dialog, null) as LinearLayout
        val etPageNumber = dialogView.findViewById<EditText>(R.id.etPageNumber)
        val btnCancel = dialogView.findViewById<View>(R.id.btnCancel)
        val btnOk = dialogView.findViewById<View>(R.id.btnOk)

        // Set in code, so it replaces any hint given in the layout.
        etPageNumber.hint = "Enter page number"

        val builder = l_2(activity)
        builder.setView(dialogView)

        val alertDialog = builder.create()
        // The dialog is shown before its window is touched, and the background is then made
        // transparent so only the custom layout's own drawing shows.
        alertDialog.show()

        val window = alertDialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        btnCancel.setOnClickListener(ClickAction(alertDialog, 8))

        // The confirm listener gets the dialog, the input field, the given activity and this
        // activity, so it can read the entry and reach this screen.
        btnOk.setOnClickListener(
            GoToPageConfirmListener(
                alertDialog,
                etPageNumber,
                activity,
                this
            )
        )
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
        /**
         * Does nothing unless the view is a Word view; for page 3 of 10 the title becomes "3 /
         * 10".
         */
        fun updatePageNumber(activity: AppActivity) {
            if (activity.application.view is Word) {
                val num =
                    "${activity.application.currentPageNumber} / ${activity.application.pagesCount}"
                activity.binding.titleText.setText(num)
            }
        }
    }
}
