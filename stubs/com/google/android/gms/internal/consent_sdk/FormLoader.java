// Stand-in for the UMP consent SDK's form loader (user-messaging-platform is not served): there is
// no form to load here.
package com.google.android.gms.internal.consent_sdk;

import Z3.ConsentFormLoadCallback;
import Z3.FormError;
import Z3.OnConsentFormLoadSuccessListener;

public final class FormLoader {
    public void zzb(OnConsentFormLoadSuccessListener onSuccess, ConsentFormLoadCallback onFailure) {
        onFailure.onConsentFormLoadFailure(new FormError("No available form"));
    }
}
