/*
 * Builds a 7 by 11 by 7 hut piece from wood planks and logs inside an oriented bounding box.
 * create returns null when the box is too small or overlaps a piece already in the list.
 * placeInWorld works in local coordinates 0 to 6 on each horizontal axis and then extends wood
 * down beneath the floor. addChildren continues generation from the piece passed in.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class SmallHutPiece extends VillagePiece2
{
	public SmallHutPiece(int componentType, Random random, StructureBoundingBox bounds, int orientation)
    {
        super(componentType);
        this.orientation = orientation;
        this.boundingBox = bounds;
    }

    @Override
    public void addChildren(StructurePiece piece, List list, Random random)
    {
        // The piece passed in must be a FortressStart, or the cast throws.
        generateRight((FortressStart)piece, list, random, 6, 2, false);
    }

    public static SmallHutPiece create(List par0List, Random random, int x, int y, int z, int orientation, int componentType)
    {
        // The box starts two blocks to the side of x, y, z and spans 7 by 11 by 7 before
        // orientation.
        StructureBoundingBox boundingbox = StructureBoundingBox.createOriented(x, y, z, -2, 0, 0, 7, 11, 7, orientation);

        if (!isLargeEnough(boundingbox) || StructurePiece.findIntersecting(par0List, boundingbox) != null)
        {
            return null;
        }
        else
        {
            return new SmallHutPiece(componentType, random, boundingbox, orientation);
        }
    }

	@Override
    public boolean placeInWorld(World world, Random random, StructureBoundingBox bounds)
    {
        fillHollowBlocks(world, bounds, 0, 0, 0, 6, 1, 6, Block.WoodBlock.id, Block.WoodBlock.id, false);
        /** fill air in structure bounds */
        fillHollowBlocks(world, bounds, 0, 2, 0, 6, 10, 6, 0, 0, false);
        /** Corner Plank pillars */
        fillHollowBlocks(world, bounds, 0, 2, 0, 1, 8, 0, Block.WoodBlock.id, Block.WoodBlock.id, false);
        // The four wall fills cover the whole perimeter except x 2 to 4 at z 0, which gets no
        // blocks below y 5 and so leaves an opening.
        fillHollowBlocks(world, bounds, 5, 2, 0, 6, 8, 0, Block.WoodBlock.id, Block.WoodBlock.id, false);
        fillHollowBlocks(world, bounds, 0, 2, 1, 0, 8, 6, Block.WoodBlock.id, Block.WoodBlock.id, false);
        fillHollowBlocks(world, bounds, 6, 2, 1, 6, 8, 6, Block.WoodBlock.id, Block.WoodBlock.id, false);
        fillHollowBlocks(world, bounds, 1, 2, 6, 5, 8, 6, Block.WoodBlock.id, Block.WoodBlock.id, false);
        // Logs replace the wall at x 0 from z 2 to 4, while on x 6 only z 2 and z 4 get logs and z
        // 3 keeps planks.
        fillHollowBlocks(world, bounds, 0, 3, 2, 0, 5, 4, Block.LogBlock.id, Block.LogBlock.id, false);
        fillHollowBlocks(world, bounds, 6, 3, 2, 6, 5, 2, Block.LogBlock.id, Block.LogBlock.id, false);
        fillHollowBlocks(world, bounds, 6, 3, 4, 6, 5, 4, Block.LogBlock.id, Block.LogBlock.id, false);
        placeBlock(world, Block.WoodBlock.id, 0, 5, 2, 5, bounds);
        // Wood columns along z 5 end at y 3, 4, 5 and 6 for x 4, 3, 2 and 1, giving steps that
        // rise toward x 1.
        fillHollowBlocks(world, bounds, 4, 2, 5, 4, 3, 5, Block.WoodBlock.id, Block.WoodBlock.id, false);
        fillHollowBlocks(world, bounds, 3, 2, 5, 3, 4, 5, Block.WoodBlock.id, Block.WoodBlock.id, false);
        fillHollowBlocks(world, bounds, 2, 2, 5, 2, 5, 5, Block.WoodBlock.id, Block.WoodBlock.id, false);
        fillHollowBlocks(world, bounds, 1, 2, 5, 1, 6, 5, Block.WoodBlock.id, Block.WoodBlock.id, false);
        // Upper floor at y 7, covering x 1 to 5 and z 1 to 4.
        fillHollowBlocks(world, bounds, 1, 7, 1, 5, 7, 4, Block.WoodBlock.id, Block.WoodBlock.id, false);
        // Clears y 8 on x 6 from z 2 to 4, cutting into the top of that wall.
        fillHollowBlocks(world, bounds, 6, 8, 2, 6, 8, 4, 0, 0, false);
        fillHollowBlocks(world, bounds, 2, 6, 0, 4, 8, 0, Block.WoodBlock.id, Block.WoodBlock.id, false);
        fillHollowBlocks(world, bounds, 2, 5, 0, 4, 5, 0, Block.LogBlock.id, Block.LogBlock.id, false);
        
        // Walks each of the 7 by 7 floor columns and extends wood down from y -1 under the hut.
        for (int i = 0; i <= 6; i++)
        {
            for (int j = 0; j <= 6; j++)
            {
                fillColumnDown(world, Block.WoodBlock.id, 0, i, -1, j, bounds);
            }
        }

        return true;
    }
}
