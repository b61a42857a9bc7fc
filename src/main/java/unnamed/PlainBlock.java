/*
 * Block with ground material for a given id and texture index that passes CreativeTab.BUILDING to
 * setSoundGroup.
 */
package unnamed;

public class PlainBlock extends Block {

	protected PlainBlock(int id, int textureIndex) {
		super(id, textureIndex, Material.GROUND);
		this.setSoundGroup(CreativeTab.BUILDING);
	}
}
