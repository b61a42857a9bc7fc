/*
 * Shows a piece of an item's icon as a small textured particle. The constructors take the icon
 * index at damage 0, a white colour, a gravity value and half the inherited scale, and optionally
 * add a velocity. renderParticle draws a quarter-tile region of that icon on a quad, placed at the
 * position interpolated for the frame.
 */
package unnamed;

public class TerrainParticle extends Particle2 {
   public TerrainParticle(World world, double x, double y, double z, Item item) {
      super(world, x, y, z, 0.0D, 0.0D, 0.0D);
      this.setTextureIndex(item.getIconFromDamage(0));
      this.green = this.blue = 1.0F;
      this.red = 1.0F;
      this.gravity = Block.SnowLayerBlock.lightOpacityFactor;
      // Half the inherited scale, so the quad in renderParticle is half as wide.
      this.particleScale /= 2.0F;
   }

   public TerrainParticle(World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, Item item) {
      this(world, x, y, z, item);
      // The parent's starting motion drops to a tenth before the given velocity is added.
      this.motionX *= 0.10000000149011612D;
      this.motionY *= 0.10000000149011612D;
      this.motionZ *= 0.10000000149011612D;
      this.motionX += velocityX;
      this.motionY += velocityY;
      this.motionZ += velocityZ;
   }

   @Override
   public int getRenderType() {
      return 2;
   }

   @Override
   public void renderParticle(Tessellator batch, float partialTicks, float rotationX, float rotationXZ, float rotationZ, float rotationYZ, float rotationXY) {
      // The atlas is 16 tiles wide: index % 16 gives the column and index / 16 the row, shifted by
      // jitter / 4 of a tile. Index 35 with jitterX 2 gives minU (3 + 0.5) / 16 = 0.21875.
      float minU = ((float)(this.getTextureIndex() % 16) + this.jitterX / 4.0F) / 16.0F;
      // A width just under 1/64 (0.015625), which is a quarter of one tile.
      float maxU = minU + 0.015609375F;
      float minV = ((float)(this.getTextureIndex() / 16) + this.jitterY / 4.0F) / 16.0F;
      float maxV = minV + 0.015609375F;
      float size = 0.1F * this.particleScale;
      // Position is interpolated between the last and current tick by partialTicks and made
      // relative to the camera.
      float renderX = (float)(this.prevPosX + (this.posX - this.prevPosX) * (double)partialTicks - cameraX);
      float renderY = (float)(this.prevPosY + (this.posY - this.prevPosY) * (double)partialTicks - cameraY);
      float renderZ = (float)(this.prevPosZ + (this.posZ - this.prevPosZ) * (double)partialTicks - cameraZ);
      float shade = 1.0F;
      batch.setColorFloatRGB(shade * this.red, shade * this.green, shade * this.blue);
      // Corners are offset by size = 0.1 × scale along the rotation vectors, in the same order as
      // the UV corners they are paired with.
      batch.addVertexWithUV(renderX - rotationX * size - rotationYZ * size, renderY - rotationXZ * size, renderZ - rotationZ * size - rotationXY * size, minU, maxV);
      batch.addVertexWithUV(renderX - rotationX * size + rotationYZ * size, renderY + rotationXZ * size, renderZ - rotationZ * size + rotationXY * size, minU, minV);
      batch.addVertexWithUV(renderX + rotationX * size + rotationYZ * size, renderY + rotationXZ * size, renderZ + rotationZ * size + rotationXY * size, maxU, minV);
      batch.addVertexWithUV(renderX + rotationX * size - rotationYZ * size, renderY - rotationXZ * size, renderZ + rotationZ * size - rotationXY * size, maxU, maxV);
   }
}
