package unnamed;

public class MobSpawnSettings extends Biome {
    public MobSpawnSettings(int i) {
        super(i);
        decorator.treesPerChunk = -100;
        decorator.flowersPerChunk = -100;
        decorator.grassPerChunk = -100;
        decorator.mushroomsPerChunk = 1;
        decorator.bigMushroomsPerChunk = 1;
        topBlock = (byte)Block.MyceliumBlock.id;
        monsterSpawns.clear();
        creatureSpawns.clear();
        waterCreatureSpawns.clear();
        creatureSpawns.add(new SpawnEntry(MushroomCow.class, 8, 4, 8));
    }
}
