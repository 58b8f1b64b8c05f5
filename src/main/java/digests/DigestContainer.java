/*
 * The field is final, so the reference set at construction never changes.
 */
package digests;

import java.security.MessageDigest;

/** Holds a message digest. */
public final class DigestContainer {
    public final MessageDigest digest;

    public DigestContainer(MessageDigest digest) {
        this.digest = digest;
    }
}
