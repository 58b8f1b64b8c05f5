// Stand-in for Crashlytics' CrashlyticsController under the name the recovered code uses (not served).
package q4;

public class m_2 {
    public final r4.c_2 e;

    public m_2(r4.c_2 workers) {
        this.e = workers;
    }
}
