// Stand-in for a block position in a world for dispensing, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BlockSource {
}
