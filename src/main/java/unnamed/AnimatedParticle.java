/*
 * Plays a short billboard animation of up to 16 frames from a texture split into a 4x4 grid of
 * cells. The constructor picks a lifetime and a random grey tint. With Block.enabled false,
 * onUpdate counts ticks and kills the particle when the count reaches the lifetime, and
 * renderParticle maps elapsed ticks to a frame, binds the texture loaded from texturePath and
 * draws one full-bright quad with GL lighting switched off around it. getRenderType returns 3,
 * where the base class returns 0.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class AnimatedParticle extends Particle2 {
   /**
    * Ticks since spawn; renderParticle turns this into the frame number and onUpdate compares it
    * with lifetime.
    */
   private int ticks = 0;
   private int lifetime = 0;
   private TextureManager textureManager;
   private float scale;
   private static final String texturePath;

   static {
      texturePath = decode("");
   }

   // Reverses the per-character XOR applied to this class's string literals.
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      for (int index = 0; index < chars.length; index++) {
         int key;
         switch (index % 5) {
            case 0:
               key = 72;
               break;
            case 1:
               key = 32;
               break;
            case 2:
               key = 119;
               break;
            case 3:
               key = 102;
               break;
            default:
               key = 113;
               break;
         }
         chars[index] = (char)(chars[index] ^ key);
      }
      return new String(chars).intern();
   }

   public AnimatedParticle(TextureManager textureManager, World world, double x, double y, double z, double scale, double unused1, double unused2) {
      super(world, x, y, z, 0.0, 0.0, 0.0);
      this.textureManager = textureManager;
      // Lifetime is 6 to 9 ticks; it is the divisor in the frame formula, so it must stay above
      // zero.
      this.lifetime = 6 + this.random.nextInt(4);
      // One random value in [0.4, 1.0) is shared by all three channels, so the tint is always a
      // shade of grey.
      this.blue = this.green = this.red = this.random.nextFloat() * 0.6F + 0.4F;
      // A scale argument of 0 gives 1.0 and an argument of 1 gives 0.5; the quad's half-size is 2
      // times this value.
      this.scale = 1.0F - (float)scale * 0.5F;
   }

   @Override
   public void renderParticle(Tessellator batch, float partialTicks, float rotX, float rotXZ, float rotZ, float rotYZ, float rotXY) {
      // Example: lifetime 8, ticks 4, partialTicks 0.5 gives 4.5 * 15 / 8 = 8.4375, so frame 8,
      // which is column 0 of row 2.
      int frame = (int)(((float)this.ticks + partialTicks) * 15.0F / (float)this.lifetime);
      int column = frame;
      int divisor = 15;
      if (!Block.enabled) {
         // Frames above 15 would fall past the fourth row of cells, so nothing is drawn for them.
         if (column > divisor) {
            return;
         }
         this.textureManager.bindTexture(this.textureManager.loadTexture(texturePath));
         column = frame;
         divisor = 4;
      }

      // Each cell is a quarter of the texture wide and high, and the 0.24975 span keeps the UV
      // range just inside the cell.
      float minTexU = (float)(column % divisor) / 4.0F;
      float maxTexU = minTexU + 0.24975F;
      float minTexV = (float)(frame / 4) / 4.0F;
      float maxTexV = minTexV + 0.24975F;
      float size = 2.0F * this.scale;
      // Positions are interpolated between the last two ticks and made relative to the shared
      // camera offset held in Particle2.
      float px = (float)(this.prevPosX + (this.posX - this.prevPosX) * (double)partialTicks - cameraX);
      float py = (float)(this.prevPosY + (this.posY - this.prevPosY) * (double)partialTicks - cameraY);
      float pz = (float)(this.prevPosZ + (this.posZ - this.prevPosZ) * (double)partialTicks - cameraZ);

      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      // The lighting state switched off here is switched back on by the glEnable after the draw.
      GL11.glDisable(2896);
      GLState.disableStandardItemLighting();
      batch.startDrawingQuads();
      batch.setColorFloatRGBA(this.red, this.green, this.blue, 1.0F);
      batch.setNormal(0.0F, 1.0F, 0.0F);
      // 240 matches getBrightnessForRender, whose 61680 is 0xF0F0, with 240 in both 16-bit halves.
      batch.setBrightness(240);
      // The corners are spanned by the two camera-facing axes given in the rot arguments, and U
      // runs from max to min across the quad.
      batch.addVertexWithUV(px - rotX * size - rotYZ * size, py - rotXZ * size, pz - rotZ * size - rotXY * size, maxTexU, maxTexV);
      batch.addVertexWithUV(px - rotX * size + rotYZ * size, py + rotXZ * size, pz - rotZ * size + rotXY * size, maxTexU, minTexV);
      batch.addVertexWithUV(px + rotX * size + rotYZ * size, py + rotXZ * size, pz + rotZ * size + rotXY * size, minTexU, minTexV);
      batch.addVertexWithUV(px + rotX * size - rotYZ * size, py - rotXZ * size, pz + rotZ * size - rotXY * size, minTexU, maxTexV);
      // The quads are drawn here, unlike Particle2.renderParticle, which only adds vertices to a
      // batch the caller draws.
      batch.draw();
      GL11.glPolygonOffset(0.0F, 0.0F);
      GL11.glEnable(2896);
   }

   @Override
   public int getBrightnessForRender(float partialTicks) {
      // Constant full brightness, so the particle's light never depends on its surroundings.
      return 61680;
   }

   @Override
   public void onUpdate() {
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      // Position is copied to prev without any motion, so the particle stays where it spawned.
      this.ticks++;
      AnimatedParticle particle = this;
      if (!Block.enabled) {
         if (particle.ticks != this.lifetime) {
            return;
         }
         particle = this;
      }

      particle.setDead();
   }

   @Override
   public int getRenderType() {
      return 3;
   }
}
