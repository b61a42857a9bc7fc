/*
 * Nether brick cross-shaped piece 19 blocks square: createPiece builds an oriented box and returns
 * a piece only when it is large enough and overlaps no existing piece, addChildren branches
 * forward, left and right, and placeInWorld builds two crossing arms with edge walls and stepped
 * supports.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StartRoom extends VillagePiece2 {

  public StartRoom(int componentType, Random random, StructureBoundingBox box, int facing) {
    super(componentType);
    orientation = facing;
    boundingBox = box;
  }

  protected StartRoom(Random random, int x, int z) {
    super(0);
    orientation = random.nextInt(4);
    switch (orientation) {
      case 0:
      case 2:
      default:
        // Both orientation cases give the same box, (x, 64, z) to (x+18, 73, z+18), since 19 - 1 =
        // 18.
        boundingBox = new StructureBoundingBox(x, 64, z, x + 19 - 1, 73, z + 19 - 1);
        break;
      case 1:
      case 3:
        boundingBox = new StructureBoundingBox(x, 64, z, x + 19 - 1, 73, z + 19 - 1);
    }
  }

  @Override
  public void addChildren(StructurePiece start, List pieces, Random random) {
    // Each child receives the start cast to FortressStart; a start of any other type throws
    // ClassCastException.
    generateForward((FortressStart) start, pieces, random, 8, 3, false);
    generateLeft((FortressStart) start, pieces, random, 3, 8, false);
    generateRight((FortressStart) start, pieces, random, 3, 8, false);
  }

  public static StartRoom createPiece(List pieces, Random random, int x, int y, int z, int facing,
                                      int componentType) {
    // Offsets (-8, -3, 0) and size 19 by 10 by 19 go to createOriented with facing.
    StructureBoundingBox box = StructureBoundingBox.createOriented(x, y, z, -8, -3, 0, 19, 10, 19, facing);
    return isLargeEnough(box) && StructurePiece.findIntersecting(pieces, box) == null
            ? new StartRoom(componentType, random, box, facing)
            : null;
  }

  @Override
  public boolean placeInWorld(World world, Random random, StructureBoundingBox box) {
    // Two 5-wide floors two blocks thick at y 3..4 cross at the centre, one along z and one along
    // x.
    fillHollowBlocks(world, box, 7, 3, 0, 11, 4, 18, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
    fillHollowBlocks(world, box, 0, 3, 7, 18, 4, 11, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
    // Air is cleared three high (y 5..7) over a 3-wide lane of each arm.
    fillHollowBlocks(world, box, 8, 5, 0, 10, 7, 18, 0, 0, false);
    fillHollowBlocks(world, box, 0, 5, 8, 18, 7, 10, 0, 0, false);
    // Eight one-block walls at y 5 line both sides of each arm and stop at 7 or 11, leaving the
    // 3x3 crossing open.
    fillHollowBlocks(world, box, 7, 5, 0, 7, 5, 7, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
    fillHollowBlocks(world, box, 7, 5, 11, 7, 5, 18, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
    fillHollowBlocks(world, box, 11, 5, 0, 11, 5, 7, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
    fillHollowBlocks(world, box, 11, 5, 11, 11, 5, 18, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
    fillHollowBlocks(world, box, 0, 5, 7, 7, 5, 7, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
    fillHollowBlocks(world, box, 11, 5, 7, 18, 5, 7, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
    fillHollowBlocks(world, box, 0, 5, 11, 7, 5, 11, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
    fillHollowBlocks(world, box, 11, 5, 11, 18, 5, 11, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
    // Under the z-arm ends a y 2 layer covers z 0..5 and 13..18 and a y 0..1 block covers z 0..3
    // and 15..18, so support narrows in steps.
    fillHollowBlocks(world, box, 7, 2, 0, 11, 2, 5, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
    fillHollowBlocks(world, box, 7, 2, 13, 11, 2, 18, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
    fillHollowBlocks(world, box, 7, 0, 0, 11, 1, 3, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
    fillHollowBlocks(world, box, 7, 0, 15, 11, 1, 18, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);

    int i;
    int j;
    // Columns descend from y -1 under the three outermost rows at each z-arm end (z 0..2 and
    // 16..18, x 7..11): 30 columns.
    for (i = 7; i <= 11; ++i) {
      for (j = 0; j <= 2; ++j) {
        fillColumnDown(world, Block.NetherBrickBlock.id, 0, i, -1, j, box);
        fillColumnDown(world, Block.NetherBrickBlock.id, 0, i, -1, 18 - j, box);
      }
    }

    // The x-arm ends get the same stepped supports.
    fillHollowBlocks(world, box, 0, 2, 7, 5, 2, 11, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
    fillHollowBlocks(world, box, 13, 2, 7, 18, 2, 11, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
    fillHollowBlocks(world, box, 0, 0, 7, 3, 1, 11, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
    fillHollowBlocks(world, box, 15, 0, 7, 18, 1, 11, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);

    // Same columns for the x-arm ends, x 0..2 and 16..18 over z 7..11.
    for (i = 0; i <= 2; ++i) {
      for (j = 7; j <= 11; ++j) {
        fillColumnDown(world, Block.NetherBrickBlock.id, 0, i, -1, j, box);
        fillColumnDown(world, Block.NetherBrickBlock.id, 0, 18 - i, -1, j, box);
      }
    }

    return true;
  }
}
