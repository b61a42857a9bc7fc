package unnamed;

public class ThinLayerBlock extends Block {

   public ThinLayerBlock(int id, int texture) {
      super(id, texture, BlockProperties.BRICK_PROPS);
      this.setMaterial(SoundGroup.DEFAULT);
   }

   @Override
   public AxisAlignedBox getBoundingBox(World world, int x, int y, int z) {
      float inset = 0.125F;
      return AxisAlignedBox.obtainPooled().create(x, y, z, x + 1, (float)(y + 1) - inset, z + 1);
   }

   @Override
   public void slowEntity(World world, int x, int y, int z, Entity2 entity) {
      entity.motionX *= 0.4D;
      entity.motionZ *= 0.4D;
   }
}
