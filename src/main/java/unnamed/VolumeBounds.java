/*
 * Declares a positioned region with coordinates, integer extents, a light level and a tile entity
 * accessor.
 */
package unnamed;

public interface VolumeBounds extends Positioned {

    double getX();

    double getY();

    double getZ();

    int getWidth();

    int getHeight();

    int getDepth();

    int getLightLevel();

    TileEntity getBlockState();

}
