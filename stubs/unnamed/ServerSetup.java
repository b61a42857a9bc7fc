// Stand-in for the static factory the integrated server calls at start-up, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ServerSetup {
	public static java.security.KeyPair create() {
		try {
			java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance("RSA");
			generator.initialize(1024);
			return generator.generateKeyPair();
		} catch (java.security.NoSuchAlgorithmException e) {
			return null;
		}
	}
}
