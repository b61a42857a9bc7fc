/*
 * Sets up a biome with no creature spawns, sand as both top and filler block, and decorator counts
 * that suppress trees, dead bushes, reeds and cacti.
 */
package unnamed;

public class PlayerContainer extends Biome {
   public PlayerContainer(int id) {
      super(id);
      this.creatureSpawns.clear();
      this.topBlock = (byte)Block.SandBlock.id;
      this.fillerBlock = (byte)Block.SandBlock.id;
      this.decorator.treeCount = -999;
      this.decorator.deadBushCount = 0;
      this.decorator.reedCount = 0;
      this.decorator.cactusCount = 0;
   }
}
