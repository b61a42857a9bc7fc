/*
 * A nether-brick room piece 9 wide, 7 high and 9 deep, oriented by a 0 to 3 code. createPiece
 * builds its box and rejects it if it is too small or overlaps an existing piece. addChildren asks
 * for one branch on the left and one on the right. placeInWorld builds a floor, a cleared
 * interior, a half ceiling, a front wall with fence windows, a raised rear platform with fence
 * railings, and support columns under the front part.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RoomPiece3 extends VillagePiece2
{
    public RoomPiece3(final int i, final Random random, final StructureBoundingBox boundingBox, final int orientation) {
        super(i);
        this.orientation = orientation;
        this.boundingBox = boundingBox;
    }

    @Override
    public void addChildren(final StructurePiece componentStart, final List components, final Random random) {
        // The branch offset is 1 for orientations 0 and 3 and 5 for 1 and 2.
        int offset = 1;

        if (this.orientation == 1 || this.orientation == 2)
        {
            offset = 5;
        }

        // Each random.nextInt(8) > 0 is true 7 times in 8.
        this.generateLeft((FortressStart)componentStart, components, random, 0, offset, random.nextInt(8) > 0);
        this.generateRight((FortressStart)componentStart, components, random, 0, offset, random.nextInt(8) > 0);
    }

    public static RoomPiece3 createPiece(final List list, final Random random, final int x, final int y, final int z, final int orientation, final int componentType) {
        // The 9x7x9 box starts three blocks to one side of x and is rotated by orientation.
        final StructureBoundingBox boundingBox = StructureBoundingBox.createOriented(x, y, z, -3, 0, 0, 9, 7, 9, orientation);
        // Returns null, not a piece, when the box fails either test.
        return (isLargeEnough(boundingBox) && StructurePiece.findIntersecting(list, boundingBox) == null) ? new RoomPiece3(componentType, random, boundingBox, orientation) : null;
    }

    @Override
    public boolean placeInWorld(final World world, final Random random, final StructureBoundingBox boundingBox)
    {
        boolean flag = Block.enabled;
        // Floor at y 0 to 1 and air at y 2 to 5; the y 6 ceiling covers only z 0 to 5, leaving z 6
        // to 8 open above.
        fillHollowBlocks(world, boundingBox, 0, 0, 0, 8, 1, 8, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
        fillHollowBlocks(world, boundingBox, 0, 2, 0, 8, 5, 8, 0, 0, false);
        fillHollowBlocks(world, boundingBox, 0, 6, 0, 8, 6, 5, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
        // The front wall at z 0 has brick at x 0 to 2 and 6 to 8, with fence windows at x 1 and 7
        // (y 3 to 4) and an open gap at x 3 to 5.
        fillHollowBlocks(world, boundingBox, 0, 2, 0, 2, 5, 0, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
        fillHollowBlocks(world, boundingBox, 6, 2, 0, 8, 5, 0, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
        fillHollowBlocks(world, boundingBox, 1, 3, 0, 1, 4, 0, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);
        fillHollowBlocks(world, boundingBox, 7, 3, 0, 7, 4, 0, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);
        // A raised floor at y 2 spans z 4 to 8, with openings at x 1 to 2 and 6 to 7 at z 4
        // cleared through y 1 to 2.
        fillHollowBlocks(world, boundingBox, 0, 2, 4, 8, 2, 8, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
        fillHollowBlocks(world, boundingBox, 1, 1, 4, 2, 2, 4, 0, 0, false);
        fillHollowBlocks(world, boundingBox, 6, 1, 4, 7, 2, 4, 0, 0, false);
        // Fence railings run along the back edge at z 8 and the sides at z 6 to 7, all at y 3.
        fillHollowBlocks(world, boundingBox, 0, 3, 8, 8, 3, 8, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);
        fillHollowBlocks(world, boundingBox, 0, 3, 6, 0, 3, 7, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);
        fillHollowBlocks(world, boundingBox, 8, 3, 6, 8, 3, 7, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);
        fillHollowBlocks(world, boundingBox, 0, 3, 4, 0, 5, 5, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
        fillHollowBlocks(world, boundingBox, 8, 3, 4, 8, 5, 5, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
        fillHollowBlocks(world, boundingBox, 1, 3, 5, 2, 5, 5, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
        fillHollowBlocks(world, boundingBox, 6, 3, 5, 7, 5, 5, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
        fillHollowBlocks(world, boundingBox, 1, 4, 5, 1, 5, 5, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);
        fillHollowBlocks(world, boundingBox, 7, 4, 5, 7, 5, 5, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);
        // Columns start at y -1 under x 0 to 8 and z 0 to 5, which is 54 columns below the front
        // part only.
        int i = 0;

        while (i <= 5)
        {
            // If Block.enabled is set, this returns false on the first pass: the room is built but
            // no column is placed.
            if (flag)
            {
                return false;
            }

            for (int j = 0; j <= 8; ++j)
            {
                fillColumnDown(world, Block.NetherBrickBlock.id, 0, j, -1, i, boundingBox);
            }

            ++i;
        }

        final boolean b = true;
        return b;
    }
}
