// Stand-in for the network packet base, which no file of the tree holds: the members the tree calls, and the packet id table and entity data format of the TCP connection.
package unnamed;

public abstract class Packet {
	// the packet id table: on the wire a packet is its index here (one byte), then its own stream code; the add-on's packet hooks name ids 0, 11, 13, 14, 15, 18 and 19
	private static final java.util.List packetClasses = java.util.Arrays.asList(new Class[]{
		KeepAlivePacket.class, RecordEntry.class, EncryptionRequest.class, EncryptedSecretPacket.class, BytePacket.class, KickPacket.class, JoinGamePacket.class, RespawnPacket.class,
		SpawnPositionPacket.class, TimePacket.class, PacketPlayerFlying.class, PositionPacket.class, PointFlagPacket.class, PlayerPositionPacket.class, PlayerDigPacket.class, BlockPlacePacket.class,
		HeldSlotPacket.class, HeldItemPacket.class, IntBytePacket.class, PlayerActionPacket.class, CommandString.class, AbilitiesPacket.class, ChunkPacket.class, ChunkDataPacket.class,
		MapChunkPacket.class, BlockChangePacket.class, BlockEventPacket.class, BlockBreakPacket.class, NamedEntitySpawnPacket.class, MobSpawnPacket.class, SpawnObjectPacket.class, EntityLocationPacket.class,
		RegionPacket.class, StatsRecord.class, MetadataPacket.class, TeleportPacket.class, EntityMovePacket.class, TripleBytePacket.class, HeadRotationPacket.class, VelocityPacket.class,
		DestroyEntitiesPacket.class, AttachEntityPacket.class, EntityStatusPacket.class, CollectPacket.class, ItemSlotData.class, ExperiencePacket.class, PlacedBlock2.class, RemoveEffectPacket.class,
		SleepPacket.class, ExplosionPacket.class, EffectPacket.class, Waypoint.class, PositionPacket2.class, BytePairPacket.class, OpenWindowPacket.class, CloseWindowPacket.class,
		WindowClickPacket.class, WindowItemsPacket.class, PacketSetSlot.class, ProgressBarPacket.class, TransactionPacket.class, ByteCoordPacket.class, CreativeSlotPacket.class, UseEntityPacket.class,
		SignUpdatePacket.class, UpdateSignPacket.class, TileEntityDataPacket.class, MapDataPacket.class, StatisticPacket.class, NamedTaggedValue.class, TabCompletePacket.class, CustomPayloadPacket.class});
	public static java.util.List getPacketClasses() {
		return packetClasses;
	}
	public static void writePacket(Packet packet, java.io.DataOutputStream stream) throws java.io.IOException {
		// The id is the class's position in this list, so ids here run without gaps from 0; the
		// game's own packet id table is sparse, with several ids above 200.
		int id = packetClasses.indexOf(packet.getClass());
		if (id < 0) {
			throw new java.io.IOException("no packet id for " + packet.getClass().getName());
		}
		stream.writeByte(id);
		packet.writeToStream(stream);
	}
	public static Packet readPacket(java.io.DataInputStream stream) throws java.io.IOException {
		int id = stream.readUnsignedByte();
		if (id >= packetClasses.size()) {
			throw new java.io.IOException("unknown packet id " + id);
		}
		Packet packet;
		try {
			packet = (Packet)((Class)packetClasses.get(id)).newInstance();
		} catch (ReflectiveOperationException e) {
			throw new java.io.IOException(e);
		}
		if (packet instanceof ChunkPacket) {
			// the tree's ChunkPacket reads through the static buffer the server builds it in (ServerPlayer): one at a time in a program that is both
			synchronized (ChunkPacket.class) {
				packet.readFromStream(stream);
			}
		} else {
			packet.readFromStream(stream);
		}
		return packet;
	}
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
		// No length check is made here; the game throws an IOException for a string longer than
		// 32767 characters.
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
			// The tag bytes are skipped here, so a stack read this way never carries its tag; the
			// game decompresses them into the stack's NBT compound.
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
		// The tag length is always -1 here, so no tag is ever sent; the game writes the stack's
		// compressed tag for items that are damageable or share their tag.
		stream.writeShort(-1);
	}
	// an entity's data entries (index to value, as DataWatcher lists them): index, kind and value of each, then -1
	public static void writeWatchedObjects(java.util.List entries, java.io.DataOutputStream stream) throws java.io.IOException {
		for (int i = 0; i < entries.size(); ++i) {
			java.util.Map.Entry entry = (java.util.Map.Entry)entries.get(i);
			Object value = entry.getValue();
			// Here the index and the kind take one byte each and -1 ends the list; the game packs
			// both into one byte, kind times 32 plus an index below 32, and ends the list with
			// 127.
			stream.writeByte(((Integer)entry.getKey()).intValue());
			if (value instanceof Byte) {
				stream.writeByte(0);
				stream.writeByte(((Byte)value).byteValue());
			} else if (value instanceof Short) {
				stream.writeByte(1);
				stream.writeShort(((Short)value).shortValue());
			} else if (value instanceof Integer) {
				stream.writeByte(2);
				stream.writeInt(((Integer)value).intValue());
			} else if (value instanceof Float) {
				stream.writeByte(3);
				stream.writeFloat(((Float)value).floatValue());
			} else if (value instanceof String) {
				stream.writeByte(4);
				writeString((String)value, stream);
			} else {
				stream.writeByte(5);
				writeItemStack((ItemStack)value, stream);
			}
		}
		stream.writeByte(-1);
	}
	public static java.util.List readWatchedObjects(java.io.DataInputStream stream) throws java.io.IOException {
		java.util.List entries = new java.util.ArrayList();
		for (int index = stream.readByte(); index != -1; index = stream.readByte()) {
			int kind = stream.readByte();
			// Every kind other than 0 to 4 is read as an item stack here; in the game kind 6 is a
			// block position of three ints.
			Object value = kind == 0 ? (Object)Byte.valueOf(stream.readByte()) : kind == 1 ? (Object)Short.valueOf(stream.readShort()) : kind == 2 ? (Object)Integer.valueOf(stream.readInt()) : kind == 3 ? (Object)Float.valueOf(stream.readFloat()) : kind == 4 ? (Object)readString(stream, Short.MAX_VALUE) : (Object)readItemStack(stream);
			entries.add(new java.util.AbstractMap.SimpleEntry(Integer.valueOf(index), value));
		}
		return entries;
	}
}
