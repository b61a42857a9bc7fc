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
}
