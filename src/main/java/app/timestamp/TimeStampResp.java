/*
 * Timestamp response holding a status and an optional token. getInstance returns null or an
 * existing TimeStampResp unchanged and otherwise builds one from a p: the first element is the
 * status, taken as is or decoded, and a second element, if any, becomes the token. g writes the
 * status, then the token only when present.
 */
package app.timestamp;

import Z6.F_2;
import Z6.H_2;
import Z6.N_2;
import Z6.Q_2;
import Z6.W_2;
import Z6.c_2;
import Z6.d_2;
import Z6.p;

import com.google.android.material.datepicker.f_2;

import java.util.Enumeration;

public final class TimeStampResp extends c_2 {

    public b7.c_2 status;
    public c7.d_2 timeStampToken;

    /** getInstance() can accept a TimeStampResp or Sequence.
     * @param o the object
     * @return the built TimeStampResp
     */
    public static TimeStampResp getInstance(Q_2 o) {
        if (o == null || (Object) o instanceof TimeStampResp) {
            return (TimeStampResp) (Object) o;
        } else if (o instanceof p) {
            TimeStampResp result = new TimeStampResp();
            p seq = (p) o;
            Enumeration e = seq.n();
            Object estatus = e.nextElement();
            if (estatus instanceof b7.c_2) {
                result.status = (b7.c_2) estatus;
            } else if (estatus instanceof p) {
                p es = (p)estatus;
                result.status = new b7.c_2();
                // Element 0 becomes K0; L0 and M0 start null and are filled only from what
                // follows.
                result.status.K0 = N_2.l(es.m(0));
                result.status.L0 = null;
                result.status.M0 = null;
                // With three or more elements, element 1 is L0, element 2 is M0 and further ones
                // are ignored; with exactly two, the second goes to M0 if it is an F_2 and to L0
                // otherwise.
                if (es.o() > 2) {
                    result.status.L0 = b7.b_2.h(es.m(1));
                    result.status.M0 = F_2.m(es.m(2));
                } else if (es.o() > 1) {
                    H_2 o2 = es.m(1);
                    if (o2 instanceof F_2) {
                        result.status.M0 = F_2.m(o2);
                    } else {
                        result.status.L0 = b7.b_2.h(o2);
                    }
                }
            } else {
                // A status that is neither a b7.c_2 nor a p, null included, is rejected.
                throw new IllegalArgumentException(f_2.k(estatus, "unknown object in factory: "));
            }
            if (e.hasMoreElements()) {
                result.timeStampToken = c7.d_2.h(e.nextElement());
            }
            return result;
        } else {
            throw new IllegalArgumentException("unknown object in 'TimeStampResp' factory : " + o.getClass().getName() + ".");
        }
    }

    @Override
    public Q_2 g() {
        d_2 v = new d_2();
        v.a(status);
        if (timeStampToken != null) {
            v.a(timeStampToken);
        }
        return new W_2(v);
    }

}
