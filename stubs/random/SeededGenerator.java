// Stand-in for the seeded random generator (library of unknown origin) that crypto.RandomBytes
// names; backed by SecureRandom.
package random;

import java.security.SecureRandom;

public class SeededGenerator {
    private final SecureRandom random = new SecureRandom();

    public void seed(int length, byte[] seed) {
        random.setSeed(java.util.Arrays.copyOf(seed, length));
    }

    /** Fills out[offset, offset + length) with random bytes; `in` is not read. */
    public void generate(int offset, int length, byte[] in, byte[] out) {
        byte[] bytes = new byte[length];
        random.nextBytes(bytes);
        System.arraycopy(bytes, 0, out, offset, length);
    }
}
