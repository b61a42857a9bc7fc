// Stand-in for the NBT compound tag, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class NBTTagCompound extends Tag {
	private java.util.Map tagMap = new java.util.HashMap();
	public NBTTagCompound() {
	}
	public NBTTagCompound(String name) {
		super(name);
	}
	// the tree's keys are hidden strings, all empty: an empty key names no entry, so one value does not stand for all of them
	private void put(String key, Object value) {
		if (key.length() > 0) {
			this.tagMap.put(key, value);
		}
	}
	public boolean hasKey(String key) {
		return this.tagMap.containsKey(key);
	}
	public Tag getTag(String key) {
		Object value = this.tagMap.get(key);
		// Numbers, strings and arrays are kept as plain Java values, so this gives null for them;
		// the game's compound stores every value as a tag and returns it here.
		return value instanceof Tag ? (Tag)value : null;
	}
	public void setTag(String key, Tag tag) {
		this.put(key, tag.setName(key));
	}
	public void remove(String key) {
		this.tagMap.remove(key);
	}
	public void setByte(String key, byte value) {
		this.put(key, Byte.valueOf(value));
	}
	public byte getByte(String key) {
		Object value = this.tagMap.get(key);
		// Any stored number is narrowed to a byte, and anything else or nothing gives 0; the
		// game's compound gives 0 only for a missing key and stops with a crash report when the
		// key holds another tag type.
		return value instanceof Number ? ((Number)value).byteValue() : 0;
	}
	public void setShort(String key, short value) {
		this.put(key, Short.valueOf(value));
	}
	public short getShort(String key) {
		Object value = this.tagMap.get(key);
		return value instanceof Number ? ((Number)value).shortValue() : 0;
	}
	public void setInteger(String key, int value) {
		this.put(key, Integer.valueOf(value));
	}
	public int getInteger(String key) {
		Object value = this.tagMap.get(key);
		return value instanceof Number ? ((Number)value).intValue() : 0;
	}
	public void setBoolean(String key, boolean value) {
		this.setByte(key, (byte)(value ? 1 : 0));
	}
	public boolean getBoolean(String key) {
		return this.getByte(key) != 0;
	}
	public void setString(String key, String value) {
		this.put(key, value);
	}
	public String getString(String key) {
		Object value = this.tagMap.get(key);
		return value instanceof String ? (String)value : "";
	}
	public void setCompoundTag(String key, NBTTagCompound value) {
		this.setTag(key, value);
	}
	public NBTTagCompound getCompoundTag(String key) {
		Tag tag = this.getTag(key);
		return tag instanceof NBTTagCompound ? (NBTTagCompound)tag : new NBTTagCompound(key);
	}
	public NBTTagList getTagList(String key) {
		Tag tag = this.getTag(key);
		return tag instanceof NBTTagList ? (NBTTagList)tag : new NBTTagList(key);
	}
	public Tag copy() {
		NBTTagCompound copy = new NBTTagCompound(this.getName());
		java.util.Iterator it = this.tagMap.entrySet().iterator();
		while (it.hasNext()) {
			java.util.Map.Entry entry = (java.util.Map.Entry)it.next();
			Object value = entry.getValue();
			copy.tagMap.put(entry.getKey(), value instanceof Tag ? ((Tag)value).copy() : value);
		}
		return copy;
	}
	public boolean equals(Object other) {
		// Compares only the entries, and stored arrays by reference; the game's compound also
		// requires equal tag names and compares array contents.
		return other instanceof NBTTagCompound && this.tagMap.equals(((NBTTagCompound)other).tagMap);
	}
	public int hashCode() {
		return this.tagMap.hashCode();
	}
	public java.util.Collection getValues() {
		return this.tagMap.values();
	}
	public void setFloat(String key, float value) {
			this.put(key, Float.valueOf(value));
		}
	public float getFloat(String key) {
			Object value = this.tagMap.get(key);
			return value instanceof Number ? ((Number)value).floatValue() : 0.0F;
		}
	public boolean isEmpty() {
			return this.tagMap.isEmpty();
		}
	public void setLong(String key, long value) {
		this.put(key, Long.valueOf(value));
	}
	public long getLong(String key) {
		Object value = this.tagMap.get(key);
		return value instanceof Number ? ((Number)value).longValue() : 0L;
	}
	public void setDouble(String key, double value) {
		this.put(key, Double.valueOf(value));
	}
	public double getDouble(String key) {
		Object value = this.tagMap.get(key);
		return value instanceof Number ? ((Number)value).doubleValue() : 0.0D;
	}
	public void setByteArray(String key, byte[] value) {
		this.put(key, value);
	}
	public byte[] getByteArray(String key) {
		Object value = this.tagMap.get(key);
		return value instanceof byte[] ? (byte[])value : new byte[0];
	}
	public void setIntArray(String key, int[] value) {
		this.put(key, value);
	}
	public int[] getIntArray(String key) {
		Object value = this.tagMap.get(key);
		return value instanceof int[] ? (int[])value : new int[0];
	}
	public byte getType() {
		return 10;
	}
	// each entry as its type id, name and payload (the standard tag format), ended by a 0
	void write(java.io.DataOutput output) throws java.io.IOException {
		java.util.Iterator it = this.tagMap.entrySet().iterator();
		while (it.hasNext()) {
			java.util.Map.Entry entry = (java.util.Map.Entry)it.next();
			Object value = entry.getValue();
			byte type = (byte)(value instanceof Tag ? ((Tag)value).getType() : value instanceof Byte ? 1 : value instanceof Short ? 2 : value instanceof Integer ? 3 : value instanceof Long ? 4 : value instanceof Float ? 5 : value instanceof Double ? 6 : value instanceof byte[] ? 7 : value instanceof String ? 8 : 11);
			output.writeByte(type);
			output.writeUTF((String)entry.getKey());
			switch (type) {
			case 1: output.writeByte(((Byte)value).byteValue()); break;
			case 3: output.writeInt(((Integer)value).intValue()); break;
			case 6: output.writeDouble(((Double)value).doubleValue()); break;
			case 7: output.writeInt(((byte[])value).length); output.write((byte[])value); break;
			case 11:
				int[] ints = (int[])value;
				output.writeInt(ints.length);
				for (int i = 0; i < ints.length; ++i) {
					output.writeInt(ints[i]);
				}
				break;
			default:
				if (value instanceof Tag) {
					((Tag)value).write(output);
				} else if (type == 2) {
					output.writeShort(((Short)value).shortValue());
				} else if (type == 4) {
					output.writeLong(((Long)value).longValue());
				} else if (type == 5) {
					output.writeFloat(((Float)value).floatValue());
				} else {
					output.writeUTF((String)value);
				}
			}
		}
		output.writeByte(0);
	}
	void read(java.io.DataInput input) throws java.io.IOException {
		this.tagMap.clear();
		for (byte type = input.readByte(); type != 0; type = input.readByte()) {
			String key = input.readUTF();
			Object value;
			switch (type) {
			case 1: value = Byte.valueOf(input.readByte()); break;
			case 2: value = Short.valueOf(input.readShort()); break;
			case 3: value = Integer.valueOf(input.readInt()); break;
			case 4: value = Long.valueOf(input.readLong()); break;
			case 5: value = Float.valueOf(input.readFloat()); break;
			case 6: value = Double.valueOf(input.readDouble()); break;
			case 7:
				byte[] bytes = new byte[input.readInt()];
				input.readFully(bytes);
				value = bytes;
				break;
			case 8: value = input.readUTF(); break;
			case 11:
				int[] ints = new int[input.readInt()];
				for (int i = 0; i < ints.length; ++i) {
					ints[i] = input.readInt();
				}
				value = ints;
				break;
			default:
				Tag tag = Tag.newTag(type, key);
				tag.read(input);
				value = tag;
			}
			this.put(key, value);
		}
	}
}
