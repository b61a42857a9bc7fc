// Stand-in for the NBT short tag, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ShortTag extends Tag {
	public short value;
}
