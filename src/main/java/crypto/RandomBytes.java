/*
 * Hands out random byte arrays from one shared generator, seeded once at class load from
 * SecureRandom.
 */
package crypto;

import java.security.SecureRandom;

import random.SeededGenerator;

public abstract class RandomBytes	{

	public static final SeededGenerator  generator = new SeededGenerator();


	static {
		// seed the generator from a cryptographically strong source
		byte[] seed = new byte[ 32 ];
		new SecureRandom().nextBytes( seed );
		generator.seed( seed.length, seed );
	}


	public static byte[] randomBytes( int size ) {

		byte[] buf = new byte[ size ];

		// Locking the shared generator keeps concurrent callers from interleaving its state.
		synchronized( generator ) {

			generator.generate( 0, size, buf, buf );

			return buf;
		}
	}

}
