package crypto;

import com.google.android.material.datepicker.f_2;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.engines.AESFastEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * AES CBC encryptor working only on byte arrays.
 *
 */
public final class BlockEncryptor
{
	public final BlockCipher cipher;


	public BlockEncryptor( final byte[] key )
	{
		AESFastEngine engine = new AESFastEngine();

		cipher = new CBCBlockCipher( engine );
		// No IV is passed, and the cipher is not re-initialized between calls, so each call
		// continues the chain from the previous one.
		cipher.init( true, new KeyParameter( key ) );
	}


	/**
	 * Encrypts input bytes.
	 *
	 * @param length  number of input bytes (must be multiple of block size).
	 * @param in      input buffer (length bytes).
	 * @return cipher bytes.
	 */
	public final byte[] encryptBlocks( final int length, final byte[] in )
	{
		// Rejecting partial blocks keeps processBlock from reading past the last whole block. A
		// length of zero passes and yields an empty array.
		if( ( length % cipher.getBlockSize() ) != 0 )
			throw new IllegalArgumentException( f_2.f( length, "Not multiple of block: " ) );

		byte[] buf = new byte[ length ];
		int left = length;
		// hop and offs advance together, so output block i lands at the same offset as input block
		// i.
		int hop = 0;
		int offs = 0;

		while( left > 0 )
		{
			cipher.processBlock( in, offs, buf, hop );
			left -= cipher.getBlockSize();
			hop  += cipher.getBlockSize();
			offs += cipher.getBlockSize();
		}

		return buf;
	}
}
