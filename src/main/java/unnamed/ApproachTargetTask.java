/*
 * Makes a grounded creature leap at the creature returned by getLastAttacker. shouldExecute stores
 * that target and passes only at a squared distance of 4 to 16, while the owner is on the ground,
 * and on a one-in-five roll. startExecuting sets the launch velocity once, and the task lasts only
 * while the owner is airborne.
 */
package unnamed;

public class ApproachTargetTask extends EntityAIBase {
   LivingCreature owner;
   LivingCreature target;
   float speed;

   public ApproachTargetTask(LivingCreature owner, float speed) {
      this.owner = owner;
      this.speed = speed;
      this.setMutexBits(5);
   }

   @Override
   public boolean shouldExecute() {
      this.target = this.owner.getLastAttacker();
      if(this.target == null) {
         return false;
      } else {
         double distanceSq = this.owner.getDistanceSqToEntity((Entity)this.target);
         return distanceSq < 4.0D?false:(distanceSq > 16.0D?false:(!this.owner.onGround?false:this.owner.getRandom().nextInt(5) == 0));
      }
   }

   @Override
   public boolean shouldContinueExecuting() {
      return !this.owner.onGround;
   }

   @Override
   public void startExecuting() {
      double dx = this.target.posX - this.owner.posX;
      double dz = this.target.posZ - this.owner.posZ;
      float distance = MathHelper.sqrtDouble(dx * dx + dz * dz);
      // Adds 0.4 along the unit direction plus 20% of the current motion; for a target straight
      // east this gives motionX += 0.4 + 0.2 * motionX.
      this.owner.motionX += dx / distance * 0.5D * 0.800000011920929D + this.owner.motionX * 0.20000000298023224D;
      this.owner.motionZ += dz / distance * 0.5D * 0.800000011920929D + this.owner.motionZ * 0.20000000298023224D;
      this.owner.motionY = this.speed;
   }
}
