/*
 * Hashes text by putting the salt in front of it and running the result through a MessageDigest
 * whose algorithm name comes from the static block.
 */
package unnamed;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SaltedHasher {
	private String salt;
	private static final String algorithm;

	public SaltedHasher(String salt) {
		this.salt = salt;
	}

	public String hash(String text) {
		try {
			String salted = this.salt + text;
			MessageDigest digest;
			(digest = MessageDigest.getInstance(algorithm)).update(salted.getBytes());
			// Signum 1 makes the digest read as a positive number. Leading zero digits are
			// dropped, so the hex length can vary.
			return (new BigInteger(1, digest.digest())).toString(16);
		} catch (NoSuchAlgorithmException e) {
			// Turns the checked exception into an unchecked one.
			throw new RuntimeException(e);
		}
	}

	static {
		// XOR-decodes the algorithm name with a repeating five-value key
		char[] chars = "".toCharArray();
		int index = 0;

		while (index < chars.length) {
			int key;
			switch(index % 5) {
			case 0:
				key = 8;
				break;
			case 1:
				key = 113;
				break;
			case 2:
				key = 97;
				break;
			case 3:
				key = 85;
				break;
			default:
				key = 86;
			}

			chars[index] = (char)(chars[index] ^ key);
			++index;
		}

		algorithm = new String(chars).intern();
	}
}
