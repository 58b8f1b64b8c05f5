/*
 * Takes an ACTION_VIEW intent that carries a MIME type, copies its URI into a cache File and
 * checks for an active cellular, Wi-Fi or Ethernet network, then schedules one delayed
 * HandleFile2Step. When online and not ad-free, it starts loading an interstitial, posts a 10 s
 * fallback step on mainHandler and registers a ConfigPending listener. When ad-free or offline, it
 * only posts a step after 1 s or 0.6 s. checkAndProceed and launchMain share readyToProceed,
 * navigated and resumed: navigated stops further checks once launchMain has run, and resumed holds
 * the ad back while the screen is paused. Any other intent, or a URI that cannot be copied,
 * finishes the activity.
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
import tasks.HandleFile2Step
import java.io.File

class HandleFile2Activity : BaseActivity() {

    var readyToProceed = false
    var navigated = false
    val mainHandler = Handler(Looper.getMainLooper())
    lateinit var prefs: ActivityIntroBinding
    /**
     * Null on the set_default path. Past the copy step it is never null, because a failed copy
     * finishes the activity.
     */
    var file: File? = null
    /**
     * Set true in onCreate before the first onResume, so a check that arrives that early is not
     * deferred.
     */
    var resumed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash2)

        prefs = ActivityIntroBinding(this@HandleFile2Activity, 22)

        val action = intent.action
        val type = intent.type
        resumed = true
        if (Intent.ACTION_VIEW == action && type != null) {
            // set_default skips both the copy and the network check, and only step 0 is posted
            // after 600 ms.
            if (intent.getBooleanExtra("set_default", false)) {
                Handler(Looper.getMainLooper()).postDelayed(HandleFile2Step(this,0), 600)
                return
            }
            val uri: Uri? = intent.data
            try {
                if (uri == null) {
                    finish()
                    return
                }
                file = FileUtils.copyUriToCache(this@HandleFile2Activity, uri)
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
            // On API 29 and up, no active network gives null capabilities and leaves isConnected
            // false. A network with none of the three listed transports also counts as offline.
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
                // Example: online and not ad-free takes the ad path. Online and ad-free posts step
                // 4 after 1000 ms. Offline posts step 1 after 600 ms, whatever isAdFree returns.
                if (!prefs.isAdFree()) {
                    InterstitialAdManager.loadInterstitial(this)
                    val timeout = HandleFile2Step(this,3)
                    mainHandler.postDelayed(timeout, 10000)
                    PermissionHelper.listen(
                        this, ConfigPending(
                            8,
                            this@HandleFile2Activity,
                            timeout
                        )
                    )
                } else {
                    mainHandler.postDelayed(HandleFile2Step(this,4), 1000)
                }
            } else {
                Handler(Looper.getMainLooper()).postDelayed(HandleFile2Step(this,1), 600)
            }
        } else {
            finish()
        }
    }

    /**
     * Sets navigated first, so a second caller of checkAndProceed neither shows an ad nor
     * navigates again after navigation has begun.
     */
    fun launchMain() {
        navigated = true
        // Handler() binds to the calling thread's looper, so launchMain must be called on a thread
        // that has one, such as the main thread.
        Handler().postDelayed(HandleFile2Step(this,2), 3000)
    }

    /**
     * Gate before leaving: an interstitial is shown only when the flow is ready, not yet navigated
     * and in the foreground; every other case falls through to launchMain, once.
     */
    fun checkAndProceed() {
        // Trace: ready, not navigated but paused re-posts step 5 after 400 ms. Not ready and not
        // navigated calls launchMain directly.
        if (readyToProceed && !navigated) {
            if (resumed) {
                if (PermissionHelper.isReady()) {
                    PermissionHelper.show(
                        this@HandleFile2Activity,
                        ShowCallback(
                            this@HandleFile2Activity,
                            11
                        )
                    )
                } else launchMain()
            } else mainHandler.postDelayed(HandleFile2Step(this,5), 400)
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
