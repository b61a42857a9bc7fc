package unnamed;

public class FixedLightBlock extends Block {

   public FixedLightBlock(int id, int textureOffset) {
      super(id, BlockProperties.METAL_PROPS);
      this.textureOffset = textureOffset;
      this.setMaterial(SoundGroup.DEFAULT);
   }

   @Override
   public int getTextureForSide(int side) {
      return this.textureOffset;
   }
}
