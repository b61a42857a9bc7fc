// Stand-in for the NBT string tag, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class NBTTagString extends Tag {
	public String data;
	public NBTTagString(String name) {
		super(name);
	}
	void write(java.io.DataOutput output) throws java.io.IOException {
		// Null writes as empty; the game's tag throws.
		output.writeUTF(this.data == null ? "" : this.data);
	}
	void read(java.io.DataInput input) throws java.io.IOException {
		this.data = input.readUTF();
	}
	public byte getType() {
		return 8;
	}
}
