// Stand-in for the read access to the blocks of a world, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface BlockAccess {
	int getBlockId(int x, int y, int z);
	int getBlockData(int x, int y, int z);
	Material getTileState(int x, int y, int z);
	TileEntity getBlockEntity(int x, int y, int z);
	boolean isAirAt(int x, int y, int z);
	float getBrightness(int x, int y, int z, int lightBlockThreshold);
	int getBrightnessFor(int x, int y, int z, int lightBlockThreshold);
	boolean isBlockOpaque(int x, int y, int z);
	boolean isSolidBlock(int x, int y, int z);
	boolean canSeeSky(int x, int y, int z);
	boolean isBlockIndirectlyPowered(int x, int y, int z, int side);
	Biome getBiome(int x, int z);
	float getTemperature(int x, int y, int z);
	int getHeight();
	boolean isRemote();
	RecyclingPool getVecPool();
}
