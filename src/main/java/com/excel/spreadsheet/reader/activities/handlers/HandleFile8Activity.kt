/*
 * Opens a file handed in through an ACTION_VIEW intent that carries a MIME type, copies the
 * content Uri into a cache file, and then posts a HandleFile8Step whose integer code depends on
 * what it found. With no network it posts code 1 after 600 ms. When connected and the intro is not
 * done, it starts an interstitial load, arms a 10-second code-2 timeout and registers a
 * ConfigPending with PermissionHelper; when the intro is done, it posts code 3 after 1 s.
 * checkAndLaunch uses hasPendingLaunch, launched and resumed to choose between showing through
 * PermissionHelper, launching after a delay, or retrying in 400 ms.
 */
package com.excel.spreadsheet.reader.activities.handlers

import app.ads.InterstitialAdManager
import app.ads.PermissionHelper
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.files.BaseActivity
import callbacks.ConfigPending
import callbacks.ShowCallback
import com.excel.spreadsheet.reader.R
import app.files.FileUtils
import binding.ActivityIntroBinding
import tasks.HandleFile8Step
import java.io.File

class HandleFile8Activity : BaseActivity() {

    lateinit var prefs: ActivityIntroBinding

    var file: File? = null
    /**
     * Only read by checkAndLaunch; while it is false, that method goes straight to launchDelayed.
     */
    var hasPendingLaunch = false
    /**
     * Set by launchDelayed so that later checkAndLaunch calls return without posting code 4 again.
     */
    var launched = false
    /**
     * True between onResume and onPause, and set early in onCreate before the first onResume runs.
     */
    var resumed = false
    val handler = Handler(Looper.getMainLooper())

    companion object {
        const val DEFAULT_PAGE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bridge)
        prefs = ActivityIntroBinding(this, 22)

        val action = intent.action
        val type = intent.type
        resumed = true

        // Anything other than ACTION_VIEW with a non-null type ends the activity without doing any
        // work.
        if (Intent.ACTION_VIEW != action || type == null) {
            finish()
            return
        }

        // The "set_default" extra skips both the file copy and the connectivity check.
        if (intent.getBooleanExtra("set_default", false)) {
            Handler(Looper.getMainLooper()).postDelayed(HandleFile8Step(this, 0), 600)
            return
        }

        try {
            // The run block makes a missing data Uri finish the activity and return from onCreate.
            val fileUri: Uri = intent.data ?: run {
                finish()
                return
            }
            // A null result and a thrown exception both finish the activity, so any later step can
            // rely on file being set.
            file = FileUtils.copyUriToCache(this, fileUri)
            if (file == null) {
                finish()
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
            return
        }

        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 29 and later, the device counts as online only if the active network has a
        // cellular, Wi-Fi or Ethernet transport; on older APIs any exception counts as offline.
        val connected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val caps = cm.getNetworkCapabilities(cm.activeNetwork)
            caps != null && (
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            )
        } else {
            try {
                @Suppress("DEPRECATION")
                val info = cm.activeNetworkInfo
                info != null && info.isConnected
            } catch (e: Exception) {
                false
            }
        }

        if (connected) {
            if (!prefs.isIntroDone()) {
                InterstitialAdManager.loadInterstitial(this)
                val timeoutRunnable = HandleFile8Step(this, 2)
                handler.postDelayed(timeoutRunnable, 10000)
                // The same runnable that was posted as the timeout is also handed to
                // ConfigPending.
                val pending = ConfigPending(14, this, timeoutRunnable)
                PermissionHelper.listen(this, pending)
            } else {
                handler.postDelayed(HandleFile8Step(this, 3), 1000)
            }
        } else {
            Handler(Looper.getMainLooper()).postDelayed(HandleFile8Step(this, 1), 600)
        }
    }

    fun launchDelayed() {
        launched = true
        val projectConfig = HandleFile8Step(this, 4)
        // The no-argument Handler uses the calling thread's looper; code 4 runs 3 s after launched
        // is set.
        Handler().postDelayed(projectConfig, 3000)
    }

    fun checkAndLaunch() {
        // Trace: if no launch is pending, it launches once; if already launched, it does nothing;
        // only a pending launch that has not yet happened goes on.
        if (!hasPendingLaunch || launched) {
            if (!launched) launchDelayed()
            return
        }
        if (resumed) {
            if (PermissionHelper.isReady()) {
                PermissionHelper.show(this, ShowCallback(this, 17))
            } else {
                launchDelayed()
            }
        } else {
            // While paused it shows nothing and instead posts code 5 after 400 ms.
            handler.postDelayed(HandleFile8Step(this, 5), 400)
        }
    }

    override fun onPause() {
        resumed = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }
}
