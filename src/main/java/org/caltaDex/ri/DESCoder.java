/*
 * DES encryption helpers: initKey makes a random key as raw encoded bytes, and encrypt and decrypt
 * pass that key and a mode to one shared routine.
 */
package org.caltaDex.ri;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES 加解密
 */
public class DESCoder {

	private static final String ALGORITHM = "DES";

	/**
	 * 生成随机 DES 密钥
	 */
	public static byte[] initKey() throws Exception {
		return KeyGenerator.getInstance(ALGORITHM).generateKey().getEncoded();
	}

	public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
		return doFinal(Cipher.ENCRYPT_MODE, data, key);
	}

	public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
		return doFinal(Cipher.DECRYPT_MODE, data, key);
	}

	/**
	 * A new Cipher is built on every call, so the methods share no state and can be called in any
	 * order.
	 */
	private static byte[] doFinal(int mode, byte[] data, byte[] key) throws Exception {
		Cipher cipher = Cipher.getInstance(ALGORITHM);
		cipher.init(mode, new SecretKeySpec(key, ALGORITHM));
		return cipher.doFinal(data);
	}
}
