package org.caltaDex.ri.encrypt;

import org.apache.commons.codec.binary.Base64;
import org.caltaDex.ri.Certificate;
import org.caltaDex.ri.DESCoder;
import org.caltaDex.ri.RSACoder;

public class Encrypt {
	
	private static final String publicKey;
	private static byte[] key;
	
	static {
		publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCNtsNk3ssjjOS0+vDn2+dg1Tb7xAQsmHzVbiQwbT1+kFzcO9GTwBGCIiYQww23q69XNEjgB9DY/kPdjmr7WzEzW/8GdsqCZc4EF1JSSuNrlivhjC68Qra2+oXmyCj9XUD1lz2BsaE9Hhc2iU2ubFs+k3VeyxKiBIawL4PuQb6nzwIDAQAB";
		key = getKey();
	}
	
	private static byte[] getKey() {
		byte[] key = new byte[0];
		try {
			key = DESCoder.initKey();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return key;
	}
	
	private static byte[] encryptKey() throws Exception {
		return RSACoder.encryptByPublicKey(key, Base64.decodeBase64(publicKey));
	}
	
	public static String encryptCertificate(byte[] data) throws Exception {
		String key = Base64.encodeBase64String(encryptKey());
		String aesData = Base64.encodeBase64String(encrypt(data));
		Certificate certificate = new Certificate(key, aesData);
		return Base64.encodeBase64String(certificate.toString().getBytes());
	}
	
	public static String encryptCertificate(byte[] data, String startDate, String endDate) throws Exception {
		String key = Base64.encodeBase64String(encryptKey());
		String aesData = Base64.encodeBase64String(encrypt(data));
		String sd = Base64.encodeBase64String(encrypt(startDate.getBytes()));
		String ed = Base64.encodeBase64String(encrypt(endDate.getBytes()));
		Certificate certificate = new Certificate(key, sd, ed, aesData);
		return Base64.encodeBase64String(certificate.toString().getBytes());  
	}
	
	private static byte[] encrypt(byte[] data) throws Exception {
		return DESCoder.encrypt(data, key);
	}

}
