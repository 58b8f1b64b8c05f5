/*
 * Timestamp token info, read from and written back to the same element layout. getInstance returns
 * null or an existing TSTInfo as is, decodes a T_2 by parsing its bytes and recursing, and reads a
 * p element by element: five positional fields first, then optional trailing ones recognised by
 * type. g writes the positional fields in the same order and appends each optional field only when
 * set, using tag 0 for tsa and tag 1 for extensions, the tags the parser reads.
 */
package app.timestamp;

import Z6.G_2;
import Z6.N_2;
import Z6.Q_2;
import Z6.S_2;
import Z6.T_2;
import Z6.W_2;
import Z6.a0_2;
import Z6.c_2;
import Z6.d_2;
import Z6.g_2;
import Z6.p;

import com.google.android.material.datepicker.f_2;

import java.io.IOException;
import java.util.Enumeration;

import v7.h;
import v7.w_2;

public final class TSTInfo extends c_2 {

    public N_2 version;
    public S_2 policy;
    public MessageImprint messageImprint;
    public N_2 serialNumber;
    public g_2 genTime;
    public Accuracy accuracy;
    public G_2 ordering;
    public N_2 nonce;
    public h tsa;
    public w_2 extensions;

    public static TSTInfo getInstance(Q_2 o) {
        if (o == null || (Object) o instanceof TSTInfo) {
            return (TSTInfo) (Object) o;
        } else if (o instanceof p) {
            TSTInfo result = new TSTInfo();
            p s = (p) o;
            Enumeration e = s.n();
            // The first five elements are positional; a shorter sequence makes nextElement throw
            // NoSuchElementException.
            result.version = N_2.l(e.nextElement());
            result.policy = S_2.k(e.nextElement());
            Object egeneric = e.nextElement();
            MessageImprint emessageImprint;
            // An embedded imprint in p form is read as element 0 for the algorithm and element 1
            // for the hashed bytes.
            if (egeneric == null || egeneric instanceof MessageImprint) {
                emessageImprint = (MessageImprint)egeneric;
            } else if (egeneric instanceof p) {
                p es = (p)egeneric;
                emessageImprint = new MessageImprint();
                emessageImprint.hashAlgorithm = v7.a_2.i(es.m(0));
                emessageImprint.hashedMessage = T_2.l(es.m(1)).m();
            } else {
                throw new IllegalArgumentException("Bad object in factory.");
            }
            result.messageImprint = emessageImprint;
            result.serialNumber = N_2.l(e.nextElement());
            Object egenTime = e.nextElement();
            // genTime is not converted: anything but null or a g_2 is rejected.
            if (egenTime == null || egenTime instanceof g_2) {
                result.genTime = (g_2)egenTime;
            } else {
                throw new IllegalArgumentException(f_2.k(egenTime, "illegal object in getInstance: "));
            }
            // ordering defaults to new G_2(false) and is replaced only if a G_2 element appears
            // later.
            result.ordering = new G_2(false);
            while (e.hasMoreElements()) {
                // Trailing elements may come in any order; a non-Q_2 element fails this cast, and
                // a Q_2 of a type not tested below is skipped.
                Q_2 o2 = (Q_2) e.nextElement();
                if (o2 instanceof a0_2) {
                    a0_2 t = (a0_2) o2;
                    // Tag 0 fills tsa and tag 1 fills extensions; any other tag number throws.
                    switch (t.K0) {
                        case 0:
                            result.tsa = h.h((a0_2) t.k());
                            break;
                        case 1:
                            result.extensions = w_2.i(p.k(t, false));
                            break;
                        default:
                            throw new IllegalArgumentException("Unknown tag value " + t.K0);
                    }
                } else if (o2 instanceof W_2) {
                    Accuracy eaccuracy;
                    if (o2 == null || (Object) o2 instanceof Accuracy) {
                        eaccuracy = (Accuracy) (Object) o2;
                    } else if (o2 instanceof p) {
                        p aseq = (p) o2;
                        eaccuracy = new Accuracy();
                        eaccuracy.seconds = null;
                        eaccuracy.millis = null;
                        eaccuracy.micros = null;
                        // Inside accuracy, an N_2 item is seconds and tagged items are millis
                        // under tag 0 or micros under tag 1; items of other types are skipped.
                        for (int i = 0; i < aseq.o(); i++) {
                            if (aseq.m(i) instanceof N_2) {
                                eaccuracy.seconds = (N_2) aseq.m(i);
                            } else if (aseq.m(i) instanceof a0_2) {
                                a0_2 extra = (a0_2) aseq.m(i);
                                switch (extra.K0) {
                                    case 0:
                                        eaccuracy.millis = N_2.k(extra, false);
                                        // Both subsecond parts must lie in 1..999: millis 500
                                        // passes, while 0 or 1000 throws.
                                        if (eaccuracy.millis.n().intValue() < 1 || eaccuracy.millis.n().intValue() > 999) {
                                            throw new IllegalArgumentException("Invalid millis field : not in (1..999).");
                                        }
                                        break;
                                    case 1:
                                        eaccuracy.micros = N_2.k(extra, false);
                                        if (eaccuracy.micros.n().intValue() < 1 || eaccuracy.micros.n().intValue() > 999) {
                                            throw new IllegalArgumentException("Invalid micros field : not in (1..999).");
                                        }
                                        break;
                                    default:
                                        throw new IllegalArgumentException("Invalig tag number");
                                }
                            }
                        }
                    } else {
                        throw new IllegalArgumentException("Unknown object in 'Accuracy' factory : " + o2.getClass().getName() + ".");
                    }
                    result.accuracy = eaccuracy;
                } else if (o2 instanceof G_2) {
                    result.ordering = G_2.k(o2);
                } else if (o2 instanceof N_2) {
                    result.nonce = N_2.l(o2);
                }
            }
            return result;
        } else if (o instanceof T_2) {
            try {
                byte[] octs = ((T_2) o).m();
                // An IOException while parsing the bytes becomes an IllegalArgumentException.
                return getInstance(new Z6.h(octs).n());
            } catch (IOException ex) {
                throw new IllegalArgumentException("Bad object format in 'TSTInfo' factory.");
            }
        }
        // o is non-null here, since null was returned at the top.
        throw new IllegalArgumentException("Unknown object in 'TSTInfo' factory : " + o.getClass().getName() + ".");
    }

    @Override
    public Q_2 g() {
        d_2 v = new d_2();
        v.a(version);
        v.a(policy);
        v.a(messageImprint);
        v.a(serialNumber);
        v.a(genTime);
        if (accuracy != null) {
            v.a(accuracy);
        }
        // ordering is written only when it is set and ordering.m() returns true, not merely when
        // non-null.
        if (ordering != null && ordering.m()) {
            v.a(ordering);
        }
        if (nonce != null) {
            v.a(nonce);
        }
        if (tsa != null) {
            // tsa is wrapped with true as first argument and extensions with false; the parser
            // reads them back through t.k() and p.k(t, false) respectively.
            v.a(new a0_2(true, 0, tsa));
        }
        if (extensions != null) {
            v.a(new a0_2(false,1, extensions));
        }
        return new W_2(v);
    }

}
