/*
 * Copies the URI of an ACTION_VIEW intent with a MIME type into a cache File, checks for an active
 * cellular, Wi-Fi or Ethernet network and posts a delayed HandleFile7Step. With a connection and
 * ads enabled, it loads an interstitial, posts a 10 s fallback and registers a ConfigPending
 * listener that holds that same fallback. Ad-free sessions wait 1 s and offline sessions wait 0.6
 * s. checkAndProceed reads readyToProceed, navigated and resumed to choose between showing the ad,
 * a 400 ms deferral and launchMain. Other intents, a null URI or a failed copy finish the
 * activity.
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
import tasks.HandleFile7Step
import java.io.File

class HandleFile7Activity : BaseActivity() {

    /**
     * False by default, so checkAndProceed calls launchMain instead of showing an ad until this
     * becomes true.
     */
    var readyToProceed = false
    var navigated = false
    /**
     * Runs the 10 s fallback and the 400 ms deferral on the main thread.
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
        // Set before the first onResume, so early checks count as foreground.
        resumed = true
        if (Intent.ACTION_VIEW == action && type != null) {
            if (intent.getBooleanExtra("set_default", false)) {
                Handler(Looper.getMainLooper()).postDelayed(HandleFile7Step(this,0), 600)
                return
            }
            val uri: Uri? = intent.data
            try {
                if (uri == null) {
                    finish()
                    return
                }
                // A null result or an exception finishes the activity, so file is non-null below.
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
            // API 29 and up: missing capabilities or a network with none of the three transports
            // leave isConnected false.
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
                // Example: online and not ad-free loads the ad with step 3 as the 10 s fallback.
                // Online and ad-free posts step 4 after 1000 ms. Offline posts step 1 after 600
                // ms.
                if (!prefs.isAdFree()) {
                    InterstitialAdManager.loadInterstitial(this)
                    val timeout = HandleFile7Step(this,3)
                    mainHandler.postDelayed(timeout, 10000)
                    PermissionHelper.listen(
                        this, ConfigPending(
                            13,
                            this,
                            timeout
                        )
                    )
                } else {
                    mainHandler.postDelayed(HandleFile7Step(this,4), 1000)
                }
            } else {
                Handler(Looper.getMainLooper()).postDelayed(HandleFile7Step(this,1), 600)
            }
        } else {
            finish()
        }
    }

    fun launchMain() {
        // Set first so calls during the 3 s wait neither show an ad nor navigate again.
        navigated = true
        // Handler() takes the calling thread's looper. Step 2 follows 3000 ms later.
        Handler().postDelayed(HandleFile7Step(this,2), 3000)
    }

    /**
     * Shows the ad only if ready, not yet navigated, resumed and loaded; otherwise navigates, once.
     */
    fun checkAndProceed() {
        if (readyToProceed && !navigated) {
            if (resumed) {
                if (PermissionHelper.isReady()) {
                    PermissionHelper.show(
                        this,
                        ShowCallback(
                            this,
                            16
                        )
                    )
                } else launchMain()
            } else mainHandler.postDelayed(HandleFile7Step(this,5), 400)
        } else if (!navigated) launchMain()
    }

    override fun onPause() {
        // Cleared on pause, so checkAndProceed takes the 400 ms deferral instead of showing an ad
        // in the background.
        resumed = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }
}
