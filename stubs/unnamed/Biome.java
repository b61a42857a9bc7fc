// Stand-in for the biome base, which no file of the tree holds: the members the tree calls and the biome table its layers pick from (the tree's biome classes where it has them); a biome starts with the animals and monsters the tree's biome classes clear or add to.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Biome {
	public static Biome ocean;
	public static Biome plains;
	public static Biome desert;
	public static Biome extremeHills;
	public static Biome forest;
	public static Biome taiga;
	public static Biome swampland;
	public static Biome river;
	public static Biome FROZEN_OCEAN;
	public static Biome frozenRiver;
	public static Biome icePlains;
	public static Biome iceMountains;
	public static Biome mushroomIsland;
	public static Biome mushroomIslandShore;
	public static Biome beach;
	public static Biome desertHills;
	public static Biome forestHills;
	public static Biome taigaHills;
	public static Biome extremeHillsEdge;
	public static Biome jungle;
	public static Biome jungleHills;
	public static Biome primarySource;
	public static Biome secondarySource;
	public static Biome secondarySourceVariant;
	public static Biome overlay;
	public static Biome disturbedSoil;
	public final int biomeId;
	public byte topBlock;
	public byte fillerBlock;
	public float height;
	public float volatility;
	public float temperature;
	public BiomeDecorator decorator;
	protected List monsterSpawns = new ArrayList();
	protected List creatureSpawns = new ArrayList();
	protected List waterCreatureSpawns = new ArrayList();
	protected List extraSpawns = new ArrayList();
	public Biome(int id) {
		this.biomeId = id;
		this.decorator = new BiomeDecorator(this);
		this.topBlock = (byte)Block.GrassBlock.id;
		this.fillerBlock = (byte)Block.DirtBlock.id;
		this.creatureSpawns.add(new SpawnEntry(Pig.class, 10, 4, 4));
		this.creatureSpawns.add(new SpawnEntry(FarmAnimal.class, 8, 4, 4));
		this.creatureSpawns.add(new SpawnEntry(PassiveLivestock.class, 10, 4, 4));
		this.monsterSpawns.add(new SpawnEntry(Chicken.class, 10, 4, 4));
		this.monsterSpawns.add(new SpawnEntry(SkeletonLikeEntity.class, 10, 4, 4));
		this.monsterSpawns.add(new SpawnEntry(SpiderLikeEntity.class, 10, 4, 4));
		this.monsterSpawns.add(new SpawnEntry(EntityGhast.class, 10, 4, 4));
		biomeList[id] = this;
	}
	// the shape (base height and how much it varies) and climate the generator and the colours read
	Biome set(float height, float volatility, float temperature, float rainfall) {
		this.height = height;
		this.volatility = volatility;
		this.temperature = temperature;
		this.rainfall = rainfall;
		this.enableSnow = temperature < 0.15F;
		this.enableRain = rainfall > 0.0F;
		this.highHumidity = rainfall > 0.85F;
		return this;
	}
	Biome sand() {
		this.topBlock = (byte)Block.SandBlock.id;
		this.fillerBlock = (byte)Block.SandBlock.id;
		this.decorator.treeCount = -999;
		this.decorator.deadBushCount = 2;
		this.decorator.reedCount = 50;
		this.decorator.cactusCount = 10;
		return this;
	}
	// the other dimension's biome: none of the animals and monsters of the others
	Biome noSpawns() {
		this.creatureSpawns.clear();
		this.monsterSpawns.clear();
		return this;
	}
	Biome trees(int count) {
		this.decorator.treeCount = count;
		return this;
	}
	public void decorate(World world, Random random, int chunkX, int chunkZ) {
		this.decorator.decorate(world, random, chunkX, chunkZ);
	}
	/**
	 * Always the plain tree in this stub, while the game's biome picks the big tree one time in
	 * ten.
	 */
	public Feature getRandomTreeFeature(Random random) {
		return new TreeFeature();
	}
	public Feature getRandomGrassFeature(Random random) {
		return new GrassPatchGenerator();
	}
	/**
	 * Any type other than monster gets the creature list here, while the game gives water
	 * creatures their own list and returns null for other types.
	 */
	public List getSpawnableCreatures(EntityTypes type) {
		return type == EntityTypes.MONSTER ? this.monsterSpawns : this.creatureSpawns;
	}
	public float getTemperature() {
		return this.temperature;
	}
	public int getGrassColorModifier(float temperature) {
		return 0;
	}
	public static final Biome[] biomeList = new Biome[256];
	static {
		ocean = new Biome(0).set(-1.0F, 0.4F, 0.5F, 0.5F);
		plains = new Biome(1).set(0.1F, 0.3F, 0.8F, 0.4F);
		desert = new Biome(2).set(0.1F, 0.2F, 2.0F, 0.0F).sand();
		extremeHills = new OreClusterFeature(3).set(0.3F, 1.5F, 0.2F, 0.3F);
		forest = new ForestBiome(4).set(0.1F, 0.3F, 0.7F, 0.8F);
		taiga = new Biome(5).set(0.1F, 0.4F, 0.05F, 0.8F).trees(10);
		swampland = new Biome(6).set(-0.2F, 0.1F, 0.8F, 0.9F).trees(2);
		river = new Biome(7).set(-0.5F, 0.0F, 0.5F, 0.5F);
		new Biome(8).set(0.1F, 0.3F, 2.0F, 0.0F).noSpawns();
		new Biome2(9).set(0.1F, 0.3F, 0.5F, 0.5F);
		FROZEN_OCEAN = new Biome(10).set(-1.0F, 0.5F, 0.0F, 0.5F);
		frozenRiver = new Biome(11).set(-0.5F, 0.0F, 0.0F, 0.5F);
		icePlains = new Biome(12).set(0.0F, 0.3F, 0.0F, 0.5F);
		iceMountains = new Biome(13).set(0.3F, 1.3F, 0.0F, 0.5F);
		mushroomIsland = new MobSpawnSettings(14).set(0.2F, 1.0F, 0.9F, 1.0F);
		mushroomIslandShore = new MobSpawnSettings(15).set(-1.0F, 0.1F, 0.9F, 1.0F);
		beach = new PlayerContainer(16).set(0.0F, 0.1F, 0.8F, 0.4F);
		desertHills = new Biome(17).set(0.3F, 0.8F, 2.0F, 0.0F).sand();
		forestHills = new ForestBiome(18).set(0.3F, 0.7F, 0.7F, 0.8F);
		taigaHills = new Biome(19).set(0.3F, 0.8F, 0.05F, 0.8F).trees(10);
		extremeHillsEdge = new OreClusterFeature(20).set(0.2F, 0.8F, 0.2F, 0.3F);
		jungle = new Biome(21).set(0.2F, 0.4F, 1.2F, 0.9F).trees(50);
		jungleHills = new Biome(22).set(1.8F, 0.5F, 1.2F, 0.9F).trees(50);
		// the names the river and island layers use for the same biomes
		primarySource = swampland;
		secondarySource = jungle;
		secondarySourceVariant = jungleHills;
		overlay = river;
		disturbedSoil = mushroomIsland;
	}
	protected boolean enableSnow;
	protected boolean enableRain = true;
	protected boolean highHumidity;
	protected int skyColor;
	public boolean getEnableSnow() {
		return this.enableSnow;
	}
	public boolean canSpawnLightningBolt() {
		return this.enableSnow ? false : this.enableRain;
	}
	public boolean hasHumidity() {
		return this.highHumidity;
	}
	/**
	 * This returns a field that nothing here sets, so 0, while the game's biome works out the sky
	 * colour from the temperature passed in.
	 */
	public int getSkyColor(float temperature) {
		return this.skyColor;
	}
	public float rainfall;
	public int getBiomeFoliageColor() {
		return ColorTable.getColor((double)MathHelper.clampFloat(this.temperature, 0.0F, 1.0F), (double)MathHelper.clampFloat(this.rainfall, 0.0F, 1.0F));
	}
	public int getBiomeGrassColor() {
		return ColorMap.getColor((double)MathHelper.clampFloat(this.temperature, 0.0F, 1.0F), (double)MathHelper.clampFloat(this.rainfall, 0.0F, 1.0F));
	}
	protected float spawningChance = 0.1F;
	public float getSpawningChance() {
		return this.spawningChance;
	}
}
