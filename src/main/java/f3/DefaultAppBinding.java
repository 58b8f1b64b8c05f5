package f3;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.zzj;

import Z3.c_2;
import app.startup.SplashRemoteConfigListener;

/**
 * The consent manager: the screen that asks, the consent information, the loaded form and the
 * splash listener that goes on once consent is settled.
 */
public final class DefaultAppBinding {
    private static DefaultAppBinding instance;
    public static c_2 consentForm;

    public Activity activity;
    public zzj consentInformation;
    public SplashRemoteConfigListener splashRemoteConfigListener;

    public static synchronized DefaultAppBinding getInstance(Activity activity) {
        if (instance == null) {
            instance = new DefaultAppBinding();
        }
        instance.activity = activity;
        return instance;
    }
}
