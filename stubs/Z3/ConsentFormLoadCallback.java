// Stand-in for UMP's UserMessagingPlatform.OnConsentFormLoadFailureListener (not served).
package Z3;

public interface ConsentFormLoadCallback {
    void onConsentFormLoadFailure(FormError formError);
}
