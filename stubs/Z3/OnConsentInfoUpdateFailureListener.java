// Stand-in for UMP's ConsentInformation.OnConsentInfoUpdateFailureListener (not served).
package Z3;

public interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError formError);
}
