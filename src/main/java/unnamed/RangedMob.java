/*
 * A small 4-health mob that is hurt each update while wet or standing in a biome warmer than 1.0,
 * and lays snow under its corners where the biome is colder than 0.8. The constructor registers
 * four AI tasks at priorities 1 to 4 and one targeting task that seeks any LivingCreature within
 * 16 blocks. onChanged fires a projectile at a given target, and its name and firing sound come
 * from the string table built once in the static initializer.
 */
package unnamed;

public class RangedMob extends AbstractSoundMob implements ContainerListener2 {

   /**
    * Index 0 is the entity name and index 1 the sound played when firing.
    */
   private static final String[] strings;


   public RangedMob(World world) {
      super(world);
      this.entityName = strings[0];
      this.setSize(0.4F, 1.8F);
      this.getNavigator().setAvoidsWater(true);
      this.aiTasks.addTask(1, new AIFollowTarget(this, 0.25F, 20, 10.0F));
      this.aiTasks.addTask(2, new RandomStrollGoal(this, 0.2F));
      this.aiTasks.addTask(3, new NearestEntityTargetGoal(this, Player.class, 6.0F));
      this.aiTasks.addTask(4, new ParticleEmitter(this));
      this.targetTasks.addTask(1, new NearestAttackableTargetGoal(this, LivingCreature.class, 16.0F, 0, true, false, Defaults.factory));
   }

   @Override
   public boolean isAIEnabled() {
      return true;
   }

   @Override
   public int getMaxHealth() {
      return 4;
   }

   @Override
   public void onLivingUpdate() {
      boolean flag = Block.enabled;
      super.onLivingUpdate();
      boolean wet = this.isWet();
      if(!flag) {
         if(wet) {
            // One point of drowning damage for every update spent wet.
            this.attackEntityFrom(DamageSource.drown, 1);
         }
      }

      if(this.world.getBiome(MathHelper.floorDouble(this.posX), MathHelper.floorDouble(this.posZ)).getTemperature() > 1.0F && !flag) {
         this.attackEntityFrom(DamageSource.onFire, 1);
      }

      int corner = 0;

      // places a snow layer under each of the four body corners where the biome is cold enough
      while(corner < 4) {
         // Corner bits map to offsets of -0.25 or +0.25: corner 0 is (-,-), 1 is (+,-), 2 is
         // (-,+), 3 is (+,+) in x and z.
         int x = MathHelper.floorDouble(this.posX + (double)(corner % 2 * 2 - 1) * 0.25D);
         int y = MathHelper.floorDouble(this.posY);
         int z = MathHelper.floorDouble(this.posZ + (double)(corner / 2 % 2 * 2 - 1) * 0.25D);
         // Snow goes only into air cells (id 0) in biomes colder than 0.8 where the snow block
         // accepts placement.
         if(!flag && this.world.getBlockId(x, y, z) == 0 && this.world.getBiome(x, z).getTemperature() < 0.8F && !flag && Block.SnowBlock.canPlaceBlockAt(this.world, x, y, z) && !flag) {
            this.world.setBlockIdAndNotify(x, y, z, Block.SnowBlock.id);
         }

         ++corner;
         if(flag) {
            break;
         }
      }

   }

   @Override
   protected int getDropItemId() {
      return Item.snowball.itemId;
   }

   @Override
   protected void dropItems(boolean recentlyHit, int lootingLevel) {
      // Drops 0 to 15 snowballs, ignoring whether it was recently hit and the looting level.
      int count = this.random.nextInt(16);

      for(int dropped = 0; dropped < count; ++dropped) {
         this.dropItem(Item.snowball.itemId, 1);
      }

   }

   public void onChanged(LivingCreature target) {
      EntitySmoke projectile = new EntitySmoke(this.world, this);
      double dx = target.posX - this.posX;
      // Aims at the target's eye height lowered by 1.1, measured from the projectile's own start
      // height.
      double dy = target.posY + (double)target.getEyeHeight() - 1.100000023841858D - projectile.posY;
      double dz = target.posZ - this.posZ;
      // Lift grows with horizontal distance: dx 3 and dz 4 give distance 5 and add 1.0 to the
      // vertical aim.
      float arc = MathHelper.sqrtDouble(dx * dx + dz * dz) * 0.2F;
      projectile.setThrowableHeading(dx, dy + (double)arc, dz, 1.6F, 12.0F);
      // Pitch is 1 over a value in 0.8 to 1.2, so roughly 0.83 to 1.25.
      this.playSound(strings[1], 1.0F, 1.0F / (this.getRandom().nextFloat() * 0.4F + 0.8F));
      this.world.spawnEntity(projectile);
   }

   static {
      String[] decoded = new String[2];
      char[] chars = "".toCharArray();
      int index = 0;

      // strings are stored masked with a repeating five-value XOR key
      while (index < chars.length) {
         byte key;
         switch(index % 5) {
         case 0:
            key = 19;
            break;
         case 1:
            key = 54;
            break;
         case 2:
            key = 126;
            break;
         case 3:
            key = 78;
            break;
         default:
            key = 77;
         }

         chars[index] = (char)(chars[index] ^ key);
         ++index;
      }

      // Each unmasked table entry is interned before storing; the second entry is built the same
      // way with the same key cycle.
      decoded[0] = (new String(chars)).intern();
      chars = "".toCharArray();
      index = 0;

      while (index < chars.length) {
         byte key;
         switch(index % 5) {
         case 0:
            key = 19;
            break;
         case 1:
            key = 54;
            break;
         case 2:
            key = 126;
            break;
         case 3:
            key = 78;
            break;
         default:
            key = 77;
         }

         chars[index] = (char)(chars[index] ^ key);
         ++index;
      }

      decoded[1] = (new String(chars)).intern();
      strings = decoded;
   }

}
