/*
 * Sends two signed 16-bit offsets and a float speed over a data stream, eight bytes in all, and
 * routes itself to the matching PacketHandler visit overload. It also reports itself as
 * replaceable.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PositionPacket2 extends Packet {

	public int offsetX;
	public int offsetY;
	public float speed;

	public PositionPacket2() {
	}

	public PositionPacket2(int offsetX, int offsetY, float speed) {
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.speed = speed;
	}

	@Override
	public void readFromStream(DataInputStream stream) throws IOException {
		// readShort sign-extends, so offsets land in -32768..32767, and writeShort drops any
		// higher bits.
		this.offsetX = stream.readShort();
		this.offsetY = stream.readShort();
		this.speed = stream.readFloat();
	}

	@Override
	public void writeToStream(DataOutputStream stream) throws IOException {
		stream.writeShort(this.offsetX);
		stream.writeShort(this.offsetY);
		stream.writeFloat(this.speed);
	}

	@Override
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}

	@Override
	public int getPacketSize() {
		// Two two-byte shorts plus a four-byte float make 8. Change this if the field layout
		// changes.
		return 8;
	}

	@Override
	public boolean isReplaceable() {
		return true;
	}

	@Override
	public boolean canReplace(Packet other) {
		// The argument is ignored, so any other packet is accepted.
		return true;
	}
}
