/*
 * Receives an ACTION_VIEW intent with a MIME type, caches the viewed URI as a File, tests
 * connectivity and schedules a HandleFile3Step to continue. A connected, non-ad-free session loads
 * an interstitial, arms a 10 s fallback on mainHandler and hands that same task to a ConfigPending
 * listener. Ad-free sessions wait 1 s and offline ones wait 0.6 s before their step.
 * checkAndProceed decides between showing the loaded ad, deferring while paused and calling
 * launchMain, and it reads the shared readyToProceed, navigated and resumed flags. A missing
 * action, type or URI, or a failed copy, ends the activity.
 */
package com.excel.spreadsheet.reader.activities.handlers

import callbacks.ConfigPending
import callbacks.ShowCallback
import binding.ActivityIntroBinding
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.ads.InterstitialAdManager
import app.ads.PermissionHelper
import app.files.FileUtils
import app.files.BaseActivity
import com.excel.spreadsheet.reader.R
import tasks.HandleFile3Step
import java.io.File

class HandleFile3Activity : BaseActivity() {

    /**
     * Starts false. While it stays false, checkAndProceed bypasses the ad and calls launchMain,
     * unless navigation has begun.
     */
    var readyToProceed = false
    var navigated = false
    /**
     * Tied to the main looper, so the 10 s fallback and the 400 ms re-post run on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    lateinit var prefs: ActivityIntroBinding
    var file: File? = null
    var resumed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash2)

        prefs = ActivityIntroBinding(this, 22)

        val action = intent.action
        val type = intent.type
        resumed = true
        if (Intent.ACTION_VIEW == action && type != null) {
            if (intent.getBooleanExtra("set_default", false)) {
                Handler(Looper.getMainLooper()).postDelayed(HandleFile3Step(this,0), 600)
                return
            }
            val uri: Uri? = intent.data
            try {
                if (uri == null) {
                    finish()
                    return
                }
                // A thrown exception and a null result both end in finish() and return, so the
                // rest of onCreate always has a file.
                file = FileUtils.copyUriToCache(this, uri)
                if (file == null) {
                    finish()
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
                finish()
                return
            }
            val connectivityManager =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            var isConnected = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val network =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (network != null) {
                    isConnected =
                        network.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                network.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                network.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                }
            } else {
                // Below API 29, activeNetworkInfo decides. Any exception is swallowed and leaves
                // isConnected false.
                try {
                    val networkInfo = connectivityManager.activeNetworkInfo
                    isConnected = networkInfo != null && networkInfo.isConnected
                } catch (e: Exception) {
                }
            }
            if (isConnected) {
                if (!prefs.isAdFree()) {
                    InterstitialAdManager.loadInterstitial(this)
                    // One fallback instance is both posted for 10 s and passed to ConfigPending
                    // together with this activity.
                    val timeout = HandleFile3Step(this,2)
                    mainHandler.postDelayed(timeout, 10000)
                    PermissionHelper.listen(
                        this, ConfigPending(
                            9,
                            this,
                            timeout
                        )
                    )
                } else {
                    mainHandler.postDelayed(HandleFile3Step(this,3), 1000)
                }
            } else {
                // Offline, the step is posted after 600 ms whether or not the user is ad-free.
                Handler(Looper.getMainLooper()).postDelayed(HandleFile3Step(this,1), 600)
            }
        } else {
            finish()
        }
    }

    fun launchMain() {
        // Marks navigation before the 3 s delay so later checks do nothing.
        navigated = true
        // Step 4 runs 3000 ms after the call. Handler() uses the calling thread's looper, so the
        // call must come from a thread that has one.
        Handler().postDelayed(HandleFile3Step(this,4), 3000)
    }

    /**
     * Shows the interstitial only if ready, not yet navigated, resumed and loaded; otherwise it
     * navigates straight away, unless it already has.
     */
    fun checkAndProceed() {
        if (readyToProceed && !navigated) {
            if (resumed) {
                // If the interstitial has not loaded yet, navigation goes ahead at once rather
                // than waiting for it.
                if (PermissionHelper.isReady()) {
                    PermissionHelper.show(
                        this,
                        ShowCallback(
                            this,
                            12
                        )
                    )
                } else launchMain()
            } else mainHandler.postDelayed(HandleFile3Step(this,5), 400)
        } else if (!navigated) launchMain()
    }

    override fun onPause() {
        // Cleared on pause, so checkAndProceed re-posts step 5 after 400 ms instead of showing an
        // ad in the background.
        resumed = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }
}
