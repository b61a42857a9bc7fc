// Stand-in for the static login crypto helpers, which no file of the tree holds: the members the tree calls, and the connection's streams enciphered with the shared secret.
package unnamed;

public class CryptManager {
	public static javax.crypto.SecretKey generateSecretKey() {
		try {
			javax.crypto.KeyGenerator generator = javax.crypto.KeyGenerator.getInstance("AES");
			generator.init(128);
			return generator.generateKey();
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
	public static byte[] hashServerId(String serverId, java.security.PublicKey publicKey, javax.crypto.SecretKey secretKey) {
		try {
			java.security.MessageDigest digest = java.security.MessageDigest.getInstance("SHA-1");
			digest.update(serverId.getBytes("ISO_8859_1"));
			digest.update(secretKey.getEncoded());
			digest.update(publicKey.getEncoded());
			return digest.digest();
		} catch (java.security.GeneralSecurityException | java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
	public static byte[] encryptData(java.security.Key key, byte[] data) {
		return cipherOperation(javax.crypto.Cipher.ENCRYPT_MODE, key, data);
	}
	public static byte[] decryptData(java.security.Key key, byte[] data) {
		return cipherOperation(javax.crypto.Cipher.DECRYPT_MODE, key, data);
	}
	public static javax.crypto.SecretKey decryptSharedKey(java.security.PrivateKey key, byte[] encryptedKey) {
		return new javax.crypto.spec.SecretKeySpec(decryptData(key, encryptedKey), "AES");
	}
	private static byte[] cipherOperation(int mode, java.security.Key key, byte[] data) {
		try {
			javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance(key.getAlgorithm());
			cipher.init(mode, key);
			return cipher.doFinal(data);
		} catch (java.security.GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}
	// what a side sends after the login's secret: AES in 8-bit cipher feedback (the tree's FeedbackCipher), the secret its key and first vector, through the tree's CipherOutputStream
	public static java.io.OutputStream encryptOutputStream(javax.crypto.SecretKey key, java.io.OutputStream stream) {
		final javax.crypto.Cipher aes = createCipher("AES/ECB/NoPadding", javax.crypto.Cipher.ENCRYPT_MODE, key, null);
		FeedbackCipher feedback = new FeedbackCipher(new BlockCipher() {
			public void init(boolean encrypting, CipherParameters params) {
			}
			public String getAlgorithmName() {
				return "AES";
			}
			public int getBlockSize() {
				return 16;
			}
			public int processBlock(byte[] in, int inOff, byte[] out, int outOff) {
				try {
					return aes.update(in, inOff, 16, out, outOff);
				} catch (java.security.GeneralSecurityException e) {
					throw new IllegalStateException(e);
				}
			}
			public void reset() {
			}
		}, 8);
		// No key parameter here, since the JCE cipher wrapped above already holds the key. The
		// game's code passes the key together with the vector.
		feedback.init(true, new ParametersWithIV(null, key.getEncoded()));
		return new CipherOutputStream(stream, new BlockCipherBuffer(feedback));
	}
	// what a side reads after the login's secret: the same cipher deciphering
	public static java.io.InputStream decryptInputStream(javax.crypto.SecretKey key, java.io.InputStream stream) {
		return new javax.crypto.CipherInputStream(stream, createCipher("AES/CFB8/NoPadding", javax.crypto.Cipher.DECRYPT_MODE, key, new javax.crypto.spec.IvParameterSpec(key.getEncoded())));
	}
	private static javax.crypto.Cipher createCipher(String transformation, int mode, java.security.Key key, javax.crypto.spec.IvParameterSpec iv) {
		try {
			javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance(transformation);
			cipher.init(mode, key, iv);
			return cipher;
		} catch (java.security.GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}
}
