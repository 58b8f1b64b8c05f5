package consent;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.zzj;

import Z3.ConsentForm;
import app.startup.SplashRemoteConfigListener;

/**
 * The consent manager: the screen that asks, the consent information, the loaded form and the
 * splash listener that goes on once consent is settled.
 */
public final class ConsentManager {
    private static ConsentManager instance;
    /**
     * The form is static, so it is shared by every caller and outlives the activity that loaded
     * it.
     */
    public static ConsentForm consentForm;

    public Activity activity;
    public zzj consentInformation;
    public SplashRemoteConfigListener splashRemoteConfigListener;

    /**
     * There is one shared instance, and each call sets its activity to the latest caller. Earlier
     * holders then see that new activity.
     */
    public static synchronized ConsentManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new ConsentManager();
        }
        instance.activity = activity;
        return instance;
    }
}
