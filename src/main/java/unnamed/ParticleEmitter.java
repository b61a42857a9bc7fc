package unnamed;

/**
 * Makes its owner gaze in a random horizontal direction for a short random time, as an AI task
 * with mutex bits 3.
 */
public class ParticleEmitter extends EntityAIBase {
   private LivingCreature owner;
   private double dirX;
   private double dirZ;
   private int timer = 0;

   public ParticleEmitter(LivingCreature owner) {
      this.owner = owner;
      this.setMutexBits(3);
   }

   @Override
   public boolean shouldExecute() {
      // With Block.enabled false, the task starts on a given check only when nextFloat falls below
      // 0.02, about one check in fifty.
      float chance = this.owner.getRandom().nextFloat();
      int cmp = chance < 0.02F?-1:(chance == 0.02F?0:1);
      if(!Block.enabled) {
         cmp = cmp < 0?1:0;
      }

      return (cmp & 1) != 0;
   }

   @Override
   public boolean shouldContinueExecuting() {
      int remaining = this.timer;
      if(!Block.enabled) {
         // Running continues while the timer has not gone below 0.
         remaining = remaining >= 0?1:0;
      }

      return (remaining & 1) != 0;
   }

   @Override
   public void startExecuting() {
      // A random angle in [0, 2π) gives a unit direction on the x-z plane, and the timer is set to
      // 20 to 39.
      double angle = 6.283185307179586D * this.owner.getRandom().nextDouble();
      this.dirX = Math.cos(angle);
      this.dirZ = Math.sin(angle);
      this.timer = 20 + this.owner.getRandom().nextInt(20);
   }

   @Override
   public void updateTask() {
      --this.timer;
      // The look target is one block from the owner along that direction at eye height, so the
      // gaze stays level.
      this.owner.getMoveHelper().setLookAt(this.owner.posX + this.dirX, this.owner.posY + this.owner.getEyeHeight(), this.owner.posZ + this.dirZ, 10.0F, this.owner.getVerticalFaceSpeed());
   }
}
