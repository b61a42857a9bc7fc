/*
 * Declares the lookups a world exposes through integer arguments. They cover block ids and data,
 * block entities, brightness and temperature, height, material, air, solid and liquid checks,
 * biome, dimension, remote state and world info, plus a placement test. All 16 methods return a
 * value and none is void.
 */
package unnamed;

public interface WorldAccess2 {
    int getBlockId(final int p0, final int p1, final int p2);
    
    TileEntity getBlockEntity(final int p0, final int p1, final int p2);
    
    /**
     * getBlockData, getBrightness and canPlaceBlock take a fourth int beyond the three most
     * lookups take. getChunk takes two, and getDimensionId, isRemote and getWorldInfo take none.
     */
    int getBlockData(final int p0, final int p1, final int p2, final int p3);
    
    float getBrightness(final int p0, final int p1, final int p2, final int p3);
    
    float getTemperature(final int p0, final int p1, final int p2);
    
    int getHeightAt(final int p0, final int p1, final int p2);
    
    Material getTileState(final int p0, final int p1, final int p2);
    
    boolean isAir(final int p0, final int p1, final int p2);
    
    boolean isSolid(final int p0, final int p1, final int p2);
    
    boolean isLiquid(final int p0, final int p1, final int p2);
    
    Biome getChunk(final int p0, final int p1);
    
    int getDimensionId();
    
    boolean isRemote();
    
    boolean canSeeSky(final int p0, final int p1, final int p2);
    
    RecyclingPool getWorldInfo();
    
    boolean canPlaceBlock(final int p0, final int p1, final int p2, final int p3);
}
