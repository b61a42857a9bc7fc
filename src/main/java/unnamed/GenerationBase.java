/*
 * A fixed 6x6 structure piece that starts spanning y 64 to 78. When children are added, it queues
 * one large piece beside each of its four faces. On its first successful placement, it measures
 * the average ground height and shifts its box so the build sits on that ground. It then lays a
 * cobblestone shaft holding water, fence posts, a cobblestone cap and a gravel ring around the
 * edge.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class GenerationBase extends ChainedStructurePiece
{
    private final boolean isValid;
    /**
     * -1 means the ground has not been measured yet; placeInWorld measures it once and then keeps
     * it.
     */
    private int groundLevel;

    public GenerationBase(final ChunkGenerator2 mapGenStarts, final int componentType, final Random random, final int x, final int z) {
        super(mapGenStarts, componentType);
        groundLevel = -1;
        isValid = true;
        orientation = random.nextInt(4);

        // Every orientation currently produces the same 6x6 footprint from y 64 to 78.
        switch (orientation)
        {
            case 0:
            case 2:
                boundingBox = new StructureBoundingBox(x, 64, z, x + 6 - 1, 78, z + 6 - 1);
                break;

            default:
                boundingBox = new StructureBoundingBox(x, 64, z, x + 6 - 1, 78, z + 6 - 1);
        }
    }

    @Override
    public void addChildren(final StructurePiece componentStart, final List components, final Random random)
    {
        // The children sit one block outside each face (minX-1, maxX+1, minZ-1, maxZ+1), four
        // blocks below the top, with direction codes 1, 3, 2 and 0. Each is shifted one block
        // inward along the other axis.
        StructurePieceFactory.placeLargePiece((ChunkGenerator2)componentStart, components, random, boundingBox.minX - 1, boundingBox.maxY - 4, boundingBox.minZ + 1, 1, getComponentType());
        StructurePieceFactory.placeLargePiece((ChunkGenerator2)componentStart, components, random, boundingBox.maxX + 1, boundingBox.maxY - 4, boundingBox.minZ + 1, 3, getComponentType());
        StructurePieceFactory.placeLargePiece((ChunkGenerator2)componentStart, components, random, boundingBox.minX + 1, boundingBox.maxY - 4, boundingBox.minZ - 1, 2, getComponentType());
        StructurePieceFactory.placeLargePiece((ChunkGenerator2)componentStart, components, random, boundingBox.minX + 1, boundingBox.maxY - 4, boundingBox.maxZ + 1, 0, getComponentType());
    }

    @Override
    public boolean placeInWorld(final World world, final Random random, final StructureBoundingBox boundingBox)
    {
        if (groundLevel < 0)
        {
            // This uses the boundingBox parameter, which is passed to every placement call, while
            // this.boundingBox is the piece's own box.
            groundLevel = averageHeight(world, boundingBox);

            if (groundLevel < 0)
            {
                // Nothing is built and groundLevel stays negative, so the next call measures
                // again.
                return true;
            }

            // This moves the box so maxY ends three above ground. For example, with groundLevel 70
            // and maxY 78, the offset is -5: the box spans 59 to 73, and local y 11 (the gravel
            // ring) lands at 70.
            this.boundingBox.offset(0, groundLevel - this.boundingBox.maxY + 3, 0);
        }

        // The shaft covers local x and z 1 to 4 and y 0 to 12, with cobblestone and water as the
        // two block ids.
        fillHollowBlocks(world, boundingBox, 1, 0, 1, 4, 12, 4, Block.CobblestoneBlock.id, Block.WaterBlock.id, false);
        // Id 0 clears the central 2x2 at the shaft top, y 12.
        placeBlock(world, 0, 0, 2, 12, 2, boundingBox);
        placeBlock(world, 0, 0, 3, 12, 2, boundingBox);
        placeBlock(world, 0, 0, 2, 12, 3, boundingBox);
        placeBlock(world, 0, 0, 3, 12, 3, boundingBox);
        // Fence posts two blocks high stand at the four shaft corners, y 13 and 14, and carry the
        // y 15 cap below.
        placeBlock(world, Block.FenceBlock.id, 0, 1, 13, 1, boundingBox);
        placeBlock(world, Block.FenceBlock.id, 0, 1, 14, 1, boundingBox);
        placeBlock(world, Block.FenceBlock.id, 0, 4, 13, 1, boundingBox);
        placeBlock(world, Block.FenceBlock.id, 0, 4, 14, 1, boundingBox);
        placeBlock(world, Block.FenceBlock.id, 0, 1, 13, 4, boundingBox);
        placeBlock(world, Block.FenceBlock.id, 0, 1, 14, 4, boundingBox);
        placeBlock(world, Block.FenceBlock.id, 0, 4, 13, 4, boundingBox);
        placeBlock(world, Block.FenceBlock.id, 0, 4, 14, 4, boundingBox);
        fillHollowBlocks(world, boundingBox, 1, 15, 1, 4, 15, 4, Block.CobblestoneBlock.id, Block.CobblestoneBlock.id, false);

        // Ring around the edge of the 6x6 area
        for (int row = 0; row <= 5; ++row)
        {
            for (int col = 0; col <= 5; ++col)
            {
                // Only the 20 edge cells of the 36 get gravel at y 11, plus a fillColumnUp call
                // from y 12.
                if (col == 0 || col == 5 || row == 0 || row == 5)
                {
                    placeBlock(world, Block.GravelBlock.id, 0, col, 11, row, boundingBox);
                    fillColumnUp(world, col, 12, row, boundingBox);
                }
            }
        }

        return true;
    }
}
