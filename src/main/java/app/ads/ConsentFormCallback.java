/*
 * Drives the consent step for a ConsentManager. After consent info updates, it proceeds straight
 * to the splash listener's checkPrefsAndProceed when no form is available. Otherwise it requests
 * the consent form through the consent SDK. A failure to load that form also ends in
 * checkPrefsAndProceed, so startup continues either way.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.zza;

import Z3.ConsentFormLoadCallback;
import Z3.ConsentInfoUpdateCallback;
import Z3.FormError;
import app.support.MultiHandler;
import consent.ConsentManager;

public final class ConsentFormCallback implements ConsentFormLoadCallback, ConsentInfoUpdateCallback {

    public final ConsentManager consentManager;

    public ConsentFormCallback(ConsentManager consentManager) {
        this.consentManager = consentManager;
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        this.consentManager.splashRemoteConfigListener.checkPrefsAndProceed();
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        if (!consentManager.consentInformation.isConsentFormAvailable()) {
            consentManager.splashRemoteConfigListener.checkPrefsAndProceed();
            return;
        }
        MultiHandler multiHandler = new MultiHandler(consentManager);
        ConsentFormCallback consentFormCallback = new ConsentFormCallback(consentManager);
        Activity activity = consentManager.activity;
        // Only reached when a form is available. The request is made on the ConsentManager's
        // activity, with the MultiHandler and the new callback both passed in.
        zza.zza(activity).zzc().zzb(multiHandler, consentFormCallback);
    }
}
