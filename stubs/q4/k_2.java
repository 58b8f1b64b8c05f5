// Stand-in for Crashlytics' uncaught-exception report step under the name the recovered code uses
// (not served): the stand-in writes no report.
package q4;

public class k_2 implements Runnable {
    public k_2(m_2 controller, long timestamp, Throwable throwable, Thread thread, W0.k_2 settings) {
    }

    @Override
    public void run() {
    }
}
