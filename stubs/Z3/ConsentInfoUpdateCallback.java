// Stand-in for UMP's ConsentInformation.OnConsentInfoUpdateSuccessListener (not served).
package Z3;

public interface ConsentInfoUpdateCallback {
    void onConsentInfoUpdateSuccess();
}
