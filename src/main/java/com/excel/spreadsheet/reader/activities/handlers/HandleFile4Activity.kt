/*
 * Opens a viewed file by copying the ACTION_VIEW URI into the cache, then chooses a delayed
 * HandleFile4Step by connectivity and ad-free status. With a cellular, Wi-Fi or Ethernet link and
 * no ad-free flag, it loads an interstitial, posts a 10 s fallback and registers a ConfigPending
 * listener that receives that same fallback. Other cases wait 1 s (ad-free) or 0.6 s (offline)
 * before their step. checkAndProceed reads readyToProceed, navigated and resumed to pick between
 * showing the ad, a 400 ms deferral and launchMain. Intents without ACTION_VIEW, a MIME type or a
 * copyable URI finish the activity.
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
import tasks.HandleFile4Step
import java.io.File

class HandleFile4Activity : BaseActivity() {

    var readyToProceed = false
    /**
     * Only launchMain sets it. Afterwards checkAndProceed takes neither branch.
     */
    var navigated = false
    val mainHandler = Handler(Looper.getMainLooper())
    lateinit var prefs: ActivityIntroBinding
    /**
     * Holds the cached copy. It stays null when set_default short-circuits onCreate.
     */
    var file: File? = null
    var resumed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash2)

        prefs = ActivityIntroBinding(this, 22)

        val action = intent.action
        val type = intent.type
        // Marked true here, ahead of onResume, so an early checkAndProceed does not fall into the
        // 400 ms deferral.
        resumed = true
        if (Intent.ACTION_VIEW == action && type != null) {
            // With set_default, step 0 is posted after 600 ms and no copy or network check
            // happens.
            if (intent.getBooleanExtra("set_default", false)) {
                Handler(Looper.getMainLooper()).postDelayed(HandleFile4Step(this,0), 600)
                return
            }
            val uri: Uri? = intent.data
            try {
                if (uri == null) {
                    finish()
                    return
                }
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
            // API 29 and up: null capabilities, meaning no active network, leave isConnected
            // false, as does a network lacking all three transports.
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
                try {
                    val networkInfo = connectivityManager.activeNetworkInfo
                    isConnected = networkInfo != null && networkInfo.isConnected
                } catch (e: Exception) {
                }
            }
            if (isConnected) {
                // Example: connected and ad-free gives step 4 after 1000 ms. Connected and not
                // ad-free gives the interstitial path with step 3 as its 10 s fallback.
                if (!prefs.isAdFree()) {
                    InterstitialAdManager.loadInterstitial(this)
                    val timeout = HandleFile4Step(this,3)
                    mainHandler.postDelayed(timeout, 10000)
                    PermissionHelper.listen(
                        this, ConfigPending(
                            10,
                            this,
                            timeout
                        )
                    )
                } else {
                    mainHandler.postDelayed(HandleFile4Step(this,4), 1000)
                }
            } else {
                Handler(Looper.getMainLooper()).postDelayed(HandleFile4Step(this,1), 600)
            }
        } else {
            finish()
        }
    }

    fun launchMain() {
        // The flag is set before the 3 s delayed post so repeated calls start no second ad flow
        // nor a second navigation.
        navigated = true
        // Handler() attaches to the caller's looper. Step 2 follows 3000 ms after the first call.
        Handler().postDelayed(HandleFile4Step(this,2), 3000)
    }

    /**
     * An ad is shown only when ready, not yet navigated, in the foreground and loaded; every other
     * path calls launchMain, unless navigation has begun.
     */
    fun checkAndProceed() {
        if (readyToProceed && !navigated) {
            // A paused activity does not show the ad: step 5 is posted on mainHandler 400 ms
            // later.
            if (resumed) {
                if (PermissionHelper.isReady()) {
                    PermissionHelper.show(
                        this,
                        ShowCallback(
                            this,
                            13
                        )
                    )
                } else launchMain()
            } else mainHandler.postDelayed(HandleFile4Step(this,5), 400)
        } else if (!navigated) launchMain()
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
