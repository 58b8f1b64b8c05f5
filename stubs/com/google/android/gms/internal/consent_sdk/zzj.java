// Stand-in for the UMP consent SDK's ConsentInformation (user-messaging-platform is not served).
// There is no consent server here: an update answers that consent is not required (status 1) and
// that no form is available, as the SDK does outside the regions that need consent.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import Z3.ConsentInfoUpdateCallback;
import Z3.OnConsentInfoUpdateFailureListener;
import Z3.ConsentRequestParameters;

public final class zzj {
    private int consentStatus;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params, ConsentInfoUpdateCallback onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        consentStatus = 1;
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public boolean isConsentFormAvailable() {
        return false;
    }

    public int getConsentStatus() {
        return consentStatus;
    }
}
