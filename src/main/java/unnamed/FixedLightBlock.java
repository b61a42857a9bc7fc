package unnamed;

public class FixedLightBlock extends Block {

   public FixedLightBlock(int id, int textureOffset) {
      super(id, Material.METAL_PROPS);
      this.textureOffset = textureOffset;
      this.setMaterial(CreativeTab.DEFAULT);
   }

   @Override
   public int getTextureFromSide(int side) {
      return this.textureOffset;
   }
}
