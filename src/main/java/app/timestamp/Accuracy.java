/*
 * Optional accuracy of a timestamp in three parts; g writes seconds untagged, millis under tag 0
 * and micros under tag 1, skipping any part left null.
 */
package app.timestamp;

import Z6.N_2;
import Z6.Q_2;
import Z6.W_2;
import Z6.a0_2;
import Z6.c_2;
import Z6.d_2;

public final class Accuracy extends c_2 {
    public N_2 seconds;
    public N_2 millis;
    public N_2 micros;

    @Override
    public Q_2 g() {
        d_2 v = new d_2();
        if (seconds != null) {
            v.a(seconds);
        }
        if (millis != null) {
            v.a(new a0_2(false, 0, millis));
        }
        if (micros != null) {
            v.a(new a0_2(false, 1, micros));
        }
        return new W_2(v);
    }
}
