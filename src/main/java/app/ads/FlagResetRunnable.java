package app.ads;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

/**
 * code chooses the counter to reset to 1: 0 for InterstitialAdManager, 1 for RewardedAdManager.
 * Any other code changes nothing.
 */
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
                // Only reads the receiver's static field; the value is unused
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
        }
    }
}
