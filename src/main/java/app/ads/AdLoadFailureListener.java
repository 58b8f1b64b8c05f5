/*
 * Turns an ad load failure into an onLoadFailed call on the supplied AdStatusCallback; the mode
 * given at construction is stored, and every branch makes that same call.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdLoadFailureListener extends AdListener {
    public final AdStatusCallback callback;
    public final int mode;

    public AdLoadFailureListener(AdStatusCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // Modes 0, 1 and any other value all take the same path.
        switch (mode) {
            case 0:
                this.callback.onLoadFailed();
                break;
            case 1:
                this.callback.onLoadFailed();
                break;
            default:
                this.callback.onLoadFailed();
                break;
        }
    }
}
