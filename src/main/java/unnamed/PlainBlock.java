package unnamed;

public class PlainBlock extends Block {

	protected PlainBlock(int id, int textureIndex) {
		super(id, textureIndex, BlockProperties.GRASS_PROPS);
		this.setMaterial(SoundGroup.standard);
	}
}
