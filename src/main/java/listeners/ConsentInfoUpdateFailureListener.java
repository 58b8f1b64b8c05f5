package listeners;

import Z3.FormError;
import Z3.OnConsentInfoUpdateFailureListener;
import consent.ConsentManager;

/**
 * A failed consent update does not block startup: the splash goes on as without a form.
 */
public final class ConsentInfoUpdateFailureListener implements OnConsentInfoUpdateFailureListener {
    public final ConsentManager consentManager;

    public ConsentInfoUpdateFailureListener(ConsentManager consentManager) {
        this.consentManager = consentManager;
    }

    /**
     * The form error is not inspected: any failure goes on through checkPrefsAndProceed, the same
     * as when no form is needed.
     */
    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        consentManager.splashRemoteConfigListener.checkPrefsAndProceed();
    }
}
