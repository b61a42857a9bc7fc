// Stand-in for the NBT short tag, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ShortTag extends Tag {
	public short value;
	public ShortTag(String name) {
		super(name);
	}
	void write(java.io.DataOutput output) throws java.io.IOException {
		output.writeShort(this.value);
	}
	void read(java.io.DataInput input) throws java.io.IOException {
		this.value = input.readShort();
	}
	public byte getType() {
		return 2;
	}
}
