// Stand-in for Crashlytics' uncaught-exception report step (not served): the stand-in writes no
// report.
package crashlytics;

public class UncaughtExceptionTask implements Runnable {
    public UncaughtExceptionTask(CrashlyticsController controller, long timestamp, Throwable throwable, Thread thread, SettingsProvider settings) {
    }

    @Override
    public void run() {
    }
}
