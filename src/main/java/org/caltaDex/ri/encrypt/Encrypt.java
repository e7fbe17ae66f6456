/*
 * Encrypts data into a certificate string using two kinds of encryption: a DES key, created once
 * when the class loads, encrypts the payload and any start and end dates, and that key is itself
 * RSA-encrypted with the embedded public key. Each piece is Base64-encoded and wrapped in a
 * Certificate, and the Certificate's text is Base64-encoded again.
 */
package org.caltaDex.ri.encrypt;

import org.apache.commons.codec.binary.Base64;
import org.caltaDex.ri.Certificate;
import org.caltaDex.ri.DESCoder;
import org.caltaDex.ri.RSACoder;

public class Encrypt {
	
	private static final String publicKey;
	private static byte[] key;
	
	static {
		publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDVjGym8SLQI7sml2dBL27FLg7DjubDA5G8iOS+flurXPfot0pjXSC8I11LhBoDZu8O44QTyyQuoGrVyaLcfuhMwJbGX7wpMGqJwqzOqErWChX7TZJKZUY22Lz0NWUAFgrz7PvcRrRziU2iJAg86UxbIAhen9zjMNZcStHT2NiV/QIDAQAB";
		// Every call in one run reuses this single key, so all certificates made in that run share
		// the same DES key.
		key = getKey();
	}
	
	private static byte[] getKey() {
		byte[] key = new byte[0];
		try {
			key = DESCoder.initKey();
		} catch (Exception e) {
			// On failure the empty array stays as the key.
			e.printStackTrace();
		}
		return key;
	}
	
	private static byte[] encryptKey() throws Exception {
		return RSACoder.encryptByPublicKey(key, Base64.decodeBase64(publicKey));
	}
	
	public static String encryptCertificate(byte[] data) throws Exception {
		String key = Base64.encodeBase64String(encryptKey());
		String desData = Base64.encodeBase64String(encrypt(data));
		Certificate certificate = new Certificate(key, desData);
		return Base64.encodeBase64String(certificate.toString().getBytes());
	}
	
	public static String encryptCertificate(byte[] data, String startDate, String endDate) throws Exception {
		String key = Base64.encodeBase64String(encryptKey());
		String desData = Base64.encodeBase64String(encrypt(data));
		// The dates are encrypted with the same DES key as the data, and getBytes uses the
		// platform default charset.
		String sd = Base64.encodeBase64String(encrypt(startDate.getBytes()));
		String ed = Base64.encodeBase64String(encrypt(endDate.getBytes()));
		Certificate certificate = new Certificate(key, sd, ed, desData);
		return Base64.encodeBase64String(certificate.toString().getBytes());  
	}
	
	private static byte[] encrypt(byte[] data) throws Exception {
		return DESCoder.encrypt(data, key);
	}

	public static void main(String[] args) throws Exception {
		// One or two arguments give the undated form, so at least one argument is required.
		if (args.length < 3) {
			System.out.println(encryptCertificate(args[0].getBytes()));
		} else {
			System.out.println(encryptCertificate(args[0].getBytes(), args[1], args[2]));
		}
	}

}
