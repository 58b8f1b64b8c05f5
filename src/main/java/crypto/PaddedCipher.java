/*
 * Encrypts data with AES in CBC mode under a given key and IV, adding PKCS7 padding. Callers pass
 * chunks through update, which returns the whole blocks ready so far, then call doFinal once to
 * flush the buffered tail plus padding.
 */
package crypto;

import org.bouncycastle.crypto.engines.AESFastEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

/**
 * AES CBC encrypting stream using standard PKCS7 block padding.
 *
 */
public final class PaddedCipher {
	
	public final PaddedBufferedBlockCipher cipher;

	
	public PaddedCipher( final byte[] key, final byte[] iv ) {
		
		AESFastEngine engine = new AESFastEngine();
		CBCBlockCipher blockCipher = new CBCBlockCipher( engine );
		cipher = new PaddedBufferedBlockCipher( blockCipher );

		KeyParameter keyParam = new KeyParameter( key );
		cipher.init( true, new ParametersWithIV( keyParam, iv ) );
		
	}
	
	
	public final byte[] doFinal() {
		
		final int last = cipher.getOutputSize( 0 );
		byte[] buf = new byte[ last ];
		int done;
		
		try {
			done = cipher.doFinal( buf, 0 );
		} catch( Exception e ) {
			return buf;
		}
		
		// doFinal may write fewer bytes than the size bound from getOutputSize, so the result is
		// trimmed to the count written.
		if( done == last )
			return buf;
		
		byte[] result = new byte[ done ];
		System.arraycopy( buf, 0, result, 0, done );
		
		return result;
	}
	
	
	
	public final byte[] update( final byte[] in, final int inOffs, final int inLen ) {
		
		byte[] outBuf = null;
		// When fewer than a block's worth can be emitted, outBuf stays null and update returns
		// null.
		final int outLen = cipher.getUpdateOutputSize( inLen );
		
		if( outLen > 0 )
			outBuf = new byte[ outLen ];
		
		cipher.processBytes( in, inOffs, inLen, outBuf, 0 );
		
		return outBuf;
	}
}
