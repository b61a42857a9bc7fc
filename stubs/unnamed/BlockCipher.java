// Stand-in for the block cipher interface implemented by FeedbackCipher, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface BlockCipher {
	void init(boolean encrypting, CipherParameters params);
	String getAlgorithmName();
	int getBlockSize();
	int processBlock(byte[] in, int inOff, byte[] out, int outOff);
	void reset();
}
