// Stand-in for the stream cipher of the bundled crypto code, which no file of the tree holds: only the members the tree calls.
package unnamed;

/**
 * It lacks BouncyCastle's init, reset and getAlgorithmName.
 */
public interface StreamCipherEngine {
	byte processByte(byte in);
	int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff);
}
