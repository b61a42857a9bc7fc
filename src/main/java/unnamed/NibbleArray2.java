/*
 * Stores 4-bit values two to a byte. Each x, y, z is packed into one index as y << (shift + 4) | z
 * << shift | x. An even index uses the low nibble and an odd index the high nibble.
 */
package unnamed;

public class NibbleArray2 {
	public final byte[] data;
	private final int indexShift;
	private final int yShift;

	public NibbleArray2(int size, int shift) {
		// size counts nibbles, so the array holds size / 2 bytes.
		this.data = new byte[size >> 1];
		this.indexShift = shift;
		this.yShift = shift + 4;
	}

	public NibbleArray2(byte[] data, int shift) {
		// Keeps the given array itself, so writes through set change the caller's bytes.
		this.data = data;
		this.indexShift = shift;
		this.yShift = shift + 4;
	}

	public int get(int x, int y, int z) {
		// With shift 4, (x 3, y 2, z 1) packs to 512 | 16 | 3 = 531, which is the high nibble of
		// byte 265. Values of x at or above 2^shift, or z at or above 16, would overlap the next
		// field.
		int packed = y << this.yShift | z << this.indexShift | x;
		int byteIndex = packed >> 1;
		int nibble = packed & 1;
		if(!Block.enabled) {
			if(nibble == 0) {
				return this.data[byteIndex] & 15;
			}

			nibble = this.data[byteIndex] >> 4 & 15;
		}

		return nibble;
	}

	public void set(int x, int y, int z, int value) {
		boolean flag = Block.enabled;
		int packed = y << this.yShift | z << this.indexShift | x;
		int byteIndex = packed >> 1;
		packed &= 1;
		if(!flag) {
			if(packed != 0) {
				// Only the low 4 bits of value are kept, and the other nibble in the byte is
				// preserved.
				this.data[byteIndex] = (byte)(this.data[byteIndex] & 15 | (value & 15) << 4);
				return;
			}

			this.data[byteIndex] = (byte)(this.data[byteIndex] & 240 | value & 15);
		}

		if(!flag) {
			return;
		}

		this.data[byteIndex] = (byte)(this.data[byteIndex] & 15 | (value & 15) << 4);
	}
}
