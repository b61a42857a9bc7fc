/*
 * Builds a nether-brick structure piece. createPiece makes an oriented box and returns a piece
 * only when isLargeEnough accepts the box and it overlaps nothing in the given list; placeInWorld
 * then builds the piece within whatever box is passed in. The build clears the upper volume, lays
 * a floor and rising steps, side walls, a brick ring with fence railing and a single mob spawner.
 * The placed flag persists across calls, so the spawner is set at most once even if placeInWorld
 * is called again. Last, brick columns are extended downward under a 7 by 7 footprint.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class FortressThrone extends VillagePiece2 {
    /**
     * Becomes true once the spawner has been set, so later placeInWorld calls skip it. It starts
     * false for each new piece.
     */
    private boolean placed;
    private static final String LOOT_TABLE = decode("");

    public FortressThrone(int type, Random random, StructureBoundingBox boundingbox, int orientation) {
        super(type);
        this.orientation = orientation;
        this.boundingBox = boundingbox;
    }

    // Strings are stored XOR-masked with a repeating five-value key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 26;
                    break;
                case 1:
                    key = 60;
                    break;
                case 2:
                    key = 8;
                    break;
                case 3:
                    key = 8;
                    break;
                default:
                    key = 82;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public static FortressThrone createPiece(List list, Random random, int x, int y, int z, int orientation, int type) {
        StructureBoundingBox structureboundingbox = StructureBoundingBox.createOriented(x, y, z, -2, 0, 0, 7, 8, 9, orientation);
        // Returns null when isLargeEnough rejects the box or the box intersects any piece already
        // in list.
        return isLargeEnough(structureboundingbox) && StructurePiece.findIntersecting(list, structureboundingbox) == null ? new FortressThrone(type, random, structureboundingbox, orientation) : null;
    }

    @Override
    public boolean placeInWorld(World world, Random random, StructureBoundingBox boundingbox) {
        // Fills the space from y 2 up to 7 with id 0 first, so the brick and fence placed next are
        // not mixed with what was there before.
        this.fillHollowBlocks(world, boundingbox, 0, 2, 0, 6, 7, 7, 0, 0, false);
        // These four layers form steps: each rises one level and starts one z further in. For
        // example, y 2 begins at z 1, y 3 at z 2 and y 4 at z 3, and all end at z 7.
        this.fillHollowBlocks(world, boundingbox, 1, 0, 0, 5, 1, 7, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
        this.fillHollowBlocks(world, boundingbox, 1, 2, 1, 5, 2, 7, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
        this.fillHollowBlocks(world, boundingbox, 1, 3, 2, 5, 3, 7, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
        this.fillHollowBlocks(world, boundingbox, 1, 4, 3, 5, 4, 7, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
        this.fillHollowBlocks(world, boundingbox, 1, 2, 0, 1, 4, 2, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
        this.fillHollowBlocks(world, boundingbox, 5, 2, 0, 5, 4, 2, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
        this.fillHollowBlocks(world, boundingbox, 1, 5, 2, 1, 5, 3, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
        this.fillHollowBlocks(world, boundingbox, 5, 5, 2, 5, 5, 3, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
        // A brick ring at y 5 runs along both sides from z 3 to 8 and across the back at z 8; the
        // fences placed next sit on top of it.
        this.fillHollowBlocks(world, boundingbox, 0, 5, 3, 0, 5, 8, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
        this.fillHollowBlocks(world, boundingbox, 6, 5, 3, 6, 5, 8, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
        this.fillHollowBlocks(world, boundingbox, 1, 5, 8, 5, 5, 8, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
        this.placeBlock(world, Block.NetherFenceBlock.id, 0, 1, 6, 3, boundingbox);
        this.placeBlock(world, Block.NetherFenceBlock.id, 0, 5, 6, 3, boundingbox);
        this.fillHollowBlocks(world, boundingbox, 0, 6, 3, 0, 6, 8, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);
        this.fillHollowBlocks(world, boundingbox, 6, 6, 3, 6, 6, 8, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);
        this.fillHollowBlocks(world, boundingbox, 1, 6, 8, 5, 7, 8, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);
        this.fillHollowBlocks(world, boundingbox, 2, 8, 8, 4, 8, 8, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);

        if (!this.placed) {
            // The local point (3, 5, 5) is turned into world coordinates using the piece's
            // orientation. The spawner is set only if that point lies inside the box passed to
            // this call; otherwise the flag stays false and a later call can still place it.
            int i = this.getYWithOffset(5);
            int j = this.getXWithOffset(3, 5);
            int k = this.getZWithOffset(3, 5);
            if (boundingbox.isInside(j, i, k)) {
                this.placed = true;
                world.setBlockData(j, i, k, Block.MobSpawnerBlock.id);
                TileEntityMobSpawner tileentity = (TileEntityMobSpawner) world.getBlockEntity(j, i, k);
                // The block entity is cast and null-checked before its entity type is set, so if
                // it is missing, the spawner block is left with no type set.
                if (tileentity != null) {
                    tileentity.setEntityType(LOOT_TABLE);
                }
            }
        }

        // Extends brick downward from y -1 under every x and z from 0 to 6, a 7 by 7 grid of 49
        // columns.
        for(int i = 0; i <= 6; ++i) {
            for(int l = 0; l <= 6; ++l) {
                this.fillColumnDown(world, Block.NetherBrickBlock.id, 0, i, -1, l, boundingbox);
            }
        }

        return true;
    }
}
