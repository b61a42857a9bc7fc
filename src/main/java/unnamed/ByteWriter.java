/*
 * Accumulates bytes in an in-memory buffer through a DataOutputStream, adding little-endian shorts
 * and zero-terminated strings; toByteArray returns what has been written, and clear empties the
 * buffer for reuse.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ByteWriter {
	private ByteArrayOutputStream ms;
	private DataOutputStream os;

	public ByteWriter(int bytearraysize) {
		ms = new ByteArrayOutputStream(bytearraysize);
		os = new DataOutputStream(ms);
	}

	// Helper serialization methods
	public void writeBytes(byte[] b) throws IOException {
		os.write(b, 0, b.length);
	}

	// Null-terminated string
	public void writeString(String s) throws IOException {
		// Only the low eight bits of each char are written, one byte per char.
		os.writeBytes(s);
		os.write(0);
	}

	public void writeByte(int s) throws IOException {
		os.write(s);
	}

	// Little-endian short
	public void writeShort(short s) throws IOException {
		// Swapping the bytes before DataOutputStream's big-endian write makes 0x1234 come out as
		// 0x34 then 0x12.
		os.writeShort(Short.reverseBytes(s));
	}

	public byte[] toByteArray() {
		return ms.toByteArray();
	}

	public void clear() {
		ms.reset();
	}
}
