// Stand-in for the ore block, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class OreBlock extends Block {
}
