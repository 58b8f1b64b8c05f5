package app.startup;

import com.excel.spreadsheet.reader.activities.opening.SplashActivity;

/**
 * Step 1 marks the splash initialized and waits for readiness, step 3 retries that wait while the
 * splash is paused; every other step opens the next screen straight away.
 */
public final class DelayedSplashAction implements Runnable {
    public final int step;
    public final SplashActivity activity;

    public DelayedSplashAction(SplashActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity activity = this.activity;
        switch (step) {
            case 0: {
                activity.openNextScreen();
                break;
            }
            case 1: {
                activity.initialized = true;
                activity.continueWhenReady();
                break;
            }
            case 2: {
                activity.openNextScreen();
                break;
            }
            case 3: {
                activity.continueWhenReady();
                break;
            }
            default: {
                activity.openNextScreen();
                break;
            }
        }
    }
}
