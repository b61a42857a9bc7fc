/*
 * Grows a large tree in a world from a given origin. generate seeds a private Random and picks a
 * height, and checkSpace confirms the ground and vertical room, possibly shortening the tree.
 * buildTree picks branch end points on each canopy layer and stores them in branchEnds. placeTips
 * puts a leaf cluster at each end, buildRoots draws the trunk, and connectTips draws a log from
 * the trunk to each end. All of these use the world and origin set by generate, and buildTree must
 * run before the two methods that read branchEnds.
 */
package unnamed;

import java.util.Random;

public class TreeGenerator extends Feature {
   /* Slice table for axis manipulation. */
   final static byte[] AXIS_TABLE = new byte[] {1, 2, 0, 2, 0, 1};
   Random random = new Random();
   /**
    * Set by each generate call and read by every placement and trace method.
    */
   World world;
   /* Origin coordinates. */
   int[] origin = new int[] { 0, 0, 0 };
   /* Total height. */
   int height = 0;
   /* Crown absolute height. */
   int crownHeight;
   /* Crown relative height. */
   double crownRatio = 0.618;
   double scaleX = 1.0;
   /**
    * Scales a branch end's horizontal distance from the trunk into how far its base sits below the
    * end.
    */
   double branchFactor = 0.381;
   /**
    * Multiplies the canopy radius when placing branch ends; set by setScale.
    */
   double widthScale = 1.0;
   /**
    * Raises the number of branch ends per layer quadratically; set by setScale.
    */
   double sizeScale = 1.0;
   /**
    * When 2, buildRoots draws a 2x2 trunk instead of a single column.
    */
   int branchCount = 1;
   /**
    * Bound on the random part of the height: a new tree is 5 plus a value from 0 to maxHeight - 1.
    */
   int maxHeight = 12;
   /**
    * Height of each leaf cluster, and also the gap between the topmost branch end and the top of
    * the tree.
    */
   int branchLength = 4;
   /**
    * One row per branch end: x, y and z of the cluster base, then the y where its log leaves the
    * trunk.
    */
   int[][] branchEnds;

   public TreeGenerator(boolean par1) {
      super(par1);
   }

   /**
    * With Block.enabled false, fills branchEnds working down from the highest layer. The first
    * entry is the top of the trunk column. On each layer with a non-negative canopy radius it
    * tries clustersPerY random points and keeps those whose leaf column and whose line to the
    * trunk are both clear.
    */
   void buildTree() {
      boolean flag = Block.enabled;
      // Crown height is 0.618 of the height, capped at height - 1.
      this.crownHeight = (int)(this.height * this.crownRatio);
      int count = this.crownHeight;
      if(!flag) {
         if(count >= this.height) {
            this.crownHeight = this.height - 1;
         }

         // Branch ends per layer: height 13 with sizeScale 1 gives (int)(1.382 + 1) = 2, and at
         // least 1 is used.
         count = (int)(1.382D + Math.pow(this.sizeScale * this.height / 13.0D, 2.0D));
      }

      int clustersPerY = count;
      int rows = clustersPerY;
      int cols = 1;
      if(!flag) {
         if(rows < cols) {
            clustersPerY = 1;
         }

         // Room for each layer's attempts; each row holds x, y, z and the branch base height.
         rows = clustersPerY * this.height;
         cols = 4;
      }

      int[][] nodes = new int[rows][cols];
      // Layers start branchLength below the top, so the top cluster stays within the tree height.
      int y = this.origin[1] + this.height - this.branchLength;
      int nodeCount = 1;
      int trunkTop = this.origin[1] + this.crownHeight;
      int layer = y - this.origin[1];
      nodes[0][0] = this.origin[0];
      nodes[0][1] = y;
      nodes[0][2] = this.origin[2];
      nodes[0][3] = trunkTop;
      --y;

      layerLoop:
      while(layer >= 0) {
         int attempt = 0;
         float radius = this.canopyWidth(layer);
         if(flag) {
            return;
         }

         skipLayer: {
            if(!flag) {
               // canopyWidth is negative below 0.3 of the height, so those layers get no branches.
               if(!(radius < 0.0F)) {
                  break skipLayer;
               }

               --y;
               --layer;
            }

            if(!flag) {
               continue;
            }
         }

         double offset = 0.5D;
         while(true) {
            int current = attempt;
            int limit = clustersPerY;
            while(true) {
               if(current < limit) {
                  // Distance from the trunk is a random 0.328 to 1.328 times the radius, times
                  // widthScale; the +0.5 rounds to the nearest block.
                  double distance = this.widthScale * (radius * (this.random.nextFloat() + 0.328D));
                  double angle = this.random.nextFloat() * 2.0D * 3.14159D;
                  int x = MathHelper.floorDouble(distance * Math.sin(angle) + this.origin[0] + offset);
                  int z = MathHelper.floorDouble(distance * Math.cos(angle) + this.origin[2] + offset);
                  int[] start = new int[]{x, y, z};
                  int[] end = new int[]{x, y + this.branchLength, z};
                  if(!flag) {
                     // A point is kept only if the column its leaf cluster will fill holds nothing
                     // but air and leaves.
                     current = this.traceBranchLength(start, end);
                     limit = -1;
                     if(flag) {
                        continue;
                     }

                     if(current == limit) {
                        int[] base = new int[]{this.origin[0], this.origin[1], this.origin[2]};
                        // Example: an end 4 blocks out in x and 3 in z is 5 away, so its base lies
                        // 5 * 0.381 = 1.905 lower.
                        double drop = Math.sqrt(Math.pow(Math.abs(this.origin[0] - start[0]), 2.0D) + Math.pow(Math.abs(this.origin[2] - start[2]), 2.0D)) * this.branchFactor;
                        int[] target = start;
                        int index = 1;
                        if(!flag) {
                           // A branch base never sits above the top of the trunk: with trunkTop 68
                           // and drop 1.905, an end at y 72 starts at 68, and an end at y 69
                           // starts at (int)(67.095) = 67.
                           if(target[index] - drop > trunkTop) {
                              base[1] = trunkTop;
                              if(flag) {
                                 target = base;
                                 index = 1;
                                 target[index] = (int)(start[1] - drop);
                              }
                           } else {
                              target = base;
                              index = 1;
                              target[index] = (int)(start[1] - drop);
                           }
                        } else {
                           target[index] = (int)(start[1] - drop);
                        }

                        // A branch whose log would pass through a solid block is dropped.
                        if(this.traceBranchLength(base, start) == -1) {
                           nodes[nodeCount][0] = x;
                           nodes[nodeCount][1] = y;
                           nodes[nodeCount][2] = z;
                           nodes[nodeCount][3] = base[1];
                           ++nodeCount;
                        }
                     }

                     ++attempt;
                  }

                  if(!flag) {
                     break;
                  }
               }

               // All attempts for this layer are done, so move one layer down.
               --y;
               --layer;
               if(flag) {
                  this.branchEnds = new int[nodeCount][4];
                  System.arraycopy(nodes, 0, this.branchEnds, 0, nodeCount);
                  return;
               }

               continue layerLoop;
            }
         }
      }

      // arraycopy moves the row references, so branchEnds holds the first nodeCount rows of nodes.
      this.branchEnds = new int[nodeCount][4];
      System.arraycopy(nodes, 0, this.branchEnds, 0, nodeCount);
   }

   /**
    * Fills a disc of the given radius perpendicular to axis, centred on x, y, z, writing only into
    * air or leaves. A cell is included when (|a| + 0.5)^2 + (|b| + 0.5)^2 is within radius
    * squared. Radius 3 takes offset (2, 1) at 8.5 but not (2, 2) at 12.5, and radius 2 gives a
    * plus shape of 5 blocks.
    */
   void placeLeafDisc(int x, int y, int z, float radius, byte axis, int blockId) {
      int extent = (int)(radius + 0.618D);
      byte axisA = AXIS_TABLE[axis];
      byte axisB = AXIS_TABLE[axis + 3];
      int[] center = new int[]{x, y, z};
      int[] pos = new int[]{0, 0, 0};
      int offsetA = -extent;

      for(pos[axis] = center[axis]; offsetA <= extent; ++offsetA) {
         pos[axisA] = center[axisA] + offsetA;
         int offsetB = -extent;
         while(offsetB <= extent) {
            if(Math.pow(Math.abs(offsetA) + 0.5D, 2.0D) + Math.pow(Math.abs(offsetB) + 0.5D, 2.0D) > radius * radius) {
               ++offsetB;
               continue;
            }

            pos[axisB] = center[axisB] + offsetB;
            int id = this.world.getBlockId(pos[0], pos[1], pos[2]);
            if(id != 0 && id != Block.LeavesBlock.id) {
               ++offsetB;
               continue;
            }

            this.setBlockAndMetadata(this.world, pos[0], pos[1], pos[2], blockId, 0);
            ++offsetB;
         }
      }
   }

   /**
    * Half the width of a circle whose diameter is the height, at this layer above the base. Height
    * 13 at layer 8 gives sqrt(6.5^2 - 1.5^2) * 0.5, about 3.16. Layers below 0.3 of the height
    * return -1.618, which marks no branches.
    */
   float canopyWidth(int layer) {
      if(layer < (float)this.height * 0.3D) {
         return -1.618F;
      }

      float half = this.height / 2.0F;
      float offset = this.height / 2.0F - layer;
      float width;
      if(offset == 0.0F) {
         width = half;
      } else if(Math.abs(offset) >= half) {
         width = 0.0F;
      } else {
         width = (float)Math.sqrt(Math.pow(Math.abs(half), 2.0D) - Math.pow(Math.abs(offset), 2.0D));
      }

      return width * 0.5F;
   }

   /**
    * Cluster radius by level within a cluster: 2 for the first and last level, 3 in between, and
    * -1 outside the cluster.
    */
   float trunkWidthAt(int level) {
      if(level >= 0 && level < this.branchLength) {
         if(level != 0 && level != this.branchLength - 1) {
            return 3.0F;
         }

         return 2.0F;
      }

      return -1.0F;
   }

   /**
    * Stacks horizontal discs from y up to y + branchLength - 1; with branchLength 4 the radii are
    * 2, 3, 3, 2.
    */
   void placeLeafRow(int x, int y, int z) {
      int top = y + this.branchLength;
      for(int level = y; level < top; ++level) {
         this.placeLeafDisc(x, level, z, this.trunkWidthAt(level - y), (byte)1, Block.LeavesBlock.id);
      }
   }

   /**
    * Steps along the axis with the largest change, including both ends, and rounds the other two
    * axes with floor of value + 0.5; on a tie the lower axis is used. Example: (0,0,0) to (3,1,0)
    * gives (0,0,0), (1,0,0), (2,1,0), (3,1,0).
    */
   void drawBranchLine(int[] from, int[] to, int blockId) {
      int[] delta = new int[]{0, 0, 0};
      byte major = 0;
      for(byte axis = 0; axis < 3; ++axis) {
         delta[axis] = to[axis] - from[axis];
         if(Math.abs(delta[axis]) > Math.abs(delta[major])) {
            major = axis;
         }
      }

      if(delta[major] == 0) {
         return;
      }

      byte axisA = AXIS_TABLE[major];
      byte axisB = AXIS_TABLE[major + 3];
      int step;
      if(delta[major] > 0) {
         step = 1;
      } else {
         step = -1;
      }

      double slopeA = (double)delta[axisA] / delta[major];
      double slopeB = (double)delta[axisB] / delta[major];
      int[] pos = new int[]{0, 0, 0};
      int end = delta[major] + step;
      for(int i = 0; i != end; i += step) {
         pos[major] = MathHelper.floorDouble(from[major] + i + 0.5D);
         pos[axisA] = MathHelper.floorDouble(from[axisA] + i * slopeA + 0.5D);
         pos[axisB] = MathHelper.floorDouble(from[axisB] + i * slopeB + 0.5D);
         // Metadata is 0 directly above or below the start, 4 when the x offset is largest or ties
         // with z, and 8 when the z offset is largest.
         int metadata = 0;
         int dx = Math.abs(pos[0] - from[0]);
         int dz = Math.abs(pos[2] - from[2]);
         int max = Math.max(dx, dz);
         if(max > 0) {
            if(dx == max) {
               metadata = 4;
            } else if(dz == max) {
               metadata = 8;
            }
         }

         this.setBlockAndMetadata(this.world, pos[0], pos[1], pos[2], blockId, metadata);
      }
   }

   /**
    * Places a leaf cluster at each recorded branch end.
    */
   void placeTips() {
      int length = this.branchEnds.length;
      for(int i = 0; i < length; ++i) {
         this.placeLeafRow(this.branchEnds[i][0], this.branchEnds[i][1], this.branchEnds[i][2]);
      }
   }

   /**
    * A branch whose base is less than 0.2 of the height above the origin gets no log.
    */
   boolean isHighEnough(int offset) {
      if(offset < this.height * 0.2D) {
         return false;
      }

      return true;
   }

   /**
    * Draws the trunk from the origin up to the crown height; with branchCount 2 it adds columns at
    * x+1, then x+1 and z+1, then z+1, forming a 2x2 trunk.
    */
   void buildRoots() {
      int x = this.origin[0];
      int bottom = this.origin[1];
      int top = this.origin[1] + this.crownHeight;
      int z = this.origin[2];
      int[] start = new int[]{x, bottom, z};
      int[] end = new int[]{x, top, z};
      this.drawBranchLine(start, end, Block.LogBlock.id);
      if(this.branchCount == 2) {
         ++start[0];
         ++end[0];
         this.drawBranchLine(start, end, Block.LogBlock.id);
         ++start[2];
         ++end[2];
         this.drawBranchLine(start, end, Block.LogBlock.id);
         --start[0];
         --end[0];
         this.drawBranchLine(start, end, Block.LogBlock.id);
      }
   }

   /**
    * Draws a log from the trunk, at each end's base height, out to the end, reusing one base array
    * whose y is reset for each end.
    */
   void connectTips() {
      int length = this.branchEnds.length;
      int[] base = new int[]{this.origin[0], this.origin[1], this.origin[2]};
      for(int i = 0; i < length; ++i) {
         int[] node = this.branchEnds[i];
         int[] tip = new int[]{node[0], node[1], node[2]};
         base[1] = node[3];
         if(this.isHighEnough(base[1] - this.origin[1])) {
            this.drawBranchLine(base, tip, (byte)Block.LogBlock.id);
         }
      }
   }

   /**
    * Walks the same kind of line as drawBranchLine but without the +0.5 rounding, and returns how
    * many steps were clear before the first block that is neither air nor leaves. -1 means the
    * whole line, end included, is clear, or that from and to are the same point. Example: from y
    * 64 to 70 with a solid block at 67 returns 3; a block at the start returns 0.
    */
   int traceBranchLength(int[] from, int[] to) {
      int[] delta = new int[]{0, 0, 0};
      byte major = 0;
      for(byte axis = 0; axis < 3; ++axis) {
         delta[axis] = to[axis] - from[axis];
         if(Math.abs(delta[axis]) > Math.abs(delta[major])) {
            major = axis;
         }
      }

      if(delta[major] == 0) {
         return -1;
      }

      byte axisA = AXIS_TABLE[major];
      byte axisB = AXIS_TABLE[major + 3];
      int step;
      if(delta[major] > 0) {
         step = 1;
      } else {
         step = -1;
      }

      double slopeA = (double)delta[axisA] / delta[major];
      double slopeB = (double)delta[axisB] / delta[major];
      int[] pos = new int[]{0, 0, 0};
      int i = 0;
      int end = delta[major] + step;
      for(; i != end; i += step) {
         pos[major] = from[major] + i;
         pos[axisA] = MathHelper.floorDouble(from[axisA] + i * slopeA);
         pos[axisB] = MathHelper.floorDouble(from[axisB] + i * slopeB);
         int id = this.world.getBlockId(pos[0], pos[1], pos[2]);
         if(id != 0 && id != Block.LeavesBlock.id) {
            break;
         }
      }

      if(i == end) {
         return -1;
      }

      return Math.abs(i);
   }

   /**
    * Accepts the spot only when the block under the origin has id 2 or 3. A clear column keeps the
    * height, an obstruction shortens the tree to the clear distance, and less than 6 clear blocks
    * rejects it. Example: height 10 with a block 7 above the origin gives height 7.
    */
   boolean checkSpace() {
      int[] bottom = new int[]{this.origin[0], this.origin[1], this.origin[2]};
      int[] top = new int[]{this.origin[0], this.origin[1] + this.height - 1, this.origin[2]};
      int groundId = this.world.getBlockId(this.origin[0], this.origin[1] - 1, this.origin[2]);
      if(groundId != 2 && groundId != 3) {
         return false;
      }

      int clear = this.traceBranchLength(bottom, top);
      if(clear == -1) {
         return true;
      }

      if(clear < 6) {
         return false;
      }

      this.height = clear;
      return true;
   }

   @Override
   public void setScale(double heightScale, double widthScale, double sizeScale) {
      // The height bound is 12 times heightScale; above 0.5, clusters become 5 tall, and nothing
      // here sets branchLength back to 4.
      this.maxHeight = (int)(heightScale * 12.0D);
      if(heightScale > 0.5D) {
         this.branchLength = 5;
      }

      this.widthScale = widthScale;
      this.sizeScale = sizeScale;
   }

   @Override
   public boolean generate(World world, Random random, int x, int y, int z) {
      this.world = world;
      long seed = random.nextLong();
      this.random.setSeed(seed);
      this.origin[0] = x;
      this.origin[1] = y;
      this.origin[2] = z;
      if(this.height == 0) {
         this.height = 5 + this.random.nextInt(this.maxHeight);
      }

      if(!this.checkSpace()) {
         return false;
      }

      // buildTree must fill branchEnds before placeTips and connectTips read it.
      this.buildTree();
      this.placeTips();
      this.buildRoots();
      this.connectTips();
      return true;
   }
}
