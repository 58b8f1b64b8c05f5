// Stand-in for UMP's ConsentForm.OnConsentFormDismissedListener (not served).
package Z3;

public interface ConsentStatusListener {
    void onGdprStatusChecked();
}
