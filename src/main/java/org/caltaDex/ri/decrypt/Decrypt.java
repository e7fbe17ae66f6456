/*
 * Turns a licence string back into a Certificate. The Base64 text decodes to a properties document
 * whose key entry holds an RSA-wrapped DES key. That DES key then decrypts the info field and,
 * when both are present, the start and end dates.
 */
package org.caltaDex.ri.decrypt;

import java.io.StringReader;
import java.util.Properties;

import org.apache.commons.codec.binary.Base64;
import org.caltaDex.ri.Certificate;
import org.caltaDex.ri.DESCoder;
import org.caltaDex.ri.RSACoder;

public class Decrypt {

	private static final String privateKey;

	static {
		privateKey = "MIICeAIBADANBgkqhkiG9w0BAQEFAASCAmIwggJeAgNYIhTAQVQYsAyeUsNmqihAJ2QnavMnVvZQ8aOPvswD5W2+B7cr0+e1ScSkYFcrTAzMDrYe8z5qdIWDQO4ygfOAlxs+4RcUpfNbyAmpdxxOlU8lYfOLJvfEnxeyEcyXtKL2QVZCZlXq+2lMsNTUBeAaDCagPNxaLF5v3GLf1boZ1hLW8DX5FjMNBFGCgEICcKzw0fTdce+u9wxsM5hzgYsiDZB+i2Hc43cnFitd22ILP+8tPN3U6iXqqFTjE7nEirs5jb/ccNEJZf8+tXHZ7UH6fIZB11OrQ5USJXh1IIWWqUH147t5bHZxSDpdhqjjykSMY70lwzKIRKY+J2IyquaTUb8Us7ShJwsZ70qQGLBASQuAC1NEsJs7SercbdDC2vUSG9teEC20sVTLj0EB/VGD/qAvmdNh4gHDMKCrAqo5jJbLXz6aDN0Woi1vqST74E3YKNCku1x7OFpVaz3Xdc3S4fQswYpsBsoM5stm40JNOubLqCky9+gK5kAdNForhICgifz61hSnPqbnPWyjIhASCXdgZzXC7p8Ss9Pd11d2mvsyujrrWPSMKtmXxu2Hkg6KjBUup4T6O1bpHdOMUKqzMrmJdof0+s3BNFy7cRIwFPmPWMYnWGVGPX249DHuGPLBsnktjtlm9LkUXjzAHXxPY6LhHutXgNfoMqDcEnBex3oIqRkNvRJ3Dg/Far6kXmy4gcYUxR/gGCNSXVHDgaOZcL1o8IskjvKMFoRLHj/+rGRylq0hDJ5kHZC3ZNFIK/2RurjeiUYWrfVjTp+4CUhDIzaatgOspCCvibSy";
	}

	/**
	 * Encrypt.encryptCertificate 的逆过程；返回的 info 为解密所得字节的 Base64
	 */
	public static Certificate decryptCertificate(String licence) throws Exception {
		Properties properties = new Properties();
		properties.load(new StringReader(new String(Base64.decodeBase64(licence))));
		// The DES key is recovered first because every other encrypted field depends on it.
		byte[] key = RSACoder.decryptByPrivateKey(Base64.decodeBase64(properties.getProperty(Certificate.PRO_KEY)),
				Base64.decodeBase64(privateKey));
		// Info is re-encoded to Base64 rather than turned into a String, so arbitrary decrypted
		// bytes survive unchanged.
		String info = Base64.encodeBase64String(decrypt(properties.getProperty(Certificate.PRO_INFO), key));
		String startDate = properties.getProperty(Certificate.PRO_START_DATE);
		String endDate = properties.getProperty(Certificate.PRO_END_DATE);
		// If either date is missing, the result is a Certificate without a date range; the dated
		// constructor is used only when both dates are present.
		if (startDate == null || endDate == null) {
			return new Certificate(info);
		}
		// Dates are decrypted to bytes and read as text in the platform charset.
		return new Certificate(new String(decrypt(startDate, key)), new String(decrypt(endDate, key)), info);
	}

	private static byte[] decrypt(String data, byte[] key) throws Exception {
		return DESCoder.decrypt(Base64.decodeBase64(data), key);
	}
}
