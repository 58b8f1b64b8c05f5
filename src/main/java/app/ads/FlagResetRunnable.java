/*
 * Resets a show counter when run. Code 0 sets InterstitialAdManager.showCount to 1, code 1 sets
 * RewardedAdManager.showCount to 1, and any other code does nothing.
 */
package app.ads;

public final class FlagResetRunnable implements Runnable {

    public final int code;

    public FlagResetRunnable(int code) {
        this.code = code;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 0:
                InterstitialAdManager.showCount = 1;
                return;
            case 1:
                RewardedAdManager.showCount = 1;
                return;
            default:
                // The datatransport alarm receiver's empty upload callback: nothing to do.
                return;
        }
    }
}
