// Stand-in for the NBT tag base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class Tag {
	private String name;
	public Tag() {
	}
	public Tag(String name) {
		this.name = name;
	}
	public String getName() {
		return this.name == null ? "" : this.name;
	}
	public Tag setName(String name) {
		this.name = name;
		return this;
	}
	void write(java.io.DataOutput output) throws java.io.IOException {
	}
	void read(java.io.DataInput input) throws java.io.IOException {
	}
	public byte getType() {
		return 0;
	}
	public Tag copy() {
		return null;
	}
	// the list elements' types: a compound keeps plain values for the rest
	static Tag newTag(byte type, String name) throws java.io.IOException {
		// Types 0, 1, 3, 6, 7 and 11 throw here, whereas the public class builds tags for them.
		switch (type) {
		case 2: return new ShortTag(name);
		case 4: return new LongTag(name);
		case 5: return new NBTTagFloat(name);
		case 8: return new NBTTagString(name);
		case 9: return new NBTTagList(name);
		case 10: return new NBTTagCompound(name);
		default: throw new java.io.IOException("NBT type " + type);
		}
	}
}
