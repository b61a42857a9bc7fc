// Stand-in for the NBT tag base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class Tag {
}
