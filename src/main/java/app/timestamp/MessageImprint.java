/*
 * Pairs a hash algorithm with the hashed bytes; g writes the algorithm first, then the bytes
 * wrapped in T_2.
 */
package app.timestamp;

import Z6.Q_2;
import Z6.T_2;
import Z6.W_2;
import Z6.c_2;
import Z6.d_2;

public final class MessageImprint extends c_2 {
    public v7.a_2 hashAlgorithm;
    public byte[] hashedMessage;

    @Override
    public Q_2 g() {
        d_2 v = new d_2();
        v.a(hashAlgorithm);
        v.a(new T_2(hashedMessage));
        return new W_2(v);
    }
}
