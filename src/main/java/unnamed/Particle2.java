/*
 * A base particle entity with colour, alpha, scale, gravity and a random lifetime. With
 * Block.enabled false, onUpdate ages the particle, applies gravity and drag, moves it and adds
 * extra friction on the ground. renderParticle adds one camera-facing quad, textured from a cell
 * of a 16x16 grid, to a batch the caller starts and draws. The static camera fields are subtracted
 * from interpolated positions, so they must be set before rendering. The NBT methods store
 * nothing.
 */
package unnamed;

public class Particle2 extends Entity {
   /**
    * A cell in a 16x16 grid: for example, 35 gives column 3 (35 % 16) and row 2 (35 / 16).
    */
   private int textureIndex;
   /**
    * Set to a random value in [0, 3) in the constructor; nothing in this class reads it
    * afterwards.
    */
   protected float jitterX;
   protected float jitterY;
   protected int age = 0;
   protected int maxAge = 0;
   protected float particleScale;
   /**
    * Each tick, onUpdate subtracts 0.04 times this value from motionY; this class never sets it,
    * so it stays at 0 unless a subclass changes it.
    */
   protected float gravity;
   protected float red;
   protected float green;
   protected float blue;
   protected float alpha = 1.0F;
   /**
    * Shared by all particles; renderParticle subtracts these values so that vertices are relative
    * to the camera.
    */
   public static double cameraX;
   public static double cameraY;
   public static double cameraZ;
   /**
    * Separator text for toString, which uses the entries in the order 2, 1, 0.
    */
   private static final String[] toStringParts;

   static {
      String[] parts = new String[3];
      parts[0] = decode("");
      parts[1] = decode("");
      parts[2] = decode("");
      toStringParts = parts;
   }

   // Reverses the per-character XOR applied to this class's string literals.
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      for (int index = 0; index < chars.length; index++) {
         int key;
         switch (index % 5) {
            case 0:
               key = 99;
               break;
            case 1:
               key = 67;
               break;
            case 2:
               key = 17;
               break;
            case 3:
               key = 17;
               break;
            default:
               key = 59;
               break;
         }
         chars[index] = (char)(chars[index] ^ key);
      }
      return new String(chars).intern();
   }

   protected Particle2(World world, double x, double y, double z) {
      super(world);
      this.setSize(0.2F, 0.2F);
      this.yOffset = this.height / 2.0F;
      this.setPosition(x, y, z);
      this.lastTickPosX = x;
      this.lastTickPosY = y;
      this.lastTickPosZ = z;
      this.blue = 1.0F;
      this.green = 1.0F;
      this.red = 1.0F;
      this.jitterX = this.random.nextFloat() * 3.0F;
      this.jitterY = this.random.nextFloat() * 3.0F;
      // The scale falls in [1.0, 2.0), so the render half-size is 0.1 to 0.2.
      this.particleScale = (this.random.nextFloat() * 0.5F + 0.5F) * 2.0F;
      // The denominator lies in [0.1, 1.0), so maxAge runs from 40 down to 4; for example, a draw
      // of 0.5 gives 4 / 0.55 = 7.27, which becomes 7.
      this.maxAge = (int)(4.0F / (this.random.nextFloat() * 0.9F + 0.1F));
      this.age = 0;
   }

   public Particle2(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
      this(world, x, y, z);
      // Each axis gets a random nudge in [-0.4, 0.4) on top of the given velocity.
      this.motionX = motionX + (float)(Math.random() * 2.0 - 1.0) * 0.4F;
      this.motionY = motionY + (float)(Math.random() * 2.0 - 1.0) * 0.4F;
      this.motionZ = motionZ + (float)(Math.random() * 2.0 - 1.0) * 0.4F;
      // Speed is in [0.15, 0.45).
      float speed = (float)(Math.random() + Math.random() + 1.0) * 0.15F;
      float length = MathHelper.sqrtDouble(this.motionX * this.motionX + this.motionY * this.motionY + this.motionZ * this.motionZ);
      // The direction is normalised and rescaled to speed times 0.4, and Y gets 0.1 more, so speed
      // 0.3 gives a magnitude of 0.12 plus the upward 0.1.
      this.motionX = this.motionX / length * speed * 0.4000000059604645;
      this.motionY = this.motionY / length * speed * 0.4000000059604645 + 0.10000000149011612;
      this.motionZ = this.motionZ / length * speed * 0.4000000059604645;
   }

   public Particle2 scaleVelocity(float factor) {
      this.motionX *= (double)factor;
      // The 0.1 upward bias is removed before scaling and added back afterwards: for example,
      // motionY 0.2 with factor 0.5 becomes 0.15.
      this.motionY = (this.motionY - 0.10000000149011612) * (double)factor + 0.10000000149011612;
      this.motionZ *= (double)factor;
      return this;
   }

   public Particle2 scaleSize(float factor) {
      // The bounding box is recomputed from 0.2 each time, but particleScale multiplies
      // cumulatively, so two calls with 2 give a box of 0.4 and a scale four times larger.
      this.setSize(0.2F * factor, 0.2F * factor);
      this.particleScale *= factor;
      return this;
   }

   public void setColor(float r, float g, float b) {
      this.red = r;
      this.green = g;
      this.blue = b;
   }

   public void setAlpha(float a) {
      this.alpha = a;
   }

   public float getRed() {
      return this.red;
   }

   public float getGreen() {
      return this.green;
   }

   public float getBlue() {
      return this.blue;
   }

   @Override
   protected boolean canTriggerWalking() {
      return false;
   }

   @Override
   protected void entityInit() {
   }

   @Override
   public void onUpdate() {
      boolean enabled = Block.enabled;
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      // The age before the increment is compared, so the particle still moves on the tick it is
      // marked dead.
      int state = this.age++;
      if (!enabled) {
         if (state >= this.maxAge) {
            this.setDead();
         }
         // Gravity is applied first, then the move, then a 0.98 drag on every axis.
         this.motionY -= 0.04 * (double)this.gravity;
         this.moveEntity(this.motionX, this.motionY, this.motionZ);
         this.motionX *= 0.9800000190734863;
         this.motionY *= 0.9800000190734863;
         this.motionZ *= 0.9800000190734863;
         if (enabled) {
            this.motionZ *= 0.699999988079071;
            return;
         }
         // On the ground, horizontal motion is also multiplied by 0.7, for a combined 0.686 per
         // tick.
         state = this.onGround ? 1 : 0;
      }
      if (state == 0) {
         return;
      }
      this.motionX *= 0.699999988079071;
      this.motionZ *= 0.699999988079071;
   }

   public void renderParticle(Tessellator batch, float partialTicks, float rotX, float rotXZ, float rotZ, float rotYZ, float rotXY) {
      // 0.0624375 is just under 1/16, which keeps UVs inside the chosen cell.
      float minTexU = (float)(this.textureIndex % 16) / 16.0F;
      float maxTexU = minTexU + 0.0624375F;
      float minTexV = (float)(this.textureIndex / 16) / 16.0F;
      float maxTexV = minTexV + 0.0624375F;
      // The half-size of the quad in world units.
      float size = 0.1F * this.particleScale;
      float px = (float)(this.prevPosX + (this.posX - this.prevPosX) * (double)partialTicks - cameraX);
      float py = (float)(this.prevPosY + (this.posY - this.prevPosY) * (double)partialTicks - cameraY);
      float pz = (float)(this.prevPosZ + (this.posZ - this.prevPosZ) * (double)partialTicks - cameraZ);
      float brightness = 1.0F;
      batch.setColorFloatRGBA(this.red * brightness, this.green * brightness, this.blue * brightness, this.alpha);
      // There is no start or draw call here: the vertices join whatever batch the caller has open.
      batch.addVertexWithUV(px - rotX * size - rotYZ * size, py - rotXZ * size, pz - rotZ * size - rotXY * size, maxTexU, maxTexV);
      batch.addVertexWithUV(px - rotX * size + rotYZ * size, py + rotXZ * size, pz - rotZ * size + rotXY * size, maxTexU, minTexV);
      batch.addVertexWithUV(px + rotX * size + rotYZ * size, py + rotXZ * size, pz + rotZ * size + rotXY * size, minTexU, minTexV);
      batch.addVertexWithUV(px + rotX * size - rotYZ * size, py - rotXZ * size, pz + rotZ * size - rotXY * size, minTexU, maxTexV);
   }

   public int getRenderType() {
      return 0;
   }

   @Override
   public void readEntityFromNBT(NBTTagCompound nbttagcompound) {
   }

   @Override
   public void writeEntityToNBT(NBTTagCompound nbttagcompound) {
   }

   public void setTextureIndex(int index) {
      this.textureIndex = index;
   }

   public int getTextureIndex() {
      return this.textureIndex;
   }

   @Override
   public boolean canAttackWithItem() {
      return false;
   }

   @Override
   public String toString() {
      // Layout: the class name, a separator, x y z, a separator, r g b alpha, a separator, then
      // age; the empty strings join the numbers with nothing between them.
      return this.getClass().getSimpleName() + toStringParts[2] + this.posX + "" + this.posY + "" + this.posZ + toStringParts[1] + this.red + ""
              + this.green + "" + this.blue + "" + this.alpha + toStringParts[0] + this.age;
   }
}
