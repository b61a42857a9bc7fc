/*
 * Carries two small integers over a data stream as one signed byte each, and passes itself to the
 * matching visit overload of a PacketHandler through handle. readFromStream and writeToStream must
 * stay mirror images, because the reported size of two bytes assumes exactly that layout. A table
 * of four name strings is built once when the class loads.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class BytePairPacket extends Packet {

	public int gridX;
	public int gridY;
	public static final String[] nameTable;

	public BytePairPacket() {
	}

	public BytePairPacket(int gridX, int gridY) {
		this.gridX = gridX;
		this.gridY = gridY;
	}

	@Override
	public void readFromStream(DataInputStream stream) throws IOException {
		// readByte sign-extends, so after a read each field holds a value from -128 to 127.
		this.gridX = stream.readByte();
		this.gridY = stream.readByte();
	}

	@Override
	public void writeToStream(DataOutputStream stream) throws IOException {
		// writeByte keeps only the low eight bits: 200 is sent as 0xC8 and reads back as -56.
		stream.writeByte(this.gridX);
		stream.writeByte(this.gridY);
	}

	@Override
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}

	@Override
	public int getPacketSize() {
		// One byte for each of the two fields.
		return 2;
	}

	static {
		String[] names = new String[4];
		char[] chars = "".toCharArray();
		int index = 0;

		// Decode the literal by XOR with a repeating five-value key
		while (index < chars.length) {
			switch(index % 5) {
			case 0:
				chars[index] ^= 80;
				break;
			case 1:
				chars[index] ^= 53;
				break;
			case 2:
				chars[index] ^= 100;
				break;
			case 3:
				chars[index] ^= 93;
				break;
			default:
				chars[index] ^= 77;
				break;
			}

			++index;
		}

		names[0] = new String(chars).intern();
		// Slots 1 and 2 stay null; only slots 0 and 3 get decoded text.
		names[1] = null;
		names[2] = null;

		chars = "".toCharArray();
		index = 0;

		while (index < chars.length) {
			switch(index % 5) {
			case 0:
				chars[index] ^= 80;
				break;
			case 1:
				chars[index] ^= 53;
				break;
			case 2:
				chars[index] ^= 100;
				break;
			case 3:
				chars[index] ^= 93;
				break;
			default:
				chars[index] ^= 77;
				break;
			}

			++index;
		}

		names[3] = new String(chars).intern();
		// The array is assigned to the static final field only after all four slots are set, so
		// code reading nameTable after class load sees the full table.
		nameTable = names;
	}
}
