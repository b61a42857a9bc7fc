// Stand-in for the NBT float tag, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class NBTTagFloat extends Tag {
	public float data;
	public NBTTagFloat(String name) {
			super(name);
		}
	public NBTTagFloat(String name, float data) {
			super(name);
			this.data = data;
		}
	public NBTTagFloat() {
		}
	void write(java.io.DataOutput output) throws java.io.IOException {
		output.writeFloat(this.data);
	}
	void read(java.io.DataInput input) throws java.io.IOException {
		this.data = input.readFloat();
	}
	public byte getType() {
		return 5;
	}
}
