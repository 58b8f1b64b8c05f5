// Stand-in for UMP's UserMessagingPlatform.OnConsentFormLoadSuccessListener (not served).
package Z3;

public interface j_2 {
    void onConsentFormLoadSuccess(c_2 consentForm);
}
