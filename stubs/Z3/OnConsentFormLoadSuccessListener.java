// Stand-in for UMP's UserMessagingPlatform.OnConsentFormLoadSuccessListener (not served).
package Z3;

public interface OnConsentFormLoadSuccessListener {
    void onConsentFormLoadSuccess(ConsentForm consentForm);
}
