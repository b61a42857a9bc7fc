// Stand-in for the NBT list tag, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class NBTTagList {
}
