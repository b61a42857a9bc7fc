// Stand-in for the biome base, which no file of the tree holds: only the members the tree calls.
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
	}
	public void decorate(World world, Random random, int chunkX, int chunkZ) {
		this.decorator.decorate(world, random, chunkX, chunkZ);
	}
	public Feature getRandomTreeFeature(Random random) {
		return new TreeFeature();
	}
	public Feature getRandomGrassFeature(Random random) {
		return new GrassPatchGenerator();
	}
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
	public int getSkyColor(float temperature) {
		return this.skyColor;
	}
	public float rainfall;
	public int getBiomeFoliageColor() {
		return ColorTable.getColor((double)this.temperature, (double)this.rainfall);
	}
	public int getBiomeGrassColor() {
		return ColorMap.getColor((double)this.temperature, (double)this.rainfall);
	}
	protected float spawningChance = 0.1F;
	public float getSpawningChance() {
		return this.spawningChance;
	}
}
