// Stand-in for the tile entity drawn by EnchantmentGlintRenderer, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class GlintTileEntity extends TileEntity {
}
