/*
 * Sets the tree, flower and tall-grass counts to -100, both mushroom counts to 1 and the top block
 * to mycelium. It then clears every spawn list, so MushroomCow is the only spawn entry.
 */
package unnamed;

public class MobSpawnSettings extends Biome {
    public MobSpawnSettings(int i) {
        super(i);
        decorator.treeCount = -100;
        decorator.flowerCount = -100;
        decorator.tallGrassCount = -100;
        decorator.mushroomCount = 1;
        decorator.bigMushroomCount = 1;
        topBlock = (byte)Block.MyceliumBlock.id;
        monsterSpawns.clear();
        creatureSpawns.clear();
        waterCreatureSpawns.clear();
        creatureSpawns.add(new SpawnEntry(MushroomCow.class, 8, 4, 8));
    }
}
