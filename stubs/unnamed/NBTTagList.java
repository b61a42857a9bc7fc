// Stand-in for the NBT list tag, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class NBTTagList extends Tag {
	private java.util.List tagList = new java.util.ArrayList();
	public NBTTagList() {
	}
	public NBTTagList(String name) {
		super(name);
	}
	public void appendTag(Tag tag) {
		this.tagList.add(tag);
	}
	public Tag tagAt(int index) {
		return (Tag)this.tagList.get(index);
	}
	public int tagCount() {
		return this.tagList.size();
	}
	public Tag copy() {
		NBTTagList copy = new NBTTagList(this.getName());
		for (int i = 0; i < this.tagList.size(); ++i) {
			copy.tagList.add(((Tag)this.tagList.get(i)).copy());
		}
		return copy;
	}
	public boolean equals(Object other) {
		// Compares only the elements; the game's list also compares its name.
		return other instanceof NBTTagList && this.tagList.equals(((NBTTagList)other).tagList);
	}
	public int hashCode() {
		return this.tagList.hashCode();
	}
	void write(java.io.DataOutput output) throws java.io.IOException {
		output.writeByte(this.tagList.isEmpty() ? 1 : this.tagAt(0).getType());
		output.writeInt(this.tagList.size());
		for (int i = 0; i < this.tagList.size(); ++i) {
			this.tagAt(i).write(output);
		}
	}
	void read(java.io.DataInput input) throws java.io.IOException {
		byte type = input.readByte();
		int count = input.readInt();
		this.tagList = new java.util.ArrayList();
		for (int i = 0; i < count; ++i) {
			Tag tag = Tag.newTag(type, "");
			tag.read(input);
			this.tagList.add(tag);
		}
	}
	public byte getType() {
		return 9;
	}
}
