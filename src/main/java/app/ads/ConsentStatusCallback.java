package app.ads;

import com.excel.spreadsheet.reader.MyApplication;
import com.google.android.gms.internal.consent_sdk.zzj;

import Z3.ConsentStatusListener;
import app.startup.SplashRemoteConfigListener;
import app.support.MultiHandler;
import f3.DefaultAppBinding;
import analytics.Analytics;

/**
 * Continues startup only for one consent status.
 */
public final class ConsentStatusCallback implements ConsentStatusListener {

    public final MultiHandler handler;


    public ConsentStatusCallback(MultiHandler handler) {
        this.handler = handler;
    }

    /**
     * Calls checkPrefsAndProceed and logs show_GDPR_OK only when getConsentStatus() returns 3. Any
     * other status does nothing here.
     */
    public final void onGdprStatusChecked() {
        MultiHandler multiHandler = this.handler;
        if (((zzj) ((DefaultAppBinding) multiHandler.holder).consentInformation).getConsentStatus() == 3) {
            ((SplashRemoteConfigListener) ((DefaultAppBinding) multiHandler.holder).splashRemoteConfigListener).checkPrefsAndProceed();
            MyApplication myApplication = MyApplication.instance;
            Analytics.logEvent("show_GDPR_OK");
        }
    }
}
