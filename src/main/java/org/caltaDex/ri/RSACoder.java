/*
 * RSA helpers that encrypt under a public key and decrypt under the matching private key,
 * rebuilding the key object from its raw encoded bytes on every call.
 */
package org.caltaDex.ri;

import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 加解密：公钥为 X.509 编码，私钥为 PKCS#8 编码
 */
public class RSACoder {

	private static final String ALGORITHM = "RSA";

	public static byte[] encryptByPublicKey(byte[] data, byte[] key) throws Exception {
		Cipher cipher = Cipher.getInstance(ALGORITHM);
		// The algorithm name alone leaves mode and padding to the provider's default, so both
		// sides rely on the same default.
		cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance(ALGORITHM).generatePublic(new X509EncodedKeySpec(key)));
		return cipher.doFinal(data);
	}

	public static byte[] decryptByPrivateKey(byte[] data, byte[] key) throws Exception {
		Cipher cipher = Cipher.getInstance(ALGORITHM);
		cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance(ALGORITHM).generatePrivate(new PKCS8EncodedKeySpec(key)));
		return cipher.doFinal(data);
	}
}
