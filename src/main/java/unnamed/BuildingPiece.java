/*
 * Places a ragged nether-brick structure piece. createPiece builds an oriented box from the given
 * origin and returns a piece only when the box is large enough and intersects no piece already in
 * the list; otherwise it returns null. The constructor draws one int seed from the shared Random.
 * placeInWorld rebuilds a private Random from that seed, so the same layout is produced on every
 * call, clipped to box.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class BuildingPiece extends VillagePiece2 {

    private int seed;

    public BuildingPiece(int componentType, Random random, StructureBoundingBox boundingBox, int orientation) {
        super(componentType);
        this.orientation = orientation;
        this.boundingBox = boundingBox;
        this.seed = random.nextInt();
    }

    public static BuildingPiece createPiece(List list, Random random, int x, int y, int z, int orientation, int componentType) {
        StructureBoundingBox boundingBox = StructureBoundingBox.createOriented(x, y, z, -1, -3, 0, 5, 10, 8, orientation);
        return isLargeEnough(boundingBox) && StructurePiece.findIntersecting(list, boundingBox) == null ? new BuildingPiece(componentType, random, boundingBox, orientation) : null;
    }

    @Override
    public boolean placeInWorld(World world, Random random, StructureBoundingBox box) {
        // Reseeding here keeps the layout independent of how many times or in what order
        // placeInWorld is called.
        Random random1 = new Random(this.seed);

        int i;
        int j;
        int k;

        // Each column i in 0..4 gets rows at heights 3 and 4, each running from z 0 out to a
        // random 0..7.
        for (i = 0; i <= 4; ++i) {
            for (j = 3; j <= 4; ++j) {
                k = random1.nextInt(8);
                fillHollowBlocks(world, box, i, j, 0, i, j, k, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
            }
        }

        i = random1.nextInt(8);
        // At height 5, only the outer columns 0 and 4 get a row.
        fillHollowBlocks(world, box, 0, 5, 0, 0, 5, i, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
        i = random1.nextInt(8);
        fillHollowBlocks(world, box, 4, 5, 0, 4, 5, i, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);

        for (i = 0; i <= 4; ++i) {
            j = random1.nextInt(5);
            // Rows at height 2 are shorter, reaching z 0..4.
            fillHollowBlocks(world, box, i, 2, 0, i, 2, j, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
        }

        for (i = 0; i <= 4; ++i) {
            for (j = 0; j <= 1; ++j) {
                // The base rows at heights 0 and 1 are the shortest, reaching z 0..2.
                k = random1.nextInt(3);
                fillHollowBlocks(world, box, i, j, 0, i, j, k, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
            }
        }

        return true;
    }
}
