/*
 * Checks the consent status held by the ConsentManager inside a MultiHandler. Only when that
 * status equals 3 does it continue the splash flow and log the show_GDPR_OK event.
 */
package app.ads;


import Z3.ConsentStatusListener;
import app.support.MultiHandler;
import consent.ConsentManager;
import analytics.Analytics;

public final class ConsentStatusCallback implements ConsentStatusListener {

    public final MultiHandler handler;


    public ConsentStatusCallback(MultiHandler handler) {
        this.handler = handler;
    }

    public final void onGdprStatusChecked() {
        MultiHandler multiHandler = this.handler;
        // The handler's holder must be a ConsentManager or this cast throws. Any other status does
        // nothing.
        if (((ConsentManager) multiHandler.holder).consentInformation.getConsentStatus() == 3) {
            ((ConsentManager) multiHandler.holder).splashRemoteConfigListener.checkPrefsAndProceed();
            Analytics.logEvent("show_GDPR_OK");
        }
    }
}
