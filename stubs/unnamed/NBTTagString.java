// Stand-in for the NBT string tag, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class NBTTagString extends Tag {
	public String data;
}
