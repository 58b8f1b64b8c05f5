/*
 * Shows the launch screen, starts a remote config fetch-and-activate chain, then either requests
 * consent information when a network transport is present or, offline, posts a DelayedSplashAction
 * to run after 600 ms. Navigation goes through continueWhenReady, which does nothing until
 * initialized is true and navigated is still false. When resumed is true, it either shows the
 * PermissionHelper flow or opens the next screen; otherwise it posts a DelayedSplashAction 300 ms
 * later. onResume, onPause and the end of onCreate keep resumed current, and openNextScreen sets
 * navigated so only one navigation happens.
 */
package com.excel.spreadsheet.reader.activities.opening

import Z3.ConsentRequestBuilder

import V4.ConfigFetchHandler

import Z3.ConsentRequestParameters

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import app.ads.ConsentFormCallback
import app.ads.PermissionHelper
import analytics.Analytics
import app.files.BaseActivity
import binding.ActivityIntroBinding
import listeners.ConsentInfoUpdateFailureListener
import app.startup.DelayedSplashAction
import app.startup.SplashRemoteConfigListener

import com.excel.spreadsheet.reader.MyApplication
import com.excel.spreadsheet.reader.R
import com.excel.spreadsheet.reader.activities.LanguageActivity
import com.excel.spreadsheet.reader.activities.MainActivity
import com.google.android.gms.internal.consent_sdk.zza

import consent.ConsentManager

import counter.AdCounter

import java.util.HashMap

class SplashActivity : BaseActivity() {

    /**
     * Set true at the end of onCreate and in onResume, false in onPause; decides whether
     * continueWhenReady acts now or defers.
     */
    var resumed = false
    @JvmField var initialized = false
    /**
     * Once true, later continueWhenReady calls return without starting another activity.
     */
    var navigated = false

    /**
     * Bound to the main looper, so posted actions run on the UI thread.
     */
    @JvmField val delayHandler = Handler(Looper.getMainLooper())

    fun openNextScreen() {
        navigated = true
        // The flag defaults to true, so a fresh install with no stored value goes to
        // LanguageActivity; each branch calls finish to drop the splash from the back stack.
        val openApp = getSharedPreferences("OPEN_APP", MODE_PRIVATE)
        if (openApp.getBoolean("first_open", true)) {
            startActivity(Intent(this@SplashActivity, LanguageActivity::class.java))
            finish()
        } else {
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            finish()
        }
    }

    fun continueWhenReady() {
        if (!initialized || navigated) return

        if (resumed) {
            if (PermissionHelper.isReady()) {
                PermissionHelper.show(this@SplashActivity, SplashRemoteConfigListener(this@SplashActivity))
            } else {
                openNextScreen()
            }
        } else {
            // Not resumed, so navigation waits and a DelayedSplashAction is posted for 300 ms
            // later.
            delayHandler.postDelayed(DelayedSplashAction(this@SplashActivity, 3), 300L)
        }
    }

    @JvmField var launchHelper: ActivityIntroBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val openApp = getSharedPreferences("OPEN_APP", MODE_PRIVATE)
        // Only read here; onCreate never writes the flag, so the event is logged on every launch
        // until something stores false.
        val isFirstOpen = openApp.getBoolean("first_open", true)
        if (isFirstOpen) {
            Analytics.logEvent("first_open")
        }
        // Fetch and activate remote config, then notify the splash listener
        val remoteConfig = U4.ConfigManager.getInstance()
        val fetchHandler = remoteConfig.fetchHandler
        // Falls back to the library's default interval when no value is stored.
        val minimumFetchInterval = fetchHandler.frcMetadata.prefs.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS)
        // The copy constructor keeps the added header out of fetchHandler's own header map.
        val headers = HashMap(fetchHandler.customHttpHeaders)
        headers["X-Firebase-RC-Fetch-Type"] = "BASE/1"
        // Each onSuccessTask step runs only if the previous one succeeded, so activation happens
        // only after a successful fetch.
        val task = fetchHandler.fetchedConfigsCache.get()
            .continueWithTask(fetchHandler.executor, V4.FetchContinuation(fetchHandler, minimumFetchInterval, headers))
            .onSuccessTask(l4.DirectExecutor.INSTANCE, B4.SuccessHandler(16))
            .onSuccessTask(remoteConfig.executor, U4.ActivateAfterFetch(remoteConfig))
        // Registered with the activity, so the Tasks API removes the complete listener when the
        // activity stops.
        task.addOnCompleteListener(this, SplashRemoteConfigListener(this)).addOnFailureListener(B4.SuccessHandler(27))

        Analytics.logEvent("splash_screen")
        setContentView(R.layout.activity_intro)
        launchHelper = ActivityIntroBinding(this@SplashActivity, 22)
        // On API 29+, counts only cellular, Wi-Fi or Ethernet transports, with null capabilities
        // meaning offline; older versions use activeNetworkInfo, and any exception also means
        // offline.
        val networkInfo = if (Build.VERSION.SDK_INT >= 29) {
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.let {
                it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } ?: false
        } else {
            try {
                connectivityManager.activeNetworkInfo?.isConnected == true
            } catch (_: Exception) {
                false
            }
        }

        if (networkInfo) {
            // If there is a network connection, check for GDPR
            Analytics.logEvent("check_GDPR")
            val singleton = ConsentManager.getInstance(this@SplashActivity)
            // The consent singleton keeps this listener and the consent information, and both
            // update callbacks receive the singleton.
            singleton.splashRemoteConfigListener = SplashRemoteConfigListener(this@SplashActivity)
            val activity = singleton.activity
            val requestConfiguration = ActivityIntroBinding(activity, 10).build()
            val paramsBuilder = ConsentRequestBuilder()
            paramsBuilder.debugSettings = requestConfiguration
            paramsBuilder.tagForUnderAgeOfConsent = false
            val consentRequestParams = ConsentRequestParameters(paramsBuilder)
            val consentInformation = zza.zza(activity).zzb()
            singleton.consentInformation = consentInformation
            consentInformation.requestConsentInfoUpdate(
                activity,
                consentRequestParams,
                ConsentFormCallback(singleton),
                ConsentInfoUpdateFailureListener(singleton)
            )
        } else {
            // No network connection, proceed continueing the same way by the delay mechanism handled
            Handler(Looper.getMainLooper()).postDelayed(DelayedSplashAction(this@SplashActivity, 0), 600L)
        }
        // Resets the application flag and the ad counter to zero each time the splash is created.
        MyApplication.isInitialized = false
        AdCounter.count = 0
        // Set here so continueWhenReady treats the activity as resumed even before onResume runs.
        resumed = true
    }

    override fun onPause() {
        // Cleared before super.onPause so continueWhenReady defers while the activity is paused.
        resumed = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Looks up the system service again on every access.
     */
    private val connectivityManager
        get() = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
}
