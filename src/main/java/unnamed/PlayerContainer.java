package unnamed;

public class PlayerContainer extends Biome {
   public PlayerContainer(int id) {
      super(id);
      this.spawnList.clear();
      this.topBlock = (byte)Block.SandBlock.id;
      this.fillerBlock = (byte)Block.SandBlock.id;
      this.decorator.treesPerChunk = -999;
      this.decorator.deadBushPerChunk = 0;
      this.decorator.reedsPerChunk = 0;
      this.decorator.cactiPerChunk = 0;
   }
}
