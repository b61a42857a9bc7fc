/*
 * A tiny white particle that starts with a random upward speed and then falls under gravity with
 * 2% drag per axis each update. It is removed when its lifetime runs out, at random on touching
 * the ground, or once it sinks below the surface level of a liquid or solid cell it is in.
 */
package unnamed;

public class DripParticle extends Particle2 {

   public DripParticle(World world, double x, double y, double z) {
      super(world, x, y, z, 0.0D, 0.0D, 0.0D);
      this.motionX *= 0.30000001192092896D;
      // Upward speed is random in the range 0.1 to just under 0.3.
      this.motionY = (double)((float)Math.random() * 0.2F + 0.1F);
      this.motionZ *= 0.30000001192092896D;
      this.red = 1.0F;
      this.green = 1.0F;
      this.blue = 1.0F;
      // Picks one of four neighbouring texture indices, 19 to 22.
      this.setTextureIndex(19 + this.random.nextInt(4));
      this.setSize(0.01F, 0.01F);
      this.gravity = 0.06F;
      // Lifetime is 8 divided by a value in 0.2 to 1.0, so between 8 and 40 updates; a random of
      // 0.3 gives 8 / 0.44, truncated to 18.
      this.maxAge = (int)(8.0D / (Math.random() * 0.8D + 0.2D));
   }

   @Override
   public void onUpdate() {
      boolean flag = Block.enabled;
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      this.motionY -= (double)this.gravity;
      this.moveEntity(this.motionX, this.motionY, this.motionZ);
      this.motionX *= 0.9800000190734863D;
      this.motionY *= 0.9800000190734863D;
      this.motionZ *= 0.9800000190734863D;
      // Post-decrement, so the death check sees the age before this update's decrement.
      int previousAge = this.maxAge--;
      if(!flag) {
         if(previousAge <= 0) {
            this.setDead();
         }

         if(this.onGround && !flag) {
            // Half of grounded drops are removed; the survivors keep sliding with horizontal speed
            // cut to 70%.
            if(Math.random() < 0.5D) {
               this.setDead();
            }

            this.motionX *= 0.699999988079071D;
            this.motionZ *= 0.699999988079071D;
         }
      }

      Material material = this.world.getTileState(MathHelper.floorDouble(this.posX), MathHelper.floorDouble(this.posY), MathHelper.floorDouble(this.posZ));
      // The same variable first marks whether the cell is liquid or solid, then holds the y just
      // above the cell.
      int surface = material.isLiquid() ? 1 : 0;
      if(!flag) {
         if(surface == 0) {
            surface = material.isSolid() ? 1 : 0;
            if(!flag) {
               if(surface == 0) {
                  // A cell that is neither liquid nor solid ends the update without the sink
                  // check.
                  return;
               }

               surface = MathHelper.floorDouble(this.posY) + 1;
            }
         } else {
            surface = MathHelper.floorDouble(this.posY) + 1;
         }
      }

      // the drop dies once it sinks below the fluid or block surface
      double level = (double)surface - FluidBlock.getHeightPercent(this.world.getBlockMetadata(MathHelper.floorDouble(this.posX), MathHelper.floorDouble(this.posY), MathHelper.floorDouble(this.posZ)));
      if(!flag) {
         if(this.posY < level) {
            this.setDead();
         }
      }

   }
}
