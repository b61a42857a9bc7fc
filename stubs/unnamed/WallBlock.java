// Stand-in for the cobblestone wall, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class WallBlock extends Block {
}
