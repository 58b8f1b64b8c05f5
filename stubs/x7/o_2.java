// Stand-in for BouncyCastle's KeyTransRecipientId under the name the recovered code uses.
package x7;

import org.bouncycastle.asn1.x500.X500Name;

import java.math.BigInteger;
import java.security.cert.X509CertSelector;

public class o_2 extends X509CertSelector implements s_2 {
    public byte[] a;
    public X500Name b;
    public BigInteger c;
}
