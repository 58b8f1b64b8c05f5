// Stand-in for Crashlytics' CrashlyticsWorkers (the common worker) (not served).
package crashlytics;

public class CrashlyticsWorkers {
    public final CrashlyticsWorker common;

    public CrashlyticsWorkers(CrashlyticsWorker common) {
        this.common = common;
    }
}
