/*
 * Stair block that takes its light value, material, hardness, step sound and a third of its
 * resistance from a base block, and forwards most events, lighting and texture queries to it.
 * Metadata bits 0–1 hold the facing and bit value 4 puts the slab in the upper half; placement
 * sets both. Collision is built from up to three boxes in one mutable bounds: the slab half, a
 * step that a neighbouring stair can cut to a quarter, and an inner-corner quarter. Ray tracing
 * splits the cell into eight half-size octants through the collectingSubShapes and subShapeIndex
 * fields and drops the two octants listed as empty for the current metadata.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StairsBlock extends Block {
   /**
    * Row index is rotation plus 4 when the upper-half bit is set; each row lists the two octants
    * that collisionRayTrace discards.
    */
   private static final int[][] shapeIndexTable;
   private static final int[] extraIndexTable;
   private static final int[] spareIndexTable;
   private final Block baseBlock;
   private final int baseMeta;
   /**
    * True only while collisionRayTrace loops over octants, so every other bounds query sees the
    * full cube.
    */
   private boolean collectingSubShapes = false;
   /**
    * Octant 0–7: bit 0 selects the x half, bit 1 the y half, bit 2 the z half.
    */
   private int subShapeIndex = 0;

   protected StairsBlock(int id, Block base, int baseMeta) {
      super(id, base.lightValue, base.blockMaterial);
      this.baseBlock = base;
      this.baseMeta = baseMeta;
      this.setHardness(base.hardness);
      this.setResistance(base.resistance / 3.0F);
      this.setStepSound(base.stepSound);
      this.setLightOpacity(255);
      this.setSoundGroup(CreativeTab.BUILDING);
   }

   @Override
   public void setBlockBoundsBasedOnState(BlockAccess blockAccess, int x, int y, int z) {
      if(this.collectingSubShapes) {
         // Example: subShapeIndex 5 is binary 101, giving x offset 0.5, y offset 0, z offset 0.5,
         // so the box spans (0.5, 0, 0.5) to (1, 0.5, 1).
         this.setBlockBounds(0.5F * (float)(this.subShapeIndex % 2), 0.5F * (float)(this.subShapeIndex / 2 % 2), 0.5F * (float)(this.subShapeIndex / 4 % 2), 0.5F + 0.5F * (float)(this.subShapeIndex % 2), 0.5F + 0.5F * (float)(this.subShapeIndex / 2 % 2), 0.5F + 0.5F * (float)(this.subShapeIndex / 4 % 2));
      } else {
         this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
      }

   }

   @Override
   public boolean isOpaqueCube() {
      return false;
   }

   @Override
   public boolean isNormalCube() {
      return false;
   }

   @Override
   public int getRenderType() {
      return 10;
   }

   /**
    * Upper half 0.5–1 when bit value 4 is set, lower half 0–0.5 otherwise; the step boxes below
    * use the opposite half.
    */
   public void setBoundsForHalf(BlockAccess blockAccess, int x, int y, int z) {
      if((blockAccess.getBlockData(x, y, z) & 4) != 0) {
         this.setBlockBounds(0.0F, 0.5F, 0.0F, 1.0F, 1.0F, 1.0F);
      } else {
         this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
      }

   }

   public static boolean isStairsBlock(int id) {
      // The id > 0 test excludes 0 and negative ids; ids at or beyond BLOCKS_BY_ID.length are
      // outside the array.
      return id > 0 && Block.BLOCKS_BY_ID[id] instanceof StairsBlock;
   }

   /**
    * Matches any stair type, not just this one, but requires the full metadata to be equal, half
    * bit included.
    */
   private boolean isSameStairsAt(BlockAccess blockAccess, int x, int y, int z, int meta) {
      if(isStairsBlock(blockAccess.getBlockId(x, y, z)) && blockAccess.getBlockData(x, y, z) == meta) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * The step is a half-depth strip on the side picked by the rotation, and the neighbour examined
    * sits beyond that strip. A stair there on the same half, turned sideways and not backed by an
    * identical stair, shrinks the strip to a quarter (outer corner) and makes the method return
    * false.
    */
   public boolean setStraightBounds(BlockAccess blockAccess, int x, int y, int z) {
      int metaAtXYZ = blockAccess.getBlockData(x, y, z);
      int rotation = metaAtXYZ & 3;
      float minY = 0.5F;
      float maxY = 1.0F;
      if((metaAtXYZ & 4) != 0) {
         minY = 0.0F;
         maxY = 0.5F;
      }

      float minX = 0.0F;
      float maxX = 1.0F;
      float minZ = 0.0F;
      float maxZ = 0.5F;
      boolean straight = true;
      // Rotation 0 keeps the strip x 0.5–1 and looks at x + 1.
      if(rotation == 0) {
         minX = 0.5F;
         maxZ = 1.0F;
         int neighborId = blockAccess.getBlockId(x + 1, y, z);
         int neighborMeta = blockAccess.getBlockData(x + 1, y, z);
         // Only a stair on the same half, with matching bit value 4, can cut the step.
         if(isStairsBlock(neighborId) && (metaAtXYZ & 4) == (neighborMeta & 4)) {
            int neighborRotation = neighborMeta & 3;
            // Example: rotation 0, a rotation-3 stair of the same half at x + 1, and no identical
            // stair at z + 1 give the quarter x 0.5–1, z 0–0.5 and a false return.
            if(neighborRotation == 3 && !this.isSameStairsAt(blockAccess, x, y, z + 1, metaAtXYZ)) {
               maxZ = 0.5F;
               straight = false;
            } else if(neighborRotation == 2 && !this.isSameStairsAt(blockAccess, x, y, z - 1, metaAtXYZ)) {
               minZ = 0.5F;
               straight = false;
            }
         }
      } else if(rotation == 1) {
         maxX = 0.5F;
         maxZ = 1.0F;
         int neighborId = blockAccess.getBlockId(x - 1, y, z);
         int neighborMeta = blockAccess.getBlockData(x - 1, y, z);
         if(isStairsBlock(neighborId) && (metaAtXYZ & 4) == (neighborMeta & 4)) {
            int neighborRotation = neighborMeta & 3;
            if(neighborRotation == 3 && !this.isSameStairsAt(blockAccess, x, y, z + 1, metaAtXYZ)) {
               maxZ = 0.5F;
               straight = false;
            } else if(neighborRotation == 2 && !this.isSameStairsAt(blockAccess, x, y, z - 1, metaAtXYZ)) {
               minZ = 0.5F;
               straight = false;
            }
         }
      } else if(rotation == 2) {
         minZ = 0.5F;
         maxZ = 1.0F;
         int neighborId = blockAccess.getBlockId(x, y, z + 1);
         int neighborMeta = blockAccess.getBlockData(x, y, z + 1);
         if(isStairsBlock(neighborId) && (metaAtXYZ & 4) == (neighborMeta & 4)) {
            int neighborRotation = neighborMeta & 3;
            if(neighborRotation == 1 && !this.isSameStairsAt(blockAccess, x + 1, y, z, metaAtXYZ)) {
               maxX = 0.5F;
               straight = false;
            } else if(neighborRotation == 0 && !this.isSameStairsAt(blockAccess, x - 1, y, z, metaAtXYZ)) {
               minX = 0.5F;
               straight = false;
            }
         }
      } else if(rotation == 3) {
         // Rotation 3 keeps the default strip z 0–0.5 and looks at z − 1.
         int neighborId = blockAccess.getBlockId(x, y, z - 1);
         int neighborMeta = blockAccess.getBlockData(x, y, z - 1);
         if(isStairsBlock(neighborId) && (metaAtXYZ & 4) == (neighborMeta & 4)) {
            int neighborRotation = neighborMeta & 3;
            if(neighborRotation == 1 && !this.isSameStairsAt(blockAccess, x + 1, y, z, metaAtXYZ)) {
               maxX = 0.5F;
               straight = false;
            } else if(neighborRotation == 0 && !this.isSameStairsAt(blockAccess, x - 1, y, z, metaAtXYZ)) {
               minX = 0.5F;
               straight = false;
            }
         }
      }

      // Bounds are set even for a straight step, so the caller can add this box either way.
      this.setBlockBounds(minX, minY, minZ, maxX, maxY, maxZ);
      return straight;
   }

   /**
    * Looks at the neighbour on the open side, opposite the one setStraightBounds checks. If that
    * stair is on the same half, turned sideways, and not backed by an identical stair, the bounds
    * become the extra quarter on the step's half and the method returns true.
    */
   public boolean setInnerCornerBounds(BlockAccess blockAccess, int x, int y, int z) {
      boolean enabled = Block.enabled;
      int metaAtXYZ = blockAccess.getBlockData(x, y, z);
      int rotation = metaAtXYZ & 3;
      if(enabled) {
         // With the flag set only rotation 1 looks at its neighbour at z + 1, and no bounds are set
         return rotation == 1 && isStairsBlock(blockAccess.getBlockId(x, y, z + 1));
      }

      float minY = 0.5F;
      float maxY = 1.0F;
      if((metaAtXYZ & 4) != 0) {
         minY = 0.0F;
         maxY = 0.5F;
      }

      float minX = 0.0F;
      float maxX = 0.5F;
      float minZ = 0.5F;
      float maxZ = 1.0F;
      boolean cornered = false;
      // Example: rotation 0 looks at x − 1, and a rotation-2 neighbour there gives the quarter x
      // 0–0.5, z 0.5–1.
      if(rotation == 0) {
         int neighborId = blockAccess.getBlockId(x - 1, y, z);
         int neighborMeta = blockAccess.getBlockData(x - 1, y, z);
         if(isStairsBlock(neighborId) && (metaAtXYZ & 4) == (neighborMeta & 4)) {
            int neighborRotation = neighborMeta & 3;
            if(neighborRotation == 3 && !this.isSameStairsAt(blockAccess, x, y, z - 1, metaAtXYZ)) {
               minZ = 0.0F;
               maxZ = 0.5F;
               cornered = true;
            } else if(neighborRotation == 2 && !this.isSameStairsAt(blockAccess, x, y, z + 1, metaAtXYZ)) {
               minZ = 0.5F;
               maxZ = 1.0F;
               cornered = true;
            }
         }
      } else if(rotation == 1) {
         int neighborId = blockAccess.getBlockId(x + 1, y, z);
         int neighborMeta = blockAccess.getBlockData(x + 1, y, z);
         if(isStairsBlock(neighborId) && (metaAtXYZ & 4) == (neighborMeta & 4)) {
            minX = 0.5F;
            maxX = 1.0F;
            int neighborRotation = neighborMeta & 3;
            if(neighborRotation == 3 && !this.isSameStairsAt(blockAccess, x, y, z - 1, metaAtXYZ)) {
               minZ = 0.0F;
               maxZ = 0.5F;
               cornered = true;
            } else if(neighborRotation == 2 && !this.isSameStairsAt(blockAccess, x, y, z + 1, metaAtXYZ)) {
               minZ = 0.5F;
               maxZ = 1.0F;
               cornered = true;
            }
         }
      } else if(rotation == 2) {
         int neighborId = blockAccess.getBlockId(x, y, z - 1);
         int neighborMeta = blockAccess.getBlockData(x, y, z - 1);
         if(isStairsBlock(neighborId) && (metaAtXYZ & 4) == (neighborMeta & 4)) {
            minZ = 0.0F;
            maxZ = 0.5F;
            int neighborRotation = neighborMeta & 3;
            if(neighborRotation == 1 && !this.isSameStairsAt(blockAccess, x - 1, y, z, metaAtXYZ)) {
               // Rotation 2 with a rotation-1 neighbour keeps the x 0–0.5 default.
               cornered = true;
            } else if(neighborRotation == 0 && !this.isSameStairsAt(blockAccess, x + 1, y, z, metaAtXYZ)) {
               minX = 0.5F;
               maxX = 1.0F;
               cornered = true;
            }
         }
      } else if(rotation == 3) {
         int neighborId = blockAccess.getBlockId(x, y, z + 1);
         int neighborMeta = blockAccess.getBlockData(x, y, z + 1);
         if(isStairsBlock(neighborId) && (metaAtXYZ & 4) == (neighborMeta & 4)) {
            int neighborRotation = neighborMeta & 3;
            if(neighborRotation == 1 && !this.isSameStairsAt(blockAccess, x - 1, y, z, metaAtXYZ)) {
               cornered = true;
            } else if(neighborRotation == 0 && !this.isSameStairsAt(blockAccess, x + 1, y, z, metaAtXYZ)) {
               minX = 0.5F;
               maxX = 1.0F;
               cornered = true;
            }
         }
      }

      // On a false return the bounds are left untouched, so the previous box stays in place.
      if(cornered) {
         this.setBlockBounds(minX, minY, minZ, maxX, maxY, maxZ);
      }

      return cornered;
   }

   @Override
   public void addCollisionBoxesToList(World world, int x, int y, int z, AxisAlignedBB axisAlignedBox, List collisions, Entity entity) {
      // Three passes share the one mutable bounds: slab half, then step, then inner corner. Each
      // super call adds the box for whatever bounds are current, so each setter must run just
      // before its call.
      this.setBoundsForHalf(world, x, y, z);
      super.addCollisionBoxesToList(world, x, y, z, axisAlignedBox, collisions, entity);
      boolean straight = this.setStraightBounds(world, x, y, z);
      super.addCollisionBoxesToList(world, x, y, z, axisAlignedBox, collisions, entity);
      // Because of the short-circuit, the inner corner is only tried when the step stayed
      // straight, so an outer-corner step never gets an inner-corner box.
      if(straight && this.setInnerCornerBounds(world, x, y, z)) {
         super.addCollisionBoxesToList(world, x, y, z, axisAlignedBox, collisions, entity);
      }

      // Restores the full cube so later bounds queries do not see the last partial box.
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
   }

   @Override
   public void randomDisplayTick(World world, int x, int y, int z, Random random) {
      this.baseBlock.randomDisplayTick(world, x, y, z, random);
   }

   @Override
   public void onBlockClicked(World world, int x, int y, int z, Player player) {
      this.baseBlock.onBlockClicked(world, x, y, z, player);
   }

   @Override
   public void onBlockDestroyedByPlayer(World world, int x, int y, int z, int eventId) {
      this.baseBlock.onBlockDestroyedByPlayer(world, x, y, z, eventId);
   }

   @Override
   public int getMixedBrightness(BlockAccess blockAccess, int x, int y, int z) {
      return this.baseBlock.getMixedBrightness(blockAccess, x, y, z);
   }

   @Override
   public float getAmbientOcclusionLightValue(BlockAccess blockAccess, int x, int y, int z) {
      return this.baseBlock.getAmbientOcclusionLightValue(blockAccess, x, y, z);
   }

   @Override
   public float getExplosionResistance(Entity entity) {
      return this.baseBlock.getExplosionResistance(entity);
   }

   @Override
   public int tickRate() {
      return this.baseBlock.tickRate();
   }

   @Override
   public int getTexture(int side, int meta) {
      // The meta argument is ignored: the base block's texture is looked up with the fixed
      // baseMeta, so a stair's own facing or half never changes its texture.
      return this.baseBlock.getTexture(side, this.baseMeta);
   }

   @Override
   public int getTextureFromSide(int side) {
      return this.baseBlock.getTexture(side, this.baseMeta);
   }

   @Override
   public int getRenderBlockPass() {
      return this.baseBlock.getRenderBlockPass();
   }

   @Override
   public AxisAlignedBB getSelectedBoundingBox(World world, int x, int y, int z) {
      return this.baseBlock.getSelectedBoundingBox(world, x, y, z);
   }

   @Override
   public void velocityToAddToEntity(World world, int x, int y, int z, Entity entity, PathPoint pathPoint) {
      this.baseBlock.velocityToAddToEntity(world, x, y, z, entity, pathPoint);
   }

   @Override
   public boolean canProvidePower() {
      return this.baseBlock.canProvidePower();
   }

   @Override
   public boolean canCollideCheck(int pass, boolean flag) {
      return this.baseBlock.canCollideCheck(pass, flag);
   }

   @Override
   public boolean canPlaceBlockAt(World world, int x, int y, int z) {
      return this.baseBlock.canPlaceBlockAt(world, x, y, z);
   }

   @Override
   public void onBlockAdded(World world, int x, int y, int z) {
      // The neighbour-change handler runs on this stair's own position, with neighbour id 0,
      // before the base block's onBlockAdded.
      this.onNeighborBlockChange(world, x, y, z, 0);
      this.baseBlock.onBlockAdded(world, x, y, z);
   }

   @Override
   public void breakBlock(World world, int x, int y, int z, int eventId, int eventParam) {
      this.baseBlock.breakBlock(world, x, y, z, eventId, eventParam);
   }

   @Override
   public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity) {
      this.baseBlock.onEntityCollidedWithBlock(world, x, y, z, entity);
   }

   @Override
   public void updateTick(World world, int x, int y, int z, Random random) {
      this.baseBlock.updateTick(world, x, y, z, random);
   }

   @Override
   public boolean onBlockActivated(World world, int x, int y, int z, Player player, int side, float hitX, float hitY, float hitZ) {
      // The side and hit coordinates are replaced by 0 before forwarding.
      return this.baseBlock.onBlockActivated(world, x, y, z, player, 0, 0.0F, 0.0F, 0.0F);
   }

   @Override
   public void onBlockDestroyedByExplosion(World world, int x, int y, int z) {
      this.baseBlock.onBlockDestroyedByExplosion(world, x, y, z);
   }

   @Override
   public void onBlockPlacedBy(World world, int x, int y, int z, LivingCreature livingCreature) {
      // Yaw is scaled to quarter turns and rounded: 100° gives 100 × 4 / 360 = 1.11, + 0.5 floors
      // to 1, & 3 = 1. Negative yaws wrap through the mask: −90° gives floor(−0.5) = −1, and −1 &
      // 3 = 3.
      int rotation = MathHelper.floorDouble((double)(livingCreature.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3;
      // Keeps only the half bit, which onBlockPlaced may already have set, and discards any
      // previous facing.
      int metaAtXYZ = world.getBlockMetadata(x, y, z) & 4;
      // Quarter turns 0, 1, 2 and 3 map to stair rotations 2, 1, 3 and 0.
      if(rotation == 0) {
         world.setBlockMetadataWithNotify(x, y, z, 2 | metaAtXYZ);
      }

      if(rotation == 1) {
         world.setBlockMetadataWithNotify(x, y, z, 1 | metaAtXYZ);
      }

      if(rotation == 2) {
         world.setBlockMetadataWithNotify(x, y, z, 3 | metaAtXYZ);
      }

      if(rotation == 3) {
         world.setBlockMetadataWithNotify(x, y, z, 0 | metaAtXYZ);
      }

   }

   @Override
   public int onBlockPlaced(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta) {
      // Bit value 4 is added when the bottom face (side 0) is clicked, or when a side face is hit
      // above its middle; a top-face click (side 1) keeps meta. Example: side 3 with hitY 0.7
      // gives meta | 4.
      return side != 0 && (side == 1 || !((double)hitY > 0.5D))?meta:meta | 4;
   }

   @Override
   public PathTarget collisionRayTrace(World world, int x, int y, int z, PathPoint start, PathPoint end) {
      PathTarget[] hits = new PathTarget[8];
      int meta = world.getBlockMetadata(x, y, z);
      int rotation = meta & 3;
      boolean alternate = (meta & 4) == 4;
      // Row index is rotation 0–3, plus 4 for the upper-half variant.
      int[] collisionTable = shapeIndexTable[rotation + (alternate?4:0)];
      // setBlockBoundsBasedOnState reads this flag and subShapeIndex to pick the octant box, so
      // subShapeIndex is updated before each trace.
      this.collectingSubShapes = true;
      int shapeIndex;

      for(shapeIndex = 0; shapeIndex < 8; ++shapeIndex) {
         this.subShapeIndex = shapeIndex;
         int[] skipSet = collisionTable;
         int skipCount = collisionTable.length;

         for(int skipPos = 0; skipPos < skipCount; ++skipPos) {
            int skipped = skipSet[skipPos];
         }

         hits[shapeIndex] = super.collisionRayTrace(world, x, y, z, start, end);
      }

      // Cleared so setBlockBoundsBasedOnState returns the full cube again for every other caller.
      this.collectingSubShapes = false;

      int[] removed = collisionTable;
      int removedCount = collisionTable.length;

      // Example: meta 2 uses row {2, 3}, nulling octants 2 and 3, the upper octants at z 0–0.5.
      // These are empty, because that stair's step occupies the upper z 0.5–1.
      for(shapeIndex = 0; shapeIndex < removedCount; ++shapeIndex) {
         int removedIndex = removed[shapeIndex];
         hits[removedIndex] = null;
      }

      PathTarget best = null;
      double bestDistance = 0.0D;
      PathTarget[] candidates = hits;
      int hitCount = hits.length;

      // Keeps the remaining hit with the largest collision.bounds.distanceTo(end). The strict >
      // against a start of 0 means a hit at distance 0 is never chosen, and the result is null
      // when every slot is null.
      for(shapeIndex = 0; shapeIndex < hitCount; ++shapeIndex) {
         PathTarget collision = candidates[shapeIndex];
         if(collision != null) {
            double distance = collision.bounds.distanceTo(end);
            if(distance > bestDistance) {
               bestDistance = distance;
               best = collision;
            }
         }
      }

      return best;
   }

   static {
      // Rows 0–3 are rotations 0–3 with the half bit clear, rows 4–7 the same rotations with it
      // set. Example: row 0 {2, 6} is the upper x 0–0.5 octants, which a rotation-0 step at x
      // 0.5–1 leaves empty.
      shapeIndexTable = new int[][]{{2, 6}, {3, 7}, {2, 3}, {6, 7}, {0, 4}, {1, 5}, {0, 1}, {4, 5}};
      extraIndexTable = new int[]{};
      spareIndexTable = new int[]{};
   }
}
