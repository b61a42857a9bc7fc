// Stand-in for the NBT float tag, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class NBTTagFloat extends Tag {
}
