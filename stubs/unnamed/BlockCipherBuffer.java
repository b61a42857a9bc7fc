// Stand-in for the buffered block cipher used by CipherOutputStream, which no file of the tree holds: it gathers the bytes given into whole blocks for its block cipher.
package unnamed;

public class BlockCipherBuffer {
	private final BlockCipher cipher;
	private final byte[] block;
	private int buffered;
	public BlockCipherBuffer(BlockCipher cipher) {
		this.cipher = cipher;
		this.block = new byte[cipher.getBlockSize()];
	}
	public int getBlockSize() {
		return this.cipher.getBlockSize();
	}
	public int getOutputSize(int length) {
		return this.buffered + length;
	}
	public int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff) {
		int written = 0;
		for (int i = 0; i < len; ++i) {
			this.block[this.buffered++] = in[inOff + i];
			if (this.buffered == this.block.length) {
				written += this.cipher.processBlock(this.block, 0, out, outOff + written);
				this.buffered = 0;
			}
		}
		return written;
	}
	// a part block left over has no padding to go with: it is dropped
	public int doFinal(byte[] out, int outOff) throws Exception {
		this.buffered = 0;
		this.cipher.reset();
		return 0;
	}
}
