// Stand-in for Crashlytics' CrashlyticsController (not served).
package crashlytics;

public class CrashlyticsController {
    public final CrashlyticsWorkers workers;

    public CrashlyticsController(CrashlyticsWorkers workers) {
        this.workers = workers;
    }
}
