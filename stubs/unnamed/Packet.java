// Stand-in for the network packet base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class Packet {
	public boolean isChunkDataPacket;
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
	}
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
	public int getPacketSize() {
		return 0;
	}
	public boolean isReplaceable() {
		return false;
	}
	public boolean canReplace(Packet other) {
		return false;
	}
	public static String readString(java.io.DataInputStream stream, int maxLength) throws java.io.IOException {
		short length = stream.readShort();
		if (length > maxLength || length < 0) {
			throw new java.io.IOException("string length " + length + " out of range 0.." + maxLength);
		}
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < length; ++i) {
			builder.append(stream.readChar());
		}
		return builder.toString();
	}
	public static void writeString(String value, java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeShort(value.length());
		stream.writeChars(value);
	}
	public static byte[] readBytes(java.io.DataInputStream stream) throws java.io.IOException {
		short length = stream.readShort();
		if (length < 0) {
			throw new java.io.IOException("byte array length " + length + " below 0");
		}
		byte[] data = new byte[length];
		stream.readFully(data);
		return data;
	}
	public static void writeBytes(java.io.DataOutputStream stream, byte[] data) throws java.io.IOException {
		stream.writeShort(data.length);
		stream.write(data);
	}
	public static ItemStack readItemStack(java.io.DataInputStream stream) throws java.io.IOException {
		short id = stream.readShort();
		if (id < 0) {
			return null;
		}
		byte count = stream.readByte();
		short damage = stream.readShort();
		ItemStack stack = new ItemStack(id, count, damage);
		short tagLength = stream.readShort();
		if (tagLength > 0) {
			stream.readFully(new byte[tagLength]); // the compressed NBT tag: no reader in the tree, left unread
		}
		return stack;
	}
	public static void writeItemStack(ItemStack stack, java.io.DataOutputStream stream) throws java.io.IOException {
		if (stack == null) {
			stream.writeShort(-1);
			return;
		}
		stream.writeShort(stack.itemId);
		stream.writeByte(stack.count);
		stream.writeShort(stack.getDamage());
		stream.writeShort(-1);
	}
}
