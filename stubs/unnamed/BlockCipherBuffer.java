// Stand-in for the buffered block cipher used by CipherOutputStream, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class BlockCipherBuffer {
	public abstract int getBlockSize();
	public abstract int getOutputSize(int length);
	public abstract int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff);
	public abstract int doFinal(byte[] out, int outOff) throws Exception;
}
