package app.ads;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;

import Z3.ConsentFormLoadCallback;
import Z3.ConsentInfoUpdateCallback;
import Z3.FormError;
import app.startup.SplashRemoteConfigListener;
import app.support.MultiHandler;
import f3.DefaultAppBinding;

/**
 * Handles both the consent info update and the consent form load. Every path with no form, or with
 * a failed form, calls checkPrefsAndProceed.
 */
public final class ConsentFormCallback implements ConsentFormLoadCallback, ConsentInfoUpdateCallback {

    public final DefaultAppBinding binding;

    public ConsentFormCallback(DefaultAppBinding defaultAppBinding) {
        this.binding = defaultAppBinding;
    }

    /**
     * A form that fails to load does not block startup; the flow proceeds as if no form were
     * needed.
     */
    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        ((SplashRemoteConfigListener) this.binding.splashRemoteConfigListener).checkPrefsAndProceed();
    }

    /**
     * When a form is available, it is requested from the consent SDK with a MultiHandler and a new
     * ConsentFormCallback as handlers.
     */
    @Override
    public void onConsentInfoUpdateSuccess() {
        DefaultAppBinding defaultAppBinding = this.binding;
        if (!((zzj) defaultAppBinding.consentInformation).isConsentFormAvailable()) {
            ((SplashRemoteConfigListener) defaultAppBinding.splashRemoteConfigListener).checkPrefsAndProceed();
            return;
        }
        MultiHandler multiHandler = new MultiHandler(defaultAppBinding);
        ConsentFormCallback consentFormCallback = new ConsentFormCallback(defaultAppBinding);
        Activity activity = (Activity) defaultAppBinding.activity;
        zza.zza(activity).zzc().zzb(multiHandler, consentFormCallback);
    }
}
