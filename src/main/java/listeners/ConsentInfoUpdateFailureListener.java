package listeners;

import Z3.FormError;
import Z3.OnConsentInfoUpdateFailureListener;
import app.startup.SplashRemoteConfigListener;
import f3.DefaultAppBinding;

/**
 * A failed consent update does not block startup: the splash goes on as without a form.
 */
public final class ConsentInfoUpdateFailureListener implements OnConsentInfoUpdateFailureListener {
    public final DefaultAppBinding binding;

    public ConsentInfoUpdateFailureListener(DefaultAppBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        binding.splashRemoteConfigListener.checkPrefsAndProceed();
    }
}
