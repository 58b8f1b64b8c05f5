package digest;

import com.google.android.material.datepicker.f_2;

/**
 * SHA-1 compression core. The byte buffer and the word schedule are
 * supplied by the caller; {@link #reset()} loads the initial state.
 */
public final class Sha1Digest
{
	/** Buffer for a partially filled word. */
	public byte[] xBuf;

	/** Number of bytes currently held in the word buffer. */
	public int    xBufOff;

	/** Number of words collected in the current block. */
	public int    wordOffset;

	/** The message schedule (80 words). */
	public int[]  words;

	/** The counter of processed bytes. */
	public long   byteCount;

	/** Chaining state A. */
	public int    state1;
	/** Chaining state B. */
	public int    state2;
	/** Chaining state C. */
	public int    state3;
	/** Chaining state D. */
	public int    state4;
	/** Chaining state E. */
	public int    state5;


	/**
	 * Appends a single byte.
	 *
	 * @param in
	 *            Byte to append.
	 */
	public final void update( final byte in )
	{
		// xBuf must hold at least four bytes, because processWord reads four bytes from offset 0
		// once xBuf is full.
		xBuf[ xBufOff++ ] = in;

		if( xBufOff == xBuf.length )
		{
			processWord( 0, xBuf );
			xBufOff = 0;
		}

		// byteCount counts every byte, including those still waiting in xBuf.
		byteCount++;
	}


	/**
	 * Expands the message schedule and compresses one 16-word block.
	 */
	public final void processBlock()
	{
		// Expands words 16..79 from the first 16, so words needs at least 80 entries. Example: mod
		// 0x80000001 rotated left by 1 gives 0x00000003.
		for( int t = 16; t <= 79; t++ )
		{
			int mod = words[ t - 3 ] ^ words[ t - 8 ] ^ words[ t - 14 ] ^ words[ t - 16 ];

			words[ t ] = ( mod << 1 ) | ( mod >>> 31 );
		}

		//
		// Declare the word buf variables
		//
		int a = state1;
		int b = state2;
		int c = state3;
		int d = state4;
		int e = state5;

		// Each pass of a round loop runs five steps and advances baseW by 5. Four passes cover 20
		// schedule words, and the four loops together cover all 80.
		int baseW = 0;

		//
		// Four Rounds of 20
		//
		for( int r = 0; r < 4; r++ )
		{
			//
			// First 20: Func = ( B and C ) or ( ( not B ) and D )
			//
			// A = ( A left-rotate 5 ) + func + E + W + a Constant,
			// then b=a,c=(b left-rotate 30),d=c,e=d,
			// and, finally, a = ((a left-rotate 5) + func + e + k + w) mod 2^32.
			//
			// Note: The additions above are calculated modulo 2^32. Any
			// overflow bits are discarded. Thus, if the sum of A, func, e,
			// k, and w produces an overflow, it is wrapped around.
			//

			e = f_2.b( ( b & c | ( ~b ) & d ) +
			  ( ( a << 5 ) |  ( a >>> 27 ) ), words[ baseW ], 0x5a827999, e );

			// The roles rotate through a..e instead of the values being shuffled after every step,
			// so the names line up again after five steps. A left rotate by 30 turns 0x00000004
			// into 0x00000001.
			b = ( b << 30 ) |  ( b >>> 2 );

			d = f_2.b( ( a & b | ( ~a ) & c ) +
			  ( ( e << 5 ) |  ( e >>> 27 ) ), words[ baseW + 1 ], 0x5a827999, d );

			a = ( a << 30 ) |  ( a >>> 2 );

			c = f_2.b( ( e & a | ( ~e ) & b ) +
			  ( ( d << 5 ) |  ( d >>> 27 ) ), words[ baseW + 2 ], 0x5a827999, c );

			e = ( e << 30 ) |  ( e >>> 2 );

			b = f_2.b( ( d & e | ( ~d ) & a ) +
			  ( ( c << 5 ) |  ( c >>> 27 ) ), words[ baseW + 3 ], 0x5a827999, b );

			d = ( d << 30 ) |  ( d >>> 2 );

			a = f_2.b( ( c & d | ( ~c ) & e ) +
			  ( ( b << 5 ) |  ( b >>> 27 ) ), words[ baseW + 4 ], 0x5a827999, a );

			c = ( c << 30 ) |  ( c >>> 2 );

			baseW += 5;
		}

		//
		// Second 20: Func = B xor C xor D
		//
		for( int r = 0; r < 4; r++ )
		{
			//
			// A = ( A left-rotate 5 ) + func + E + W + a Constant,
			// then b=a,c=(b left-rotate 30),d=c,e=d,
			// and, finally, a = ((a left-rotate 5) + func + e + k + w) mod 2^32.
			e = f_2.b( ( ( a << 5 ) |  ( a >>> 27 ) ) + ( b ^ c ^ d ), words[ baseW ], 0x6ed9eba1, e );

			b = ( b << 30 ) |  ( b >>> 2 );
			d = f_2.b( ( ( e << 5 ) |  ( e >>> 27 ) ) + ( a ^ b ^ c ), words[ baseW + 1 ], 0x6ed9eba1, d );

			a = ( a << 30 ) |  ( a >>> 2 );
			c = f_2.b( ( ( d << 5 ) |  ( d >>> 27 ) ) + ( e ^ a ^ b ), words[ baseW + 2 ], 0x6ed9eba1, c );

			e = ( e << 30 ) |  ( e >>> 2 );
			b = f_2.b( ( ( c << 5 ) |  ( c >>> 27 ) ) + ( d ^ e ^ a ), words[ baseW + 3 ], 0x6ed9eba1, b );

			d = ( d << 30 ) |  ( d >>> 2 );
			a = f_2.b( ( ( b << 5 ) |  ( b >>> 27 ) ) + ( c ^ d ^ e ), words[ baseW + 4 ], 0x6ed9eba1, a );

			c = ( c << 30 ) |  ( c >>> 2 );

			baseW += 5;

		}

		//
		// Third 20: Func = (B and C) or (B and D) or (C and D) ("Majority")
		//
		for( int r = 0; r < 4; r++ )
		{
			e = f_2.b( ( b & c | b & d | c & d ) + ( ( a << 5 ) |  ( a >>> 27 ) ), words[ baseW ], 0x8f1bbcdc, e );

			b = ( b << 30 ) |  ( b >>> 2 );
			d = f_2.b( ( a & b | a & c | b & c ) + ( ( e << 5 ) |  ( e >>> 27 ) ), words[ baseW + 1 ], 0x8f1bbcdc, d );

			a = ( a << 30 ) |  ( a >>> 2 );
			c = f_2.b( ( e & a | e & b | a & b ) + ( ( d << 5 ) |  ( d >>> 27 ) ), words[ baseW + 2 ], 0x8f1bbcdc, c );

			e = ( e << 30 ) |  ( e >>> 2 );
			b = f_2.b( ( d & e | d & a | e & a ) + ( ( c << 5 ) |  ( c >>> 27 ) ), words[ baseW + 3 ], 0x8f1bbcdc, b );

			d = ( d << 30 ) |  ( d >>> 2 );
			a = f_2.b( ( c & d | c & e | d & e ) + ( ( b << 5 ) |  ( b >>> 27 ) ), words[ baseW + 4 ], 0x8f1bbcdc, a );

			c = ( c << 30 ) |  ( c >>> 2 );

			baseW += 5;
		}

		//
		// Fourth 20: Func = B xor C xor D
		//
		for( int r = 0; r <= 3; r++ )
		{
			e = f_2.b( ( ( a << 5 ) |  ( a >>> 27 ) ) + ( b ^ c ^ d ), words[ baseW ], 0xca62c1d6, e );

			b = ( b << 30 ) |  ( b >>> 2 );
			d = f_2.b( ( ( e << 5 ) |  ( e >>> 27 ) ) + ( a ^ b ^ c ), words[ baseW + 1 ], 0xca62c1d6, d );

			a = ( a << 30 ) |  ( a >>> 2 );
			c = f_2.b( ( ( d << 5 ) |  ( d >>> 27 ) ) + ( e ^ a ^ b ), words[ baseW + 2 ], 0xca62c1d6, c );

			e = ( e << 30 ) |  ( e >>> 2 );
			b = f_2.b( ( ( c << 5 ) |  ( c >>> 27 ) ) + ( d ^ e ^ a ), words[ baseW + 3 ], 0xca62c1d6, b );

			d = ( d << 30 ) |  ( d >>> 2 );
			a = f_2.b( ( ( b << 5 ) |  ( b >>> 27 ) ) + ( c ^ d ^ e ), words[ baseW + 4 ], 0xca62c1d6, a );

			c = ( c << 30 ) |  ( c >>> 2 );

			baseW += 5;
		}

		// Adds the block result back into the chaining state. Java int overflow gives the required
		// addition mod 2^32.
		state1 += a;
		state2 += b;
		state3 += c;
		state4 += d;
		state5 += e;

		//
		// reset the start of the block and clear its 16 words.
		//
		wordOffset = 0;

		// Only words 0..15 are cleared, because the expansion rewrites 16..79 on the next block.
		for( int i = 0; i < 16; i++ )
		{
			words[ i ] = 0;
		}

		return;
	}


	/**
	 * Word processing (reading the bytes in).
	 */
	public final void processWord( final int wordOff, final byte[] arg )
	{
		// big-endian: most significant byte first
		words[ wordOffset++ ] =
		  ( arg[ wordOff ] << 24 )                              |
		  arg[ wordOff + 1 ] << 16 & 0x00FF0000 |
		  arg[ wordOff + 2 ] <<  8 & 0x0000FF00 |
		  0xFF & arg[ wordOff + 3 ];

		// The top byte needs no mask, since the shift by 24 pushes its sign extension out. The
		// others do: byte 0x80 widens to 0xFFFFFF80, and after << 16 the mask leaves 0x00800000. A
		// full 16-word block is compressed immediately.
		if( wordOffset == 16 )
		{
			processBlock();
		}
	}


	/**
	 * Resets the counters, clears the buffers and loads the initial SHA-1 state.
	 */
	public final void reset()
	{
		byteCount = 0;
		xBufOff = 0;

		for( int i = 0; i < xBuf.length; i++ )
		{
			xBuf[ i ] = 0;
		}

		// These are the standard SHA-1 initial chaining values, and every hash depends on them
		// exactly.
		state1 = 0x67452301;
		state2 = 0xefcdab89;
		state3 = 0x98badcfe;
		state4 = 0x10325476;
		state5 = 0xc3d2e1f0;

		wordOffset = 0;

		// Clears all schedule words, not just the first 16.
		for( int i = 0; i != words.length; i++ )
		{
			words[ i ] = 0;
		}
	}
}
