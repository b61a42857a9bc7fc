/*
 * Small 5 by 5 by 5 structure room. createPiece reserves an oriented box and builds the piece only
 * if the box is in bounds and overlaps no piece in the list. placeInWorld then fills the box, adds
 * a doorway of the room type picked at construction and opens one side; addChildren attaches the
 * next piece. Orientations 2 and 3 choose the right-hand child and the x = 0 opening, and the
 * others choose the forward child and the x = 4 opening.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RoomPiece2 extends StrongholdPiece
{
    protected final RoomType roomStructure;

    public RoomPiece2 (int componentType, Random r, StructureBoundingBox boundingBox, int orientation)
    {
        super(componentType);
        this.orientation = orientation;
        // The room type is drawn once at construction, so every later placeInWorld call uses the
        // same doorway type.
        this.roomStructure = this.pickRoomType(r);
        this.boundingBox = boundingBox;
    }

    @Override
    public void addChildren (StructurePiece par1StructurePiece, List par2List, Random par3Random)
    {
        if ((this.orientation == 2) || (this.orientation == 3))
        {
            this.createRightPiece((StructureStart) par1StructurePiece, par2List, par3Random, 1, 1);
        }
        else
        {
            this.createForwardPiece((StructureStart) par1StructurePiece, par2List, par3Random, 1, 1);
        }
    }

    public static RoomPiece2 createPiece (List par0List, Random par1Random, int x, int y, int z, int orientation,
                                          int componentType)
    {
        final StructureBoundingBox box = StructureBoundingBox.createOriented(x, y, z, -1, -1, 0, 5, 5, 5, orientation);
        // Returns null instead of a piece when the box fails either check, so callers must handle
        // null.
        return isBoundsValid(box) && (StructurePiece.findIntersecting(par0List, box) == null) ? new RoomPiece2(componentType,
                                                                                                              par1Random,
                                                                                                              box,
                                                                                                              orientation)
                                                                                             : null;
    }

    /**
     * Places the room in the world within the given box; fails when liquid is near.
     */
    @Override
    public boolean placeInWorld (World world, Random random, StructureBoundingBox box)
    {
        // Returning false before any block is set leaves the world unchanged when liquid is near.
        if (isNearLiquid(world, box))
            return false;
        fillWithRandomBlocks(world, box, 0, 0, 0, 4, 4, 4, true, random, StructurePieceRegistry.lock);
        this.placeDoorway(world, random, box, this.roomStructure, 1, 1, 0);

        if ((this.orientation == 2) || (this.orientation == 3))
        {
            this.fillHollowBlocks(world, box, 0, 1, 1, 0, 3, 3, 0, 0, false);
        }
        else
        {
            this.fillHollowBlocks(world, box, 4, 1, 1, 4, 3, 3, 0, 0, false);
        }
        return true;
    }
}
