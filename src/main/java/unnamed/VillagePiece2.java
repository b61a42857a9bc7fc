/*
 * Base for structure pieces that grow neighbours off their own sides. The generate methods turn
 * this piece's bounding box and orientation into a start point and facing. generatePiece keeps
 * growth within 112 blocks of the start piece and picks the small or large list. pickPiece draws a
 * weighted entry and builds it, and the start remembers the last entry used.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

abstract class VillagePiece2 extends StructurePiece
{

    protected VillagePiece2(int componentType)
    {
        super(componentType);
    }

    /**
     * Sums every entry's id as its weight, but gives -1 when no entry has a positive limit with
     * index still below it; ids 10 and 20 with one entry at index 1 of limit 2 give 30.
     */
    private int totalWeight(List list)
    {
        boolean hasRemaining = false;
        int total = 0;
        PieceWeight structurePieceTreasure;
        for (Iterator iterator = list.iterator(); iterator.hasNext(); total += structurePieceTreasure.id)
        {
            structurePieceTreasure = (PieceWeight)iterator.next();

            if (structurePieceTreasure.limit > 0 && structurePieceTreasure.index < structurePieceTreasure.limit)
            {
                hasRemaining = true;
            }
        }

        return !hasRemaining ? -1 : total;
    }


    private VillagePiece2 pickPiece(FortressStart start, List list, List pieces, Random rand, int x, int y, int z,
            int orientation, int type)
    {
        int weight = this.totalWeight(list);
        // A type above 30 or a non-positive total skips drawing and goes straight to the fallback.
        boolean flag = weight > 0 && type <= 30;
        byte attempts = 0;

        while (attempts < 5 && flag)
        {
            ++attempts;
            // Subtracts each id until the roll goes negative: with ids 10 and 20, a roll of 15
            // lands on the second entry.
            int roll = rand.nextInt(weight);
            Iterator iterator = list.iterator();

            while (iterator.hasNext())
            {
                PieceWeight entry = (PieceWeight)iterator.next();
                roll -= entry.id;

                if (roll < 0)
                {
                    // An inactive entry, or a repeat of the last placed entry without
                    // allowAdjacent, ends this attempt; a new roll follows, up to 5 in all.
                    if (!entry.isActive(type) || entry == start.startPiece && !entry.allowAdjacent)
                    {
                        break;
                    }

                    VillagePiece2 building = StructurePieceRegistry2.createPieceFromType(entry, pieces, rand, x, y,
                                                                                        z, orientation, type);

                    // On a null result the roll stays negative, so each later entry is tried in
                    // order.
                    if (building != null)
                    {
                        // The count and the last-used record feed the limit and adjacency checks;
                        // an entry no longer active leaves the list for good.
                        ++entry.index;
                        start.startPiece = entry;

                        if (!entry.isActiveNow())
                        {
                            list.remove(entry);
                        }

                        return building;
                    }
                }
            }
        }

        VillagePiece2 fallback = BuildingPiece.createPiece(pieces, rand, x, y, z, orientation, type);
        return fallback;
    }

    private StructurePiece generatePiece(FortressStart start, List pieces, Random rand, int x, int y,
            int z, int orientation, int componentType, boolean large)
    {
        // Only X and Z distance from the start box's min corner is limited; Y is not.
        if (Math.abs(x - start.getBoundingBox().minX) <= 112 && Math.abs(z - start.getBoundingBox().minZ) <= 112)
        {
            List list1 = start.smallPieces;

            if (large)
            {
                list1 = start.largePieces;
            }

            // The neighbour's type is one more than this piece's, so repeated growth reaches
            // pickPiece's limit of 30.
            StructurePiece base = this.pickPiece(start, list1, pieces, rand, x, y, z, orientation, componentType + 1);

            if (base != null)
            {
                pieces.add(base);
                start.pendingPieces.add(base);
            }

            return base;
        }
        else
        {
            // Out of range, the fallback keeps the unchanged type and is not added to pieces or
            // pendingPieces here.
            return BuildingPiece.createPiece(pieces, rand, x, y, z, orientation, componentType);
        }
    }

    protected StructurePiece generateForward(FortressStart start, List list, Random rand, int xOff, int yOff,
            boolean large)
    {
        // With Block.enabled off the neighbour keeps this orientation and sits one block past the
        // face: 0 past maxZ, 1 before minX, 2 before minZ, 3 past maxX. Other values give null;
        // with the flag on this piece is returned.
        if (!Block.enabled)
        {
            switch (((VillagePiece2)this).orientation)
            {
            case 0:
                return this.generatePiece(start, list, rand, this.boundingBox.minX + xOff, this.boundingBox.minY + yOff,
                                          this.boundingBox.maxZ + 1, this.orientation, this.getComponentType(), large);

            case 1:
                return this.generatePiece(start, list, rand, this.boundingBox.minX - 1, this.boundingBox.minY + yOff,
                                          this.boundingBox.minZ + xOff, this.orientation, this.getComponentType(), large);

            case 2:
                return this.generatePiece(start, list, rand, this.boundingBox.minX + xOff, this.boundingBox.minY + yOff,
                                          this.boundingBox.minZ - 1, this.orientation, this.getComponentType(), large);

            case 3:
                return this.generatePiece(start, list, rand, this.boundingBox.maxX + 1, this.boundingBox.minY + yOff,
                                          this.boundingBox.minZ + xOff, this.orientation, this.getComponentType(), large);

            default:
                return null;
            }
        }

        return this;
    }

    protected StructurePiece generateLeft(FortressStart start, List list, Random rand, int xOff, int yOff,
            boolean large)
    {
        // Here xOff shifts Y and yOff runs along the side; orientations 0 and 2 go before minX
        // facing 1, and 1 and 3 before minZ facing 2.
        if (!Block.enabled)
        {
            switch (((VillagePiece2)this).orientation)
            {
            case 0:
                return this.generatePiece(start, list, rand, this.boundingBox.minX - 1, this.boundingBox.minY + xOff,
                                          this.boundingBox.minZ + yOff, 1, this.getComponentType(), large);

            case 1:
                return this.generatePiece(start, list, rand, this.boundingBox.minX + yOff, this.boundingBox.minY + xOff,
                                          this.boundingBox.minZ - 1, 2, this.getComponentType(), large);

            case 2:
                return this.generatePiece(start, list, rand, this.boundingBox.minX - 1, this.boundingBox.minY + xOff,
                                          this.boundingBox.minZ + yOff, 1, this.getComponentType(), large);

            case 3:
                return this.generatePiece(start, list, rand, this.boundingBox.minX + yOff, this.boundingBox.minY + xOff,
                                          this.boundingBox.minZ - 1, 2, this.getComponentType(), large);

            default:
                return null;
            }
        }

        return this;
    }

    protected StructurePiece generateRight(FortressStart start, List list, Random rand, int xOff, int yOff,
            boolean large)
    {
        // Orientations 0 and 2 go past maxX facing 3, and 1 and 3 past maxZ facing 0.
        if (!Block.enabled)
        {
            switch (((VillagePiece2)this).orientation)
            {
            case 0:
                return this.generatePiece(start, list, rand, this.boundingBox.maxX + 1, this.boundingBox.minY + xOff,
                                          this.boundingBox.minZ + yOff, 3, this.getComponentType(), large);

            case 1:
                return this.generatePiece(start, list, rand, this.boundingBox.minX + yOff, this.boundingBox.minY + xOff,
                                          this.boundingBox.maxZ + 1, 0, this.getComponentType(), large);

            case 2:
                return this.generatePiece(start, list, rand, this.boundingBox.maxX + 1, this.boundingBox.minY + xOff,
                                          this.boundingBox.minZ + yOff, 3, this.getComponentType(), large);

            case 3:
                return this.generatePiece(start, list, rand, this.boundingBox.minX + yOff, this.boundingBox.minY + xOff,
                                          this.boundingBox.maxZ + 1, 0, this.getComponentType(), large);

            default:
                return null;
            }
        }

        return this;
    }

    protected static boolean isLargeEnough(StructureBoundingBox structurePieceBoundingBox)
    {
        // A null box fails; minY 10 fails and 11 passes.
        return structurePieceBoundingBox != null && structurePieceBoundingBox.minY > 10;
    }
}
