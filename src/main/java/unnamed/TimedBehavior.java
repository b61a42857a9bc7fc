package unnamed;

public class TimedBehavior extends EntityAIBase {

   private int ticks;
   private int lastStage = -1;
   private static final String lookupName;

   static {
      // the key name is stored XOR-encoded and decoded once at class load
      char[] chars = "".toCharArray();
      int index = 0;
      do {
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
      } while(index < chars.length);

      lookupName = new String(chars).intern();
   }

   public TimedBehavior(LivingCreature creature) {
      super(creature);
   }

   @Override
   public boolean canStart() {
      return super.canStart() && this.creature.world.getRules().hasRule(lookupName) && !this.block.isSolidAt(this.creature.world, this.x, this.y, this.z);
   }

   @Override
   public void reset() {
      super.reset();
      this.ticks = 0;
   }

   @Override
   public boolean canContinue() {
      double dist = this.creature.distanceTo((double)this.x, (double)this.y, (double)this.z);
      return this.ticks <= 240 && !this.block.isSolidAt(this.creature.world, this.x, this.y, this.z) && dist < 4.0D;
   }

   @Override
   public void stop() {
      super.stop();
      this.creature.world.sendBlockBreakProgress(this.creature.entityId, this.x, this.y, this.z, -1);
   }

   @Override
   public void tick() {
      boolean enabled = Block.enabled;
      super.tick();
      int stage = this.creature.getRandom().nextInt(20);
      if(!enabled) {
         if(stage == 0) {
            this.creature.world.playEvent(1010, this.x, this.y, this.z, 0);
         }

         ++this.ticks;
         stage = (int)((float)this.ticks / 240.0F * 10.0F);
      }

      int current = stage;
      int expected = this.lastStage;
      if(!enabled) {
         if(current != expected) {
            this.creature.world.sendBlockBreakProgress(this.creature.entityId, this.x, this.y, this.z, stage);
            this.lastStage = stage;
         }

         current = this.ticks;
         expected = 240;
      }

      if(!enabled) {
         if(current != expected) {
            return;
         }

         current = this.creature.world.difficulty;
         if(enabled) {
            this.creature.world.playEvent(1012, this.x, this.y, this.z, 0);
            this.creature.world.playEvent(2001, this.x, this.y, this.z, this.block.id);
            return;
         }

         expected = 3;
      }

      if(current != expected) {
         return;
      }

      this.creature.world.setBlock(this.x, this.y, this.z, 0);
      this.creature.world.playEvent(1012, this.x, this.y, this.z, 0);
      this.creature.world.playEvent(2001, this.x, this.y, this.z, this.block.id);
   }
}
