/*
 * Runs a timed task in which the creature works on the block at blockX, blockY, blockZ for up to
 * 240 ticks, reporting progress stages through world.setTileStates and then clearing the block. It
 * starts only when the parent allows it, the game rule named by lookupName is true and the block
 * is not solid. startExecuting zeroes the counter, updateTask advances it each tick, and resetTask
 * sends -1 as the stage when the task stops.
 */
package unnamed;

public class TimedBehavior extends EntityAIBase {

   /**
    * Counts updateTask calls since startExecuting.
    */
   private int ticks;
   /**
    * Starting at -1 means the first stage computed after construction always differs and is sent.
    */
   private int lastStage = -1;
   private static final String lookupName;

   static {
      // the key name is stored XOR-encoded and decoded once at class load
      char[] chars = "".toCharArray();
      int index = 0;
      while (index < chars.length) {
         int key;
         switch(index % 5) {
         case 0:
            key = 82;
            break;
         case 1:
            key = 40;
            break;
         case 2:
            key = 74;
            break;
         case 3:
            key = 105;
            break;
         default:
            key = 63;
         }

         chars[index] = (char)(chars[index] ^ key);
         ++index;
      }

      // The decoded name is interned and passed to getBoolean as a game-rule key.
      lookupName = new String(chars).intern();
   }

   public TimedBehavior(LivingCreature creature) {
      super(creature);
   }

   @Override
   public boolean shouldExecute() {
      return super.shouldExecute() && this.entity.world.getWorldInfo2().getGameRules().getBoolean(lookupName) && !this.block.isSolidAt(this.entity.world, this.blockX, this.blockY, this.blockZ);
   }

   @Override
   public void startExecuting() {
      super.startExecuting();
      this.ticks = 0;
   }

   @Override
   public boolean shouldContinueExecuting() {
      double dist = this.entity.getDistance((double)this.blockX, (double)this.blockY, (double)this.blockZ);
      // The task keeps running while ticks stay at or below 240, the block stays non-solid and the
      // creature is closer than 4 to it.
      return this.ticks <= 240 && !this.block.isSolidAt(this.entity.world, this.blockX, this.blockY, this.blockZ) && dist < 4.0D;
   }

   @Override
   public void resetTask() {
      super.resetTask();
      this.entity.world.setTileStates(this.entity.entityId, this.blockX, this.blockY, this.blockZ, -1);
   }

   @Override
   public void updateTask() {
      boolean enabled = Block.enabled;
      super.updateTask();
      // nextInt(20) gives a 1 in 20 chance each tick of playing effect 1010; the same variable
      // then holds the stage.
      int stage = this.entity.getRandom().nextInt(20);
      if(!enabled) {
         if(stage == 0) {
            this.entity.world.playAuxSFXAtEntity(1010, this.blockX, this.blockY, this.blockZ, 0);
         }

         ++this.ticks;
         // The stage scales ticks to 0 through 10: 24 ticks give 1, 120 give 5, 240 give 10.
         stage = (int)((float)this.ticks / 240.0F * 10.0F);
      }

      int current = stage;
      int expected = this.lastStage;
      if(!enabled) {
         // The stage is sent only when it changes, not on every tick.
         if(current != expected) {
            this.entity.world.setTileStates(this.entity.entityId, this.blockX, this.blockY, this.blockZ, stage);
            this.lastStage = stage;
         }

         current = this.ticks;
         expected = 240;
      }

      if(!enabled) {
         // Only the tick on which the counter equals exactly 240 can go on to clear the block.
         if(current != expected) {
            return;
         }

         current = this.entity.world.spawnRadius;
         if(enabled) {
            this.entity.world.playAuxSFXAtEntity(1012, this.blockX, this.blockY, this.blockZ, 0);
            this.entity.world.playAuxSFXAtEntity(2001, this.blockX, this.blockY, this.blockZ, this.block.id);
            return;
         }

         expected = 3;
      }

      // The block is also cleared only when world.spawnRadius equals 3; otherwise the 240th tick
      // passes with no change.
      if(current != expected) {
         return;
      }

      // Setting id 0 removes the block, after which the two effects are played, the second given
      // the block's id.
      this.entity.world.setBlockIdAndNotify(this.blockX, this.blockY, this.blockZ, 0);
      this.entity.world.playAuxSFXAtEntity(1012, this.blockX, this.blockY, this.blockZ, 0);
      this.entity.world.playAuxSFXAtEntity(2001, this.blockX, this.blockY, this.blockZ, this.block.id);
   }
}
