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
   public boolean shouldContinue() {
      return !this.sprinting?false:(this.timer <= 0?false:super.shouldContinue());
   }

   @Override
   public void start() {
      this.timer = 20;
      this.block.setActive(this.entity.world, this.blockX, this.blockY, this.blockZ, true);
   }

   @Override
   public void stop() {
      if(this.sprinting) {
         this.block.setActive(this.entity.world, this.blockX, this.blockY, this.blockZ, false);
      }
   }

   @Override
   public void tick() {
      --this.timer;
      super.tick();
   }
}
