// Stand-in for Crashlytics' CrashlyticsWorkers (the common worker) (not served).
package r4;

public class c_2 {
    public final b_2 a;

    public c_2(b_2 common) {
        this.a = common;
    }
}
