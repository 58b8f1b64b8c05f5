/*
 * Timestamp request built from an imprint, optional nonce, certReq and extensions, with policy
 * left null by the constructor. g writes version and imprint first, then each optional field that
 * is present in a fixed order.
 */
package app.timestamp;

import Z6.G_2;
import Z6.N_2;
import Z6.Q_2;
import Z6.S_2;
import Z6.W_2;
import Z6.a0_2;
import Z6.c_2;
import Z6.d_2;

import v7.w_2;

public final class TimeStampReq extends c_2
{
    public final N_2 version = new N_2(1);
    public final S_2 policy;
    public final MessageImprint messageImprint;
    public final G_2 certReq;
    public final N_2 nonce;
    public final w_2 extensions;

    public TimeStampReq(MessageImprint messageImprint, N_2 nonce, G_2 certReq, w_2 extensions) {
        this.messageImprint = messageImprint;
        this.policy = null;
        this.nonce = nonce;
        this.certReq = certReq;
        this.extensions = extensions;
    }

    @Override
    public Q_2 g() {
        d_2 v = new d_2();
        v.a(version);
        v.a(messageImprint);
        if (policy != null) {
            v.a(policy);
        }
        if (nonce != null) {
            v.a(nonce);
        }
        // certReq is written only when it is set and certReq.m() returns true.
        if (certReq != null && certReq.m()) {
            v.a(certReq);
        }
        if (extensions != null) {
            // Extensions carry tag 0 here, unlike tag 1 in TSTInfo.
            v.a(new a0_2(false, 0, extensions));
        }
        return new W_2(v);
    }
}
