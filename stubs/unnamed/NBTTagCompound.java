// Stand-in for the NBT compound tag, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class NBTTagCompound extends Tag {
	private java.util.Map tagMap = new java.util.HashMap();
	public NBTTagCompound() {
	}
	public NBTTagCompound(String name) {
		super(name);
	}
	public boolean hasKey(String key) {
		return this.tagMap.containsKey(key);
	}
	public Tag getTag(String key) {
		Object value = this.tagMap.get(key);
		return value instanceof Tag ? (Tag)value : null;
	}
	public void setTag(String key, Tag tag) {
		this.tagMap.put(key, tag.setName(key));
	}
	public void remove(String key) {
		this.tagMap.remove(key);
	}
	public void setByte(String key, byte value) {
		this.tagMap.put(key, Byte.valueOf(value));
	}
	public byte getByte(String key) {
		Object value = this.tagMap.get(key);
		return value instanceof Number ? ((Number)value).byteValue() : 0;
	}
	public void setShort(String key, short value) {
		this.tagMap.put(key, Short.valueOf(value));
	}
	public short getShort(String key) {
		Object value = this.tagMap.get(key);
		return value instanceof Number ? ((Number)value).shortValue() : 0;
	}
	public void setInteger(String key, int value) {
		this.tagMap.put(key, Integer.valueOf(value));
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
		this.tagMap.put(key, value);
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
		return other instanceof NBTTagCompound && this.tagMap.equals(((NBTTagCompound)other).tagMap);
	}
	public int hashCode() {
		return this.tagMap.hashCode();
	}
	public java.util.Collection getValues() {
		return this.tagMap.values();
	}
	public void setFloat(String key, float value) {
			this.tagMap.put(key, Float.valueOf(value));
		}
	public float getFloat(String key) {
			Object value = this.tagMap.get(key);
			return value instanceof Number ? ((Number)value).floatValue() : 0.0F;
		}
	public boolean isEmpty() {
			return this.tagMap.isEmpty();
		}
}
