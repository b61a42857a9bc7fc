// Stand-in for the cactus, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SpikyPlantBlock extends Block {
}
