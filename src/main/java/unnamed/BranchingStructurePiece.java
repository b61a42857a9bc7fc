/*
 * Builds a room with a random footprint and a floor at y 50, branches child pieces off its four
 * walls, and carves openings toward them. addChildren must run before placeInWorld, because only
 * it fills branches with the wall boxes that placement clears.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class BranchingStructurePiece extends StructurePiece {
    /**
     * Two-block-thick wall boxes behind each child actually built.
     */
    private List branches = new LinkedList();

    public BranchingStructurePiece(int i, Random Random, int i1, int i2) {
        super(i);
        // maxX and maxZ land 7 to 12 past the minimums, and maxY lands between 54 and 59.
        this.boundingBox = new StructureBoundingBox(i1, 50, i2, i1 + 7 + Random.nextInt(6), 54 + Random.nextInt(6), i2 + 7 + Random.nextInt(6));
    }

    @Override
    public void addChildren(StructurePiece structurepiece, List list, Random Random) {
        int i = this.getComponentType();
        // Clamping to 1 keeps Random.nextInt's bound positive; child entrances then sit from
        // minY+1 to minY+j.
        int j = this.boundingBox.getYSize() - 3 - 1;
        if (j <= 0) {
            j = 1;
        }

        int k;
        StructurePiece l;
        for (k = 0; k < this.boundingBox.getXSize(); k += 4) {
            // A random skip on top of the loop's 4 spaces the openings irregularly; the break
            // stops once a 3-wide opening would pass the wall's end, e.g. wall size 10 with k 8.
            k += Random.nextInt(this.boundingBox.getXSize());
            if (k + 3 > this.boundingBox.getXSize()) {
                break;
            }

            // Requests a child one block outside the minZ wall with direction code 2 and this
            // piece's component type; null means none fit.
            l = PieceBuilder.buildPiece(structurepiece, list, Random, this.boundingBox.minX + k, this.boundingBox.minY + Random.nextInt(j) + 1, this.boundingBox.minZ - 1, 2, i);
            if (l != null) {
                StructureBoundingBox boundingbox = l.getBoundingBox();
                // Keeps the child's X and Y span but narrows Z to the wall layers minZ..minZ+1.
                this.branches.add(new StructureBoundingBox(boundingbox.minX, boundingbox.minY, this.boundingBox.minZ, boundingbox.maxX, boundingbox.maxY, this.boundingBox.minZ + 1));
            }
        }

        for (k = 0; k < this.boundingBox.getXSize(); k += 4) {
            k += Random.nextInt(this.boundingBox.getXSize());
            if (k + 3 > this.boundingBox.getXSize()) {
                break;
            }

            l = PieceBuilder.buildPiece(structurepiece, list, Random, this.boundingBox.minX + k, this.boundingBox.minY + Random.nextInt(j) + 1, this.boundingBox.maxZ + 1, 0, i);
            if (l != null) {
                StructureBoundingBox boundingbox1 = l.getBoundingBox();
                this.branches.add(new StructureBoundingBox(boundingbox1.minX, boundingbox1.minY, this.boundingBox.maxZ - 1, boundingbox1.maxX, boundingbox1.maxY, this.boundingBox.maxZ));
            }
        }

        for (k = 0; k < this.boundingBox.getZSize(); k += 4) {
            k += Random.nextInt(this.boundingBox.getZSize());
            if (k + 3 > this.boundingBox.getZSize()) {
                break;
            }

            // The two X walls are walked along Z the same way, with openings narrowed to two
            // layers of X.
            l = PieceBuilder.buildPiece(structurepiece, list, Random, this.boundingBox.minX - 1, this.boundingBox.minY + Random.nextInt(j) + 1, this.boundingBox.minZ + k, 1, i);
            if (l != null) {
                StructureBoundingBox boundingbox2 = l.getBoundingBox();
                this.branches.add(new StructureBoundingBox(this.boundingBox.minX, boundingbox2.minY, boundingbox2.minZ, this.boundingBox.minX + 1, boundingbox2.maxY, boundingbox2.maxZ));
            }
        }

        for (k = 0; k < this.boundingBox.getZSize(); k += 4) {
            k += Random.nextInt(this.boundingBox.getZSize());
            if (k + 3 > this.boundingBox.getZSize()) {
                break;
            }

            l = PieceBuilder.buildPiece(structurepiece, list, Random, this.boundingBox.maxX + 1, this.boundingBox.minY + Random.nextInt(j) + 1, this.boundingBox.minZ + k, 3, i);
            if (l != null) {
                StructureBoundingBox boundingbox3 = l.getBoundingBox();
                this.branches.add(new StructureBoundingBox(this.boundingBox.maxX - 1, boundingbox3.minY, boundingbox3.minZ, this.boundingBox.maxX, boundingbox3.maxY, boundingbox3.maxZ));
            }
        }
    }

    @Override
    public boolean placeInWorld(World world, Random Random, StructureBoundingBox boundingbox) {
        if (isNearLiquid(world, boundingbox)) {
            return false;
        } else {
            this.fillHollowBlocks(world, boundingbox, this.boundingBox.minX, this.boundingBox.minY, this.boundingBox.minZ, this.boundingBox.maxX, this.boundingBox.minY, this.boundingBox.maxZ, Block.WoodBlock.id, 0, true);
            // Math.min keeps the three cleared layers from passing maxY in a short room.
            this.fillHollowBlocks(world, boundingbox, this.boundingBox.minX, this.boundingBox.minY + 1, this.boundingBox.minZ, this.boundingBox.maxX, Math.min(this.boundingBox.minY + 3, this.boundingBox.maxY), this.boundingBox.maxZ, 0, 0, false);

            StructureBoundingBox boundingbox1;
            // The fill sits in the loop's update clause, so it runs for each branch after next()
            // assigns it, clearing that opening's top three layers.
            for (Iterator iterator = this.branches.iterator(); iterator.hasNext(); this.fillHollowBlocks(world, boundingbox, boundingbox1.minX, boundingbox1.maxY - 2, boundingbox1.minZ, boundingbox1.maxX, boundingbox1.maxY, boundingbox1.maxZ, 0, 0, false)) {
                boundingbox1 = (StructureBoundingBox) iterator.next();
            }

            // An air ellipsoid from minY+4 to the top rounds off the upper room.
            this.fillEllipsoid(world, boundingbox, this.boundingBox.minX, this.boundingBox.minY + 4, this.boundingBox.minZ, this.boundingBox.maxX, this.boundingBox.maxY, this.boundingBox.maxZ, 0, false);
            return true;
        }
    }
}
