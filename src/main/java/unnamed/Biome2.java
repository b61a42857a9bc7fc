/*
 * A biome with BiomeCreature as its only spawn entry, EndStoneBlock as both top and filler block,
 * BiomeDecorator2 as its decorator and a grass colour modifier of 0.
 */
package unnamed;

public class Biome2 extends Biome {
   public Biome2(int id) {
      super(id);
      this.monsterSpawns.clear();
      this.creatureSpawns.clear();
      this.waterCreatureSpawns.clear();
      this.extraSpawns.clear();
      this.monsterSpawns.add(new SpawnEntry(BiomeCreature.class, 10, 4, 4));
      this.topBlock = (byte)Block.EndStoneBlock.id;
      this.fillerBlock = (byte)Block.EndStoneBlock.id;
      this.decorator = new BiomeDecorator2(this);
   }

   @Override
   public int getGrassColorModifier(float temperature) {
      return 0;
   }
}
