/*
 * Switches the inherited block at blockX, blockY, blockZ active when the task starts and counts a
 * 20-update timer down on each update. When sprinting is true, the task continues until the timer
 * runs out or the superclass stops it, and resetTask then switches the block inactive.
 */
package unnamed;

public class ChasingTask extends EntityAIBase {
   boolean sprinting;
   int timer;

   public ChasingTask(LivingCreature entity, boolean sprinting) {
      super(entity);
      this.entity = entity;
      this.sprinting = sprinting;
   }

   @Override
   public boolean shouldContinueExecuting() {
      return !this.sprinting?false:(this.timer <= 0?false:super.shouldContinueExecuting());
   }

   @Override
   public void startExecuting() {
      this.timer = 20;
      this.block.setActive(this.entity.world, this.blockX, this.blockY, this.blockZ, true);
   }

   @Override
   public void resetTask() {
      if(this.sprinting) {
         this.block.setActive(this.entity.world, this.blockX, this.blockY, this.blockZ, false);
      }
   }

   @Override
   public void updateTask() {
      --this.timer;
      super.updateTask();
   }
}
