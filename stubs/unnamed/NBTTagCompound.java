// Stand-in for the NBT compound tag, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class NBTTagCompound {
}
