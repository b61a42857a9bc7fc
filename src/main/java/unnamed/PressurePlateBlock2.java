/*
 * Defines a flat, full-width block 1/64 of a block high that counts only the still-water block as
 * ground and can be placed only where the block below has water material and metadata 0. Boats
 * pass through it, other entities collide with its thin box, and its colour is a fixed 0x208030 in
 * every context.
 */
package unnamed;

import java.util.List;

public class PressurePlateBlock2 extends BushBlock {

    protected PressurePlateBlock2(int id, int textureIndex) {
        super(id, textureIndex);
        float measurement = 0.5F;
        // With measurement 0.5 the x and z bounds span 0 to 1.
        setBlockBounds(0.5F - measurement, 0.0F, 0.5F - measurement, 0.5F + measurement, (1F/64F), 0.5F + measurement);
        setSoundGroup(CreativeTab.DECORATION);
    }

    @Override
    public int getRenderType() {
        return 23;
    }
 
    @Override
    protected boolean isValidGround(int blockId) {
        return blockId == Block.StillWaterBlock.id;
	}
    @Override
    public void addCollisionBoxesToList(World world, int x, int y, int z, AxisAlignedBB axisalignedbb, List list, Entity except) {
        // Boats get no collision boxes from this block; any other entity, or none, goes through
        // the inherited collision handling.
        if (except != null && (except instanceof EntityBoat)) {
            return;
        } else {
            super.addCollisionBoxesToList(world, x, y, z, axisalignedbb, list, except);
            return;
        }
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) {
        return AxisAlignedBB.obtainPooled().create(x + minX, y + minY, z + minZ, x + maxX, y + maxY, z + maxZ);
    }


    @Override
    public int getBlockColor() {
        return 0x208030;
    }


    @Override
    public int getRenderColor(int metadata) {
        return 0x208030;
    }

    @Override
    public int colorMultiplier(BlockAccess world, int x, int y, int z) {
        return 0x208030;
    }

    @Override
    public boolean canPlaceBlockAt(World world, int posX, int posY, int posZ) {
        // Heights outside 0 to 255 are rejected before the world is queried.
        if (posY < 0 || posY >= 256) {
            return false;
        } else if (world.getTileState(posX, posY - 1, posZ) != Material.WATER) {
            return false;
        } else {
            return world.getBlockMetadata(posX, posY - 1, posZ) == 0;
        }
    }
}
