// Stand-in for the static login crypto helpers, which no file of the tree holds: only the members the tree calls.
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
}
