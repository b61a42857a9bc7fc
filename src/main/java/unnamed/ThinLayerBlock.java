/*
 * A SAND-material block whose collision box stops 0.125 below the top of its cell, and which slows
 * any entity that touches it.
 */
package unnamed;

public class ThinLayerBlock extends Block {

   public ThinLayerBlock(int id, int texture) {
      super(id, texture, Material.SAND);
      this.setSoundGroup(CreativeTab.BUILDING);
   }

   @Override
   public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) {
      // For a block at y = 10, the box spans y 10 to 10.875.
      float inset = 0.125F;
      return AxisAlignedBB.obtainPooled().create(x, y, z, x + 1, (float)(y + 1) - inset, z + 1);
   }

   @Override
   public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity) {
      // Only horizontal motion is scaled, to 40 percent on each call; motionY is left untouched.
      entity.motionX *= 0.4D;
      entity.motionZ *= 0.4D;
   }
}
