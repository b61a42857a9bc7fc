// Stand-in for the obsidian, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class VolcanicBlock extends Block {
	public VolcanicBlock(int id, int textureIndex) {
		super(id, textureIndex, Material.ROCK);
	}
}
