/*
 * Decorates a chunk by generating ores first. With Block.enabled false, it then has a one-in-five
 * chance of placing a CanopyFeature at a random column in the chunk area. Finally it spawns a
 * BossMob at x 0, y 128, z 0 with a random yaw, but only for the chunk whose chunkX and chunkZ are
 * both 0.
 */
package unnamed;

public class BiomeDecorator2 extends BiomeDecorator {
   protected Feature grassFeature = new CanopyFeature(Block.EndStoneBlock.id);

   public BiomeDecorator2(Biome biome) {
      super(biome);
   }

   @Override
   protected void generateDecorations() {
      boolean enabled = Block.enabled;
      this.generateOres();
      // The random draw happens on every call, even in chunks that get no feature, so later random
      // draws do not depend on the outcome.
      int state = this.random.nextInt(5);
      if (!enabled) {
         if (state == 0) {
            // The value getBlockIdAt returns for the column is passed to the feature as its y.
            int px = this.chunkX + this.random.nextInt(16) + 8;
            int pz = this.chunkZ + this.random.nextInt(16) + 8;
            int py = this.world.getBlockIdAt(px, pz);
            this.grassFeature.generate(this.world, this.random, px, py, pz);
         }

         state = this.chunkX;
      }

      if (!enabled) {
         if (state != 0) {
            return;
         }

         state = this.chunkZ;
      }

      // Only the chunk at the world origin receives the spawned entity.
      if (state == 0) {
         BossMob entity = new BossMob(this.world);
         entity.setLocationAndAngles(0.0, 128.0, 0.0, this.random.nextFloat() * 360.0F, 0.0F);
         this.world.spawnEntity(entity);
      }
   }
}
