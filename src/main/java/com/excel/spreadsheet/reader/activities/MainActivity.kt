/*
 * Runs the main screen of a spreadsheet reader: it sets up a view pager of file-list pages, wires
 * drawer and toolbar clicks, and starts background file loading once storage permission is
 * present. Without that permission it hands off to PermissionActivity and finishes. The storage
 * grant, returning through onActivityResult or onRequestPermissionsResult, leads to the
 * notification-permission step and then to the foreground HandleNewFileService. Four companion
 * LiveData values carry file-load state between the background work and this screen; onCreate
 * observes them and onDestroy detaches them.
 */
package com.excel.spreadsheet.reader.activities

import tasks.DeferredTask
import spreadsheet.SpreadsheetSource
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import layout.GlobalLayoutListener
import pager.MainPagerAdapter
import tabs.TabSelectedListener
import app.ads.PermissionHelper
import app.ads.ScreenTracker
import app.binding.DrawerViewBinding
import app.camera.DocumentScanCallback
import app.camera.FileLoadObserver
import app.camera.FunctionObserverWrapper
import app.camera.HomeTabSelectedListener
import app.camera.MainMenuClickListener
import app.dialog.RatingDialog
import app.dialog.RatingDialogState
import app.files.FileLoadCoroutine
import app.files.FileUtils
import app.files.BaseActivity
import fragments.FileListFragment

import android.Manifest
import android.app.ActivityManager
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.excel.spreadsheet.reader.MyApplication
import com.excel.spreadsheet.reader.R
import com.excel.spreadsheet.reader.observers.HandleNewFileService

class MainActivity : BaseActivity() {

    /**
     * Assigned in onCreate; the permission callbacks below read it, so they rely on onCreate
     * having run first.
     */
    lateinit var binding: DrawerViewBinding

    /**
     * Stays null until onCreate builds it, so currentFragment yields null before that point.
     */
    var pagerAdapter: MainPagerAdapter? = null
    /**
     * Held in the companion, these values outlive any single MainActivity instance and are shared
     * by every instance in the process.
     */
    companion object {
        @JvmField
        val fileLoadPending = MutableLiveData(false)
        /**
         * selectedIndex, fileIndex and sheetIndex all start at -1, and each is observed by its own
         * FileLoadObserver selector in onCreate.
         */
        @JvmField
        val selectedIndex = MutableLiveData(-1)
        @JvmField
        val fileIndex = MutableLiveData(-1)
        @JvmField
        val sheetIndex = MutableLiveData(-1)

        /**
         * onCreate and both permission callbacks call this, and each call launches a new coroutine
         * that is not tied to the activity's lifecycle.
         */
        @JvmStatic
        fun startBackgroundTask() {
            // Starts the file-loading coroutine in its own scope.
            CoroutineScope(Dispatchers.IO).launch { FileLoadCoroutine(SpreadsheetSource(14)).run() }
        }
    }
    /**
     * Set when the notification prompt is shown; it is cleared only when result 112 arrives with a
     * non-empty grant array.
     */
    var permissionRequested = false
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    val startHandler = Handler(Looper.getMainLooper())
    /**
     * onCreate retries a load only when this list is non-empty, and homeFragment searches it for
     * the page whose kind is 2.
     */
    @JvmField val pendingFiles = ArrayList<FileListFragment>()
    /**
     * Below API 33 there is no runtime notification permission, so the service starts at once. On
     * 33 and later it either starts or requests the permission with code 112, and
     * onRequestPermissionsResult finishes the job.
     */
    fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                startFileService()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    112
                )
                permissionRequested = true
            }
        } else {
            startFileService()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 122 re-checks storage permission directly instead of trusting resultCode, so a
        // denial is only logged.
        if (requestCode == 122) {
            if (FileUtils.instance.hasStoragePermission(this)) {
                MyApplication.instance.logEvent("permission_over_11_granted")
                requestNotificationPermission()
                startBackgroundTask()
                // Once access is granted, the panel is hidden.
                binding.panelArea.setVisibility(View.GONE)
            } else {
                MyApplication.instance.logEvent("permission_over_11_denied")
            }
        }

        // Offer the rating dialog once per process if the app has not been rated yet.
        if (requestCode == 665) {
            // This is a different preferences file from the "OPEN_APP" one written in onCreate.
            val sharedPreferences: SharedPreferences =
                getSharedPreferences("pref_app", MODE_PRIVATE)
            val ratedState = sharedPreferences.getBoolean("app_rated", false)
            if (!ratedState && !MyApplication.isInitialized) {
                showRatingDialog()
                MyApplication.isInitialized = true
            }
        }
    }

    /**
     * Yields null when there is no adapter or no current fragment; the cast throws
     * ClassCastException if the current page is some other Fragment type.
     */
    val currentFragment: FileListFragment?
        get() = pagerAdapter?.currentFragment as FileListFragment?

    /** The page the search shows its results on. */
    val homeFragment: FileListFragment?
        get() = pendingFiles.firstOrNull { it.kind == 2 }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MyApplication.instance.logEvent("screen_main")
        val sharedPreferences = MyApplication.appContext.getSharedPreferences("OPEN_APP", MODE_PRIVATE)
        // Cleared on every creation of this screen, not only the first.
        sharedPreferences.edit().putBoolean("first_open", false).apply()

        // Emptied before startBackgroundTask below can begin filling it again.
        FileUtils.instance.foundFiles.clear()

        binding = DrawerViewBinding.inflate(layoutInflater)
        setContentView(binding.centerView)


        pagerAdapter = MainPagerAdapter(this, supportFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        // Keeps up to six pages on each side of the visible one alive, so their fragments are not
        // torn down while swiping.
        binding.viewPager.offscreenPageLimit = 6

        if (FileUtils.instance.hasStoragePermission(this)) {
            requestNotificationPermission()
            startBackgroundTask()
        } else {
            startActivity(Intent(this, PermissionActivity::class.java))
            finish()
        }


        // One listener class serves every button; the integer picks which action it runs.
        binding.nameText.setOnClickListener(MainMenuClickListener(this, 0))
        binding.extraView.setOnClickListener(MainMenuClickListener(this, 1))
        binding.drawer.recyclerTop.setOnClickListener(MainMenuClickListener(this, 2))
        binding.drawer.thirdPanel.setOnClickListener(MainMenuClickListener(this, 3))
        binding.drawer.firstView.setOnClickListener(MainMenuClickListener(this, 4))
        binding.drawer.dataItems.setOnClickListener(MainMenuClickListener(this, 5))
        binding.drawer.labelView.setOnClickListener(MainMenuClickListener(this, 6))
        binding.overlayArea.setOnClickListener(MainMenuClickListener(this, 7))
        binding.drawer.recyclerBottom.setOnClickListener(MainMenuClickListener(this, 8))
        binding.drawer.extraView.viewTreeObserver.addOnGlobalLayoutListener(
            GlobalLayoutListener(
                this,
                1
            )
        )
        binding.rowPanel.setOnClickListener(MainMenuClickListener(this, 9))
        binding.leftPanel.setOnClickListener(MainMenuClickListener(this, 10))

        // A retry runs only when the shared flag is still true and pendingFiles has entries; any
        // exception is printed so the rest of onCreate still runs.
        val hasPendingFiles = fileLoadPending.value == true
        if (hasPendingFiles && pendingFiles.isNotEmpty()) {
            try {
                val fragment = currentFragment
                if (fragment != null) {
                    fragment.loadFile(null)
                } else {
                    Log.e("DebugLoadFile", "fragment NULL")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Because each LiveData already holds a value, every observer receives the current value
        // once this activity starts, as well as later changes.
        fileLoadPending.observe(this, FunctionObserverWrapper(FileLoadObserver(this, 0)))
        selectedIndex.observe(this, FunctionObserverWrapper(FileLoadObserver(this, 1)))
        sheetIndex.observe(this, FunctionObserverWrapper(FileLoadObserver(this, 2)))
        fileIndex.observe(this, FunctionObserverWrapper(FileLoadObserver(this, 3)))

        binding.tabLayout.addOnTabSelectedListener(TabSelectedListener(this, 2))
        binding.viewPager.addOnPageChangeListener(HomeTabSelectedListener(this))


        binding.gapView.setOnClickListener(MainMenuClickListener(this, 14))
        binding.holderView.setOnClickListener(MainMenuClickListener(this, 13))
        binding.flagView.setOnClickListener(MainMenuClickListener(this, 15))
        binding.rightPanel.setOnClickListener(MainMenuClickListener(this, 16))

        ScreenTracker.loadBanner(this)
        // Runs DelayedTask 1200 ms after onCreate on the main thread; onDestroy removes it.
        startHandler.postDelayed(DeferredTask(this, 21), 1200)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message on this handler, including the
        // deferred task if it has not run yet.
        startHandler.removeCallbacksAndMessages(null)
        // The four observers are bound to this activity's lifecycle; removing them here keeps the
        // shared companion LiveData from holding the destroyed activity.
        selectedIndex.removeObservers(this)
        sheetIndex.removeObservers(this)
        fileIndex.removeObservers(this)
        fileLoadPending.removeObservers(this)
    }

    /**
     * Returns early if HandleNewFileService already appears in getRunningServices, which avoids a
     * second start. Otherwise it starts the service only while storage permission holds;
     * ContextCompat uses startForegroundService on API 26 and later, and startService before that.
     */
    fun startFileService() {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (HandleNewFileService::class.java.name == service.service.className) return
        }
        if (FileUtils.instance.hasStoragePermission(this)) {
            ContextCompat.startForegroundService(this, Intent(this, HandleNewFileService::class.java))
        }
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // If result 112 has an empty grant array, it matches neither branch, so nothing runs and
        // permissionRequested stays true.
        if (requestCode == 112 && grantResults.isNotEmpty()) {
            permissionRequested = false
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startFileService()
            }
        } else if (requestCode == 221) {
            // Code 221 ignores grantResults and queries both permissions again; both reads and
            // writes must be granted for loading to start.
            val readGranted = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            val writeGranted = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            if (readGranted && writeGranted) {
                MyApplication.instance.logEvent("permission_under_11_granted")
                requestNotificationPermission()
                startBackgroundTask()
                binding.panelArea.setVisibility(View.GONE)
            } else {
                MyApplication.instance.logEvent("permission_under_11_denied")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; if the class is not in excludedActivities, removing it changes
        // nothing.
        PermissionHelper.excludedActivities.remove(MainActivity::class.java)
    }

    fun showRatingDialog() {
        // The state collects the dialog's text, icon, callback and display values before the
        // dialog is built.
        val ratingState = RatingDialogState(this).apply {
            scale = 1f
            columns = 0
            appName = getString(R.string.app_name)
            iconRes = R.mipmap.ic_launcher_round
            dismissible = true
            enabled = true
            alpha = 5f
            strSubmit = getString(R.string.submit)
            ratingHelper = DocumentScanCallback(this@MainActivity)
            count = R.drawable.all_icon
        }

        RatingDialog(this, 0).apply {
            tag = "RatingDialog"
            themeRes = 0
            windowFlags = 0
            host = this@MainActivity
            state = ratingState
            // Scale, alpha and columns are copied from the state, so changing them on ratingState
            // alone after this point would not reach the dialog.
            scale = ratingState.scale
            alpha = ratingState.alpha
            columns = ratingState.columns
            dimBackground = true
        }.apply {
            setCanceledOnTouchOutside(false)
            show()
        }
    }


}
