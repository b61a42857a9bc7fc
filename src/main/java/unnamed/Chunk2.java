/*
 * Stores one 16×16 column of the world as sixteen 16-block sections that are created only when
 * needed, along with caches per column for height, precipitation and biome, tile entities keyed by
 * local position, and one entity list per section. Block writes go through setBlockIdWithMetadata,
 * which notifies the old and new blocks, keeps tile entities in step, and calls relightBlock or
 * generateSkylightMap so the height map and skylight stay consistent. Columns whose skylight may
 * be stale are flagged and later checked against their neighbours by updateSkylight.
 * enqueueRelightChecks walks 4096 section columns, up to eight per call, after resetRelightChecks.
 * fillChunk loads state from a packed byte buffer and rebuilds the height map, and needsSaving
 * reads the isModified flag that most mutating paths set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Chunk2 {
   /**
    * Static, so it is shared by every chunk; getLightValue sets it whenever it reads a positive
    * aux light value, and nothing in this class clears it.
    */
   public static boolean isLit;
   /**
    * Sixteen sections of 16 blocks each give 256 vertical blocks; a null entry means that section
    * has no blocks yet, and readers treat it as air.
    */
   private ChunkSection[] sections = new ChunkSection[16];
   /**
    * One byte per column, indexed z << 4 | x; the constructor fills it with -1, which reads back
    * as 255 after masking, and getBiome treats that as not yet resolved.
    */
   private byte[] biomeArray = new byte[256];
   /**
    * Cached precipitation height per column; -999 marks an entry as stale so that
    * getPrecipitationHeight recomputes it on its next read.
    */
   public int[] precipitationHeightMap = new int[256];
   /**
    * Flags per column, indexed x + z * 16, marking columns whose skylight must be compared with
    * their neighbours on the next recheckGaps pass.
    */
   public boolean[] updateSkylightColumns = new boolean[256];
   public boolean isChunkLoaded;
   public World world;
   /**
    * For each column, holds the y just above the highest block with nonzero light opacity, so
    * canBlockSeeTheSky compares y against this value.
    */
   public int[] heightMap;
   public final int xPosition;
   public final int zPosition;
   /**
    * True while at least one entry in updateSkylightColumns may still be set; updateSkylight runs
    * recheckGaps only when this is true.
    */
   private boolean isGapLightingUpdated = false;
   /**
    * Keys are BlockPos values in local chunk coordinates (x and z from 0 to 15), not world
    * coordinates.
    */
   public Map tileEntityMap = new HashMap();
   public List[] entityLists;
   public boolean isTerrainPopulated;
   public boolean isModified = false;
   public boolean hasEntities = false;
   public long lastSaveTime = 0L;
   public boolean renderPending = false;
   /**
    * Lowest value in heightMap seen by generateSkylightMap or relightBlock; generateSkylightMap
    * resets it to Integer.MAX_VALUE before scanning.
    */
   public int heightMapMinimum = 0;
   /**
    * Counts section columns already rechecked, from 0 to 4096; starting at 4096 means
    * enqueueRelightChecks does nothing until resetRelightChecks sets it back to zero.
    */
   private int queuedLightChecks = 4096;
   boolean pendingUpdate = false;
   private static final String[] strings;

   public Chunk2(World world, int xPosition, int zPosition) {
      this.entityLists = new List[16];
      this.world = world;
      this.xPosition = xPosition;
      this.zPosition = zPosition;
      this.heightMap = new int[256];

      // Each section index gets its own list so that entity queries only scan the vertical slices
      // a box can reach.
      for(int index = 0; index < this.entityLists.length; ++index) {
         this.entityLists[index] = new ArrayList();
      }

      // Marks every precipitation height as uncomputed and every biome as unresolved.
      Arrays.fill(this.precipitationHeightMap, -999);
      Arrays.fill(this.biomeArray, (byte)-1);
   }

   public Chunk2(World world, byte[] blocks, int xPosition, int zPosition) {
      this(world, xPosition, zPosition);
      // The source array is laid out x << 11 | z << 7 | y, so each x value spans 2048 entries and
      // each z value spans 128. For example, x=1, z=2, y=3 reads index 2048 + 256 + 3 = 2307.
      int height = blocks.length / 256;

      for(int x = 0; x < 16; ++x) {
         for(int z = 0; z < 16; ++z) {
            for(int y = 0; y < height; ++y) {
               byte blockId = blocks[x << 11 | z << 7 | y];
               // Air (id 0) is skipped, so only sections that contain at least one block are
               // created.
               if(blockId != 0) {
                  int sectionIndex = y >> 4;
                  if(this.sections[sectionIndex] == null) {
                     // The constructor gets the section's base y (index × 16) and whether sky
                     // light storage is needed, which is true unless the dimension has no sky.
                     this.sections[sectionIndex] = new ChunkSection(sectionIndex << 4, !world.dimension.hasNoSky);
                  }

                  this.sections[sectionIndex].setBlockId(x, y & 15, z, blockId);
               }
            }
         }
      }

   }

   public boolean isAtLocation(int x, int z) {
      return x == this.xPosition && z == this.zPosition;
   }

   public int getHeightValue(int x, int z) {
      return this.heightMap[z << 4 | x];
   }

   /**
    * Returns the base y of the highest non-null section, for example 48 for section 3, or 0 when
    * every section is null.
    */
   public int getTopFilledSegment() {
      for(int index = this.sections.length - 1; index >= 0; --index) {
         if(this.sections[index] != null) {
            return this.sections[index].getYLocation();
         }
      }

      return 0;
   }

   public ChunkSection[] getSections() {
      return this.sections;
   }

   /**
    * For each column, scans down from the top of the highest filled section and stores the y just
    * above the first block with nonzero light opacity. For example, if topSegment is 48, the scan
    * starts at y=63 and tests the block at y=62. If a column has no opaque block down to y=1, its
    * heightMap entry is left unchanged. Every precipitation entry is reset to stale along the way.
    */
   public void generateHeightMap() {
      int topSegment = this.getTopFilledSegment();

      for(int x = 0; x < 16; ++x) {
         for(int z = 0; z < 16; ++z) {
            this.precipitationHeightMap[x + (z << 4)] = -999;

            for(int y = topSegment + 16 - 1; y > 0; --y) {
               int blockId = this.getBlockId(x, y - 1, z);
               if(Block.LIGHT_OPACITY[blockId] != 0) {
                  this.heightMap[z << 4 | x] = y;
                  break;
               }
            }
         }
      }

      this.isModified = true;
   }

   /**
    * Rebuilds the height map the same way generateHeightMap does, also tracking heightMapMinimum.
    * In dimensions with sky, it then casts light of 15 down each column, subtracting each block's
    * opacity and writing the remaining value into existing sections until it reaches zero or y=0.
    * Finally it flags every column for a neighbour gap recheck.
    */
   public void generateSkylightMap() {
      int topSegment = this.getTopFilledSegment();
      this.heightMapMinimum = Integer.MAX_VALUE;

      for(int x = 0; x < 16; ++x) {
         for(int z = 0; z < 16; ++z) {
            this.precipitationHeightMap[x + (z << 4)] = -999;

            for(int y = topSegment + 16 - 1; y > 0; --y) {
               int opacity = this.getOpacity(x, y - 1, z);
               if(opacity != 0) {
                  this.heightMap[z << 4 | x] = y;
                  // Only columns that contain an opaque block can lower heightMapMinimum, so a
                  // chunk with no opaque blocks leaves it at Integer.MAX_VALUE.
                  if(y < this.heightMapMinimum) {
                     this.heightMapMinimum = y;
                  }
                  break;
               }
            }

            if(!this.world.dimension.hasNoSky) {
               int light = 15;
               int lightY = topSegment + 16 - 1;

               do {
                  // Opacity is subtracted before the write, so an opaque block at the top removes
                  // light from its own position. For example, 15 minus an opacity of 3 writes 12,
                  // and an opacity of 15 or more ends the column.
                  light -= this.getOpacity(x, lightY, z);
                  if(light > 0) {
                     ChunkSection section = this.sections[lightY >> 4];
                     // Light is only stored where a section already exists; positions in null
                     // sections are skipped without creating one.
                     if(section != null) {
                        section.setAuxLight(x, lightY & 15, z, light);
                        this.world.markBlockForRenderUpdate((this.xPosition << 4) + x, lightY, (this.zPosition << 4) + z);
                     }
                  }

                  --lightY;
               } while(lightY > 0 && light > 0);
            }
         }
      }

      this.isModified = true;

      // This loop runs after the whole height map is rebuilt so that later gap checks compare
      // final heights.
      for(int x = 0; x < 16; ++x) {
         for(int z = 0; z < 16; ++z) {
            this.propagateSkylightOcclusion(x, z);
         }
      }

   }

   /**
    * Only sets the flags; the real neighbour light work is deferred until updateSkylight calls
    * recheckGaps.
    */
   private void propagateSkylightOcclusion(int x, int z) {
      this.updateSkylightColumns[x + z * 16] = true;
      this.isGapLightingUpdated = true;
   }

   private void recheckGaps() {
      // strings[0] is the profiler section name pushed here and popped at the end of the method.
      this.world.profiler.push(strings[0]);
      // Needs the 16-block radius around the chunk centre to be loaded because neighbour columns
      // in other chunks are read. If it is not loaded, the flags stay set and isGapLightingUpdated
      // stays true, so the pass is retried on the next updateSkylight call.
      if(this.world.isAreaLoadedWithRadius(this.xPosition * 16 + 8, 0, this.zPosition * 16 + 8, 16)) {
         for(int x = 0; x < 16; ++x) {
            for(int z = 0; z < 16; ++z) {
               if(this.updateSkylightColumns[x + z * 16]) {
                  this.updateSkylightColumns[x + z * 16] = false;
                  int height = this.getHeightValue(x, z);
                  int worldX = this.xPosition * 16 + x;
                  int worldZ = this.zPosition * 16 + z;
                  // This variable starts as the west neighbour's height and is lowered by the
                  // three comparisons below to the lowest of the four neighbours.
                  int minHeight = this.world.getHeightMapValue(worldX - 1, worldZ);
                  int eastHeight = this.world.getHeightMapValue(worldX + 1, worldZ);
                  int northHeight = this.world.getHeightMapValue(worldX, worldZ - 1);
                  int southHeight = this.world.getHeightMapValue(worldX, worldZ + 1);
                  if(eastHeight < minHeight) {
                     minHeight = eastHeight;
                  }

                  if(northHeight < minHeight) {
                     minHeight = northHeight;
                  }

                  if(southHeight < minHeight) {
                     minHeight = southHeight;
                  }

                  // Compares this column against its lowest neighbour, where light could leak in
                  // sideways, then compares each neighbour against this column's own height.
                  this.checkSkylightNeighborHeight(worldX, worldZ, minHeight);
                  this.checkSkylightNeighborHeight(worldX - 1, worldZ, height);
                  this.checkSkylightNeighborHeight(worldX + 1, worldZ, height);
                  this.checkSkylightNeighborHeight(worldX, worldZ - 1, height);
                  this.checkSkylightNeighborHeight(worldX, worldZ + 1, height);
               }
            }
         }

         this.isGapLightingUpdated = false;
      }

      this.world.profiler.pop();
   }

   /**
    * Despite the call name, the value from world.getSkyLightValue is compared as a height. The y
    * range between that value and maxHeight, with the top included, is handed to
    * updateSkylightNeighborHeight. For example, a value of 70 against a maxHeight of 64
    * recalculates y from 64 to 70. Equal values do nothing.
    */
   private void checkSkylightNeighborHeight(int x, int z, int maxHeight) {
      int height = this.world.getSkyLightValue(x, z);
      if(height > maxHeight) {
         this.updateSkylightNeighborHeight(x, z, maxHeight, height + 1);
      } else if(height < maxHeight) {
         this.updateSkylightNeighborHeight(x, z, height, maxHeight + 1);
      }

   }

   /**
    * startY is inclusive and endY is exclusive. An empty or reversed range, or an area that is not
    * loaded within a radius of 16, leaves the chunk unmodified.
    */
   private void updateSkylightNeighborHeight(int x, int z, int startY, int endY) {
      if(endY > startY && this.world.isAreaLoadedWithRadius(x, 0, z, 16)) {
         for(int y = startY; y < endY; ++y) {
            this.world.calculateLight(LightType.SKY, x, y, z);
         }

         this.isModified = true;
      }

   }

   /**
    * Recomputes one column's height after a block change at y. The old height is raised to y if
    * needed and then lowered past transparent blocks. If the height changed, the method resets
    * skylight in the range that was exposed or covered, reapplies decaying light below the new
    * top, and asks the world to recalculate sky light across the changed range in this column and
    * its four neighbours.
    */
   private void relightBlock(int x, int y, int z) {
      // Masked to the 0–255 range before use as a height.
      int oldHeight = this.heightMap[z << 4 | x] & 255;
      int newHeight = oldHeight;
      if(y > oldHeight) {
         newHeight = y;
      }

      // Lowers the height while the block just below it is transparent. For example, an old height
      // of 70 with air at y=69 and y=68 and stone at y=67 ends at 68.
      while(newHeight > 0 && this.getOpacity(x, newHeight - 1, z) == 0) {
         --newHeight;
      }

      if(newHeight != oldHeight) {
         this.world.updateSkyLightColumn(x + this.xPosition * 16, z + this.zPosition * 16, newHeight, oldHeight);
         this.heightMap[z << 4 | x] = newHeight;
         int worldX = this.xPosition * 16 + x;
         int worldZ = this.zPosition * 16 + z;
         if(!this.world.dimension.hasNoSky) {
            ChunkSection section;
            // When the column got lower, the newly exposed blocks get full sky light of 15; when
            // it got higher, the newly covered blocks get 0. In both cases this only happens in
            // existing sections.
            if(newHeight < oldHeight) {
               for(int lightY = newHeight; lightY < oldHeight; ++lightY) {
                  section = this.sections[lightY >> 4];
                  if(section != null) {
                     section.setAuxLight(x, lightY & 15, z, 15);
                     this.world.markBlockForRenderUpdate((this.xPosition << 4) + x, lightY, (this.zPosition << 4) + z);
                  }
               }
            } else {
               for(int lightY = oldHeight; lightY < newHeight; ++lightY) {
                  section = this.sections[lightY >> 4];
                  if(section != null) {
                     section.setAuxLight(x, lightY & 15, z, 0);
                     this.world.markBlockForRenderUpdate((this.xPosition << 4) + x, lightY, (this.zPosition << 4) + z);
                  }
               }
            }

            int light = 15;

            // Walks down from the new top, losing at least 1 light per block even through
            // transparent ones and never going below 0. From 15 this reaches 0 after at most 15
            // steps.
            while(newHeight > 0 && light > 0) {
               --newHeight;
               int opacity = this.getOpacity(x, newHeight, z);
               if(opacity == 0) {
                  opacity = 1;
               }

               light -= opacity;
               if(light < 0) {
                  light = 0;
               }

               ChunkSection lightSection = this.sections[newHeight >> 4];
               if(lightSection != null) {
                  lightSection.setAuxLight(x, newHeight & 15, z, light);
               }
            }
         }

         int height = this.heightMap[z << 4 | x];
         // Orders the old and new heights so that minY is the lower value and maxY the higher one,
         // giving a valid range for updateSkylightNeighborHeight.
         int minY = oldHeight;
         int maxY = height;
         if(height < oldHeight) {
            minY = height;
            maxY = oldHeight;
         }

         if(height < this.heightMapMinimum) {
            this.heightMapMinimum = height;
         }

         if(!this.world.dimension.hasNoSky) {
            this.updateSkylightNeighborHeight(worldX - 1, worldZ, minY, maxY);
            this.updateSkylightNeighborHeight(worldX + 1, worldZ, minY, maxY);
            this.updateSkylightNeighborHeight(worldX, worldZ - 1, minY, maxY);
            this.updateSkylightNeighborHeight(worldX, worldZ + 1, minY, maxY);
            this.updateSkylightNeighborHeight(worldX, worldZ, minY, maxY);
         }

         this.isModified = true;
      }
   }

   public int getOpacity(int x, int y, int z) {
      return Block.LIGHT_OPACITY[this.getBlockId(x, y, z)];
   }

   public int getBlockId(int x, int y, int z) {
      // A y of 256 or more reads as air. A negative y gives a negative array index, so callers
      // must keep y at or above 0.
      if(y >> 4 >= this.sections.length) {
         return 0;
      } else {
         ChunkSection section = this.sections[y >> 4];
         return section != null?section.getBlockId(x, y & 15, z):0;
      }
   }

   /**
    * Metadata is stored in the section's getBlockLight/setBlockLight nibble array;
    * setBlockIdWithMetadata and setBlockMetadata write it through setBlockLight.
    */
   public int getBlockMetadata(int x, int y, int z) {
      if(y >> 4 >= this.sections.length) {
         return 0;
      } else {
         ChunkSection section = this.sections[y >> 4];
         return section != null?section.getBlockLight(x, y & 15, z):0;
      }
   }

   public boolean setBlockId(int x, int y, int z, int blockId) {
      return this.setBlockIdWithMetadata(x, y, z, blockId, 0);
   }

   /**
    * Returns false without changing anything when the id and metadata are already as requested, or
    * when an air write targets an empty section. It also returns false if the section does not
    * keep the new id, which is detected by reading it back. On success, it notifies the old block
    * (server side only), stores the id and metadata, relights the column, notifies the new block,
    * and creates or refreshes its tile entity.
    */
   public boolean setBlockIdWithMetadata(int x, int y, int z, int blockId, int metadata) {
      int columnIndex = z << 4 | x;
      // A change at or above the cached precipitation height minus one can move that height, so
      // the cache entry is marked stale.
      if(y >= this.precipitationHeightMap[columnIndex] - 1) {
         this.precipitationHeightMap[columnIndex] = -999;
      }

      int height = this.heightMap[columnIndex];
      int oldBlockId = this.getBlockId(x, y, z);
      int oldMetadata = this.getBlockMetadata(x, y, z);
      if(oldBlockId == blockId && oldMetadata == metadata) {
         return false;
      } else {
         ChunkSection section = this.sections[y >> 4];
         boolean needsSkylightMap = false;
         if(section == null) {
            if(blockId == 0) {
               return false;
            }

            this.sections[y >> 4] = section = new ChunkSection(y >> 4 << 4, !this.world.dimension.hasNoSky);
            // A brand-new section at or above the current column height has no skylight data yet,
            // so later in this method the whole chunk skylight is rebuilt instead of relighting
            // one column.
            needsSkylightMap = y >= height;
         }

         int worldX = this.xPosition * 16 + x;
         int worldZ = this.zPosition * 16 + z;
         // onMetadataChange on the old block runs before the new id is written, and breakBlock
         // runs after it.
         if(oldBlockId != 0 && !this.world.clientSide) {
            Block.BLOCKS_BY_ID[oldBlockId].onMetadataChange(this.world, worldX, y, worldZ, oldMetadata);
         }

         section.setBlockId(x, y & 15, z, blockId);
         if(oldBlockId != 0) {
            if(!this.world.clientSide) {
               Block.BLOCKS_BY_ID[oldBlockId].breakBlock(this.world, worldX, y, worldZ, oldBlockId, oldMetadata);
            } else if(Block.BLOCKS_BY_ID[oldBlockId] instanceof BlockWithTileEntity && oldBlockId != blockId) {
               this.world.removeTileEntity(worldX, y, worldZ);
            }
         }

         // Read back because the section may not store the requested id.
         if(section.getBlockId(x, y & 15, z) != blockId) {
            return false;
         } else {
            section.setBlockLight(x, y & 15, z, metadata);
            int opacity;
            if(needsSkylightMap) {
               this.generateSkylightMap();
            } else {
               opacity = Block.LIGHT_OPACITY[blockId & 4095];
               // An opaque block placed at or above the column height raises the column, so
               // relighting starts from y + 1. A transparent block replacing the top opaque block
               // (y == height - 1) may lower it. Other changes only flag the column for a gap
               // recheck.
               if(opacity > 0) {
                  if(y >= height) {
                     this.relightBlock(x, y + 1, z);
                  }
               } else if(y == height - 1) {
                  this.relightBlock(x, y, z);
               }

               this.propagateSkylightOcclusion(x, z);
            }

            if(blockId != 0) {
               if(!this.world.clientSide) {
                  Block.BLOCKS_BY_ID[blockId].onBlockAdded(this.world, worldX, y, worldZ);
               }

               if(Block.BLOCKS_BY_ID[blockId] instanceof BlockWithTileEntity) {
                  // An existing tile entity at this position is kept and refreshed. A new one
                  // comes from createTileEntity and is registered through the world using world
                  // coordinates.
                  TileEntity tileEntity = this.getChunkBlockTileEntity(x, y, z);
                  if(tileEntity == null) {
                     tileEntity = ((BlockWithTileEntity)Block.BLOCKS_BY_ID[blockId]).createTileEntity(this.world);
                     this.world.setBlockEntity(worldX, y, worldZ, tileEntity);
                  }

                  if(tileEntity != null) {
                     tileEntity.updateContainingBlockInfo();
                  }
               }
            } else if(oldBlockId > 0 && Block.BLOCKS_BY_ID[oldBlockId] instanceof BlockWithTileEntity) {
               TileEntity oldTileEntity = this.getChunkBlockTileEntity(x, y, z);
               if(oldTileEntity != null) {
                  oldTileEntity.updateContainingBlockInfo();
               }
            }

            this.isModified = true;
            return true;
         }
      }
   }

   /**
    * Changes only the metadata nibble and returns false for a null section or an unchanged value.
    * No relighting is done, but a tile entity at this position is refreshed and given the new
    * metadata.
    */
   public boolean setBlockMetadata(int x, int y, int z, int metadata) {
      ChunkSection section = this.sections[y >> 4];
      if(section == null) {
         return false;
      } else if(section.getBlockLight(x, y & 15, z) == metadata) {
         return false;
      } else {
         this.isModified = true;
         section.setBlockLight(x, y & 15, z, metadata);
         int blockId = section.getBlockId(x, y & 15, z);
         if(blockId > 0 && Block.BLOCKS_BY_ID[blockId] instanceof BlockWithTileEntity) {
            TileEntity tileEntity = this.getChunkBlockTileEntity(x, y, z);
            if(tileEntity != null) {
               tileEntity.updateContainingBlockInfo();
               tileEntity.blockMetadata = metadata;
            }
         }

         return true;
      }
   }

   /**
    * A null section reports the type's default light value above the column height and 0 below it.
    * Otherwise, SKY reads the aux light array (always 0 without sky), BLOCK reads the section's
    * sky light array, and any other type gets its default.
    */
   public int getSavedLightValue(LightType type, int x, int y, int z) {
      ChunkSection section = this.sections[y >> 4];
      if(section == null) {
         return this.canBlockSeeTheSky(x, y, z)?type.defaultLightValue:0;
      } else if(type == LightType.SKY) {
         return this.world.dimension.hasNoSky?0:section.getAuxLight(x, y & 15, z);
      } else {
         return type == LightType.BLOCK?section.getSkyLight(x, y & 15, z):type.defaultLightValue;
      }
   }

   public void setLightValue(LightType type, int x, int y, int z, int value) {
      ChunkSection section = this.sections[y >> 4];
      // Writing light into a null section creates the section and rebuilds the whole chunk
      // skylight first, so the new section gets consistent sky values.
      if(section == null) {
         section = this.sections[y >> 4] = new ChunkSection(y >> 4 << 4, !this.world.dimension.hasNoSky);
         this.generateSkylightMap();
      }

      this.isModified = true;
      if(type == LightType.SKY) {
         if(!this.world.dimension.hasNoSky) {
            section.setAuxLight(x, y & 15, z, value);
         }
      } else if(type == LightType.BLOCK) {
         section.setSkyLight(x, y & 15, z, value);
      }

   }

   /**
    * Combines sky light, reduced by skylightSubtracted, with block light and returns the larger
    * value. For example, aux light 15 with 11 subtracted gives 4, and a block light of 7 then
    * wins, giving 7. The result can be negative when sky light is lower than the subtraction and
    * block light is 0.
    */
   public int getLightValue(int x, int y, int z, int skylightSubtracted) {
      ChunkSection section = this.sections[y >> 4];
      if(section == null) {
         // A null section counts as open sky: the SKY default minus the subtraction, or 0 when the
         // dimension has no sky or the subtraction reaches the default.
         return !this.world.dimension.hasNoSky && skylightSubtracted < LightType.SKY.defaultLightValue?LightType.SKY.defaultLightValue - skylightSubtracted:0;
      } else {
         int light = this.world.dimension.hasNoSky?0:section.getAuxLight(x, y & 15, z);
         if(light > 0) {
            isLit = true;
         }

         light -= skylightSubtracted;
         int blockLight = section.getSkyLight(x, y & 15, z);
         if(blockLight > light) {
            light = blockLight;
         }

         return light;
      }
   }

   public void addEntity(Entity entity) {
      this.hasEntities = true;
      int chunkX = MathHelper.floorDouble(entity.posX / 16.0D);
      int chunkZ = MathHelper.floorDouble(entity.posZ / 16.0D);
      // An entity whose position lies outside this chunk only causes a message with strings[1] and
      // a stack trace; it is still added below.
      if(chunkX != this.xPosition || chunkZ != this.zPosition) {
         System.out.println(strings[1] + entity);
         Thread.dumpStack();
      }

      // Section index is floor(posY / 16), clamped to 0–15. For example, posY -3 gives
      // floor(-0.1875) = -1, which is clamped to 0, and posY 300 gives 18, which is clamped to 15.
      int sectionIndex = MathHelper.floorDouble(entity.posY / 16.0D);
      if(sectionIndex < 0) {
         sectionIndex = 0;
      }

      if(sectionIndex >= this.entityLists.length) {
         sectionIndex = this.entityLists.length - 1;
      }

      entity.addedToChunk = true;
      entity.chunkCoordX = this.xPosition;
      // The clamped index is stored on the entity so that removeEntity can later find the same
      // list.
      entity.chunkCoordY = sectionIndex;
      entity.chunkCoordZ = this.zPosition;
      this.entityLists[sectionIndex].add(entity);
   }

   public void removeEntity(Entity entity) {
      this.removeEntityAtIndex(entity, entity.chunkCoordY);
   }

   /**
    * Clamps the index the same way addEntity does; an entity that is not in the list is silently
    * ignored.
    */
   public void removeEntityAtIndex(Entity entity, int sectionIndex) {
      if(sectionIndex < 0) {
         sectionIndex = 0;
      }

      if(sectionIndex >= this.entityLists.length) {
         sectionIndex = this.entityLists.length - 1;
      }

      this.entityLists[sectionIndex].remove(entity);
   }

   public boolean canBlockSeeTheSky(int x, int y, int z) {
      return y >= this.heightMap[z << 4 | x];
   }

   /**
    * Looks up the tile entity by local position. If none is stored and the block there has a
    * positive id whose isLiquidBlock is true, one is created and registered through the world, and
    * then the map is read again. A tile entity found to be invalid is removed from the map and
    * null is returned.
    */
   public TileEntity getChunkBlockTileEntity(int x, int y, int z) {
      BlockPos position = new BlockPos(x, y, z);
      TileEntity tileEntity = (TileEntity)this.tileEntityMap.get(position);
      if(tileEntity == null) {
         int blockId = this.getBlockId(x, y, z);
         if(blockId <= 0 || !Block.BLOCKS_BY_ID[blockId].isLiquidBlock()) {
            return null;
         }

         if(tileEntity == null) {
            tileEntity = ((BlockWithTileEntity)Block.BLOCKS_BY_ID[blockId]).createTileEntity(this.world);
            this.world.setBlockEntity(this.xPosition * 16 + x, y, this.zPosition * 16 + z, tileEntity);
         }

         tileEntity = (TileEntity)this.tileEntityMap.get(position);
      }

      if(tileEntity != null && tileEntity.isInvalid()) {
         this.tileEntityMap.remove(position);
         return null;
      } else {
         return tileEntity;
      }
   }

   public void addTileEntity(TileEntity tileEntity) {
      // The tile entity's world coordinates are converted to local x and z by subtracting the
      // chunk origin; y is used as is.
      this.setChunkBlockTileEntity(tileEntity.xCoord - this.xPosition * 16, tileEntity.yCoord, tileEntity.zCoord - this.zPosition * 16, tileEntity);
      // Only loaded chunks put it in the world's loaded list; onChunkLoad adds the map contents
      // for chunks loaded later.
      if(this.isChunkLoaded) {
         this.world.loadedTileEntities.add(tileEntity);
      }

   }

   /**
    * The world and world coordinates are always set on the tile entity, but it is validated and
    * stored only if the block at this position is a BlockWithTileEntity; otherwise it is not kept.
    */
   public void setChunkBlockTileEntity(int x, int y, int z, TileEntity tileEntity) {
      BlockPos position = new BlockPos(x, y, z);
      tileEntity.setWorld(this.world);
      tileEntity.xCoord = this.xPosition * 16 + x;
      tileEntity.yCoord = y;
      tileEntity.zCoord = this.zPosition * 16 + z;
      if(this.getBlockId(x, y, z) != 0 && Block.BLOCKS_BY_ID[this.getBlockId(x, y, z)] instanceof BlockWithTileEntity) {
         tileEntity.validate();
         this.tileEntityMap.put(position, tileEntity);
      }

   }

   public void removeChunkBlockTileEntity(int x, int y, int z) {
      BlockPos position = new BlockPos(x, y, z);
      // Does nothing while the chunk is unloaded, so the entry stays in the map.
      if(this.isChunkLoaded) {
         TileEntity tileEntity = (TileEntity)this.tileEntityMap.remove(position);
         if(tileEntity != null) {
            tileEntity.invalidate();
         }
      }

   }

   /**
    * Sets the loaded flag first so that tile entities added while the world loads these
    * collections also reach the world's loaded list.
    */
   public void onChunkLoad() {
      this.isChunkLoaded = true;
      this.world.addLoadedEntities(this.tileEntityMap.values());

      for(int index = 0; index < this.entityLists.length; ++index) {
         this.world.loadEntities(this.entityLists[index]);
      }

   }

   public void onChunkUnload() {
      this.isChunkLoaded = false;

      for(TileEntity tileEntity : (Collection<TileEntity>)this.tileEntityMap.values()) {
         this.world.addTileEntityForLater(tileEntity);
      }

      for(int index = 0; index < this.entityLists.length; ++index) {
         this.world.unloadEntities(this.entityLists[index]);
      }

   }

   public void setChunkModified() {
      this.isModified = true;
   }

   public void getEntitiesWithinAABBForEntity(Entity excluded, AxisAlignedBB box, List result) {
      // Widens the box by 2 blocks up and down before choosing sections, since entities are filed
      // by their base y and can reach into a neighbouring section. For example, minY 30 and maxY
      // 33 give sections floor(28/16)=1 to floor(35/16)=2.
      int minSection = MathHelper.floorDouble((box.minY - 2.0D) / 16.0D);
      int maxSection = MathHelper.floorDouble((box.maxY + 2.0D) / 16.0D);
      if(minSection < 0) {
         minSection = 0;
      }

      if(maxSection >= this.entityLists.length) {
         maxSection = this.entityLists.length - 1;
      }

      for(int sectionIndex = minSection; sectionIndex <= maxSection; ++sectionIndex) {
         List entities = this.entityLists[sectionIndex];

         for(int index = 0; index < entities.size(); ++index) {
            Entity entity = (Entity)entities.get(index);
            // Sub-parts are checked only when their parent entity intersects the box, and each
            // part is tested on its own against the box and the excluded entity.
            if(entity != excluded && entity.boundingBox.intersectsWith(box)) {
               result.add(entity);
               Entity[] parts = entity.getParts();
               if(parts != null) {
                  for(int partIndex = 0; partIndex < parts.length; ++partIndex) {
                     Entity part = parts[partIndex];
                     if(part != excluded && part.boundingBox.intersectsWith(box)) {
                        result.add(part);
                     }
                  }
               }
            }
         }
      }

   }

   public void getEntitiesOfTypeWithinAABB(Class type, AxisAlignedBB box, List result, EntitySelector selector) {
      int minSection = MathHelper.floorDouble((box.minY - 2.0D) / 16.0D);
      int maxSection = MathHelper.floorDouble((box.maxY + 2.0D) / 16.0D);
      // Unlike the method above, both bounds are clamped into 0–15 on both sides, so a box
      // entirely outside the height range still scans the nearest section.
      if(minSection < 0) {
         minSection = 0;
      } else if(minSection >= this.entityLists.length) {
         minSection = this.entityLists.length - 1;
      }

      if(maxSection >= this.entityLists.length) {
         maxSection = this.entityLists.length - 1;
      } else if(maxSection < 0) {
         maxSection = 0;
      }

      for(int sectionIndex = minSection; sectionIndex <= maxSection; ++sectionIndex) {
         List entities = this.entityLists[sectionIndex];

         for(int index = 0; index < entities.size(); ++index) {
            Entity entity = (Entity)entities.get(index);
            // A null selector accepts every entity that matches the class and intersects the box.
            if(type.isAssignableFrom(entity.getClass()) && entity.boundingBox.intersectsWith(box) && (selector == null || selector.test(entity))) {
               result.add(entity);
            }
         }
      }

   }

   /**
    * Chunks with entities need saving when saveAll is set and the world time has changed since
    * lastSaveTime. Without saveAll, they need saving once 600 time units have passed; for example,
    * with lastSaveTime 1000, time 1599 does not count but 1600 does. Otherwise the result is
    * isModified.
    */
   public boolean needsSaving(boolean saveAll) {
      if(saveAll) {
         if(this.hasEntities && this.world.getWorldTime() != this.lastSaveTime) {
            return true;
         }
      } else if(this.hasEntities && this.world.getWorldTime() >= this.lastSaveTime + 600L) {
         return true;
      }

      return this.isModified;
   }

   public Random getRandomWithSeed(long seed) {
      // Because + binds tighter than ^, the seed terms are summed first and the sum is XORed with
      // the argument. The x terms and z * 389711 are multiplied in int before widening, while z *
      // z is widened before the long multiplication. For example, x=1 and z=0 add 4987142 +
      // 5947611 = 10934753 to the world seed.
      return new Random(this.world.getWorldSeed() + (long)(this.xPosition * this.xPosition * 4987142) + (long)(this.xPosition * 5947611) + (long)(this.zPosition * this.zPosition) * 4392871L + (long)(this.zPosition * 389711) ^ seed);
   }

   public boolean isEmpty() {
      return false;
   }

   /**
    * Populates a chunk once it and its east, south and south-east neighbours exist. This is tried
    * for this chunk and for the west, north and north-west chunks, each only when that chunk is
    * not yet populated and the other chunks its check lists exist.
    */
   public void populateChunk(ChunkGenerator chunkProvider, ChunkGenerator generator, int x, int z) {
      if(!this.isTerrainPopulated && chunkProvider.chunkExists(x + 1, z + 1) && chunkProvider.chunkExists(x, z + 1) && chunkProvider.chunkExists(x + 1, z)) {
         chunkProvider.populate(generator, x, z);
      }

      if(chunkProvider.chunkExists(x - 1, z) && !chunkProvider.provideChunk(x - 1, z).isTerrainPopulated && chunkProvider.chunkExists(x - 1, z + 1) && chunkProvider.chunkExists(x, z + 1) && chunkProvider.chunkExists(x - 1, z + 1)) {
         chunkProvider.populate(generator, x - 1, z);
      }

      if(chunkProvider.chunkExists(x, z - 1) && !chunkProvider.provideChunk(x, z - 1).isTerrainPopulated && chunkProvider.chunkExists(x + 1, z - 1) && chunkProvider.chunkExists(x + 1, z - 1) && chunkProvider.chunkExists(x + 1, z)) {
         chunkProvider.populate(generator, x, z - 1);
      }

      if(chunkProvider.chunkExists(x - 1, z - 1) && !chunkProvider.provideChunk(x - 1, z - 1).isTerrainPopulated && chunkProvider.chunkExists(x, z - 1) && chunkProvider.chunkExists(x - 1, z)) {
         chunkProvider.populate(generator, x - 1, z - 1);
      }

   }

   /**
    * Returns the y just above the highest block that blocks movement or is liquid, scanning down
    * from the top of the highest filled section. The result is cached until a block change marks
    * it stale. If no such block is found above y=0, -1 is cached.
    */
   public int getPrecipitationHeight(int x, int z) {
      int columnIndex = x | z << 4;
      int height = this.precipitationHeightMap[columnIndex];
      if(height == -999) {
         int y = this.getTopFilledSegment() + 15;
         // -1 ends the loop once replaced by a real height, so a column that is all air down to
         // y=1 stores -1.
         height = -1;

         while(y > 0 && height == -1) {
            int blockId = this.getBlockId(x, y, z);
            Material material = blockId == 0?Material.AIR:Block.BLOCKS_BY_ID[blockId].blockMaterial;
            if(!material.blocksMovement() && !material.isLiquid()) {
               --y;
            } else {
               height = y + 1;
            }
         }

         this.precipitationHeightMap[columnIndex] = height;
      }

      return height;
   }

   public void updateSkylight() {
      if(this.isGapLightingUpdated && !this.world.dimension.hasNoSky) {
         this.recheckGaps();
      }

   }

   public GridPos getGridPos() {
      return new GridPos(this.xPosition, this.zPosition);
   }

   /**
    * Returns true when every section checked is null or empty. It steps y by 16 from the clamped
    * minY, so minY 0 and maxY 31 check sections 0 and 1.
    */
   public boolean getAreLevelsEmpty(int minY, int maxY) {
      if(minY < 0) {
         minY = 0;
      }

      if(maxY >= 256) {
         maxY = 255;
      }

      for(int y = minY; y <= maxY; y += 16) {
         ChunkSection section = this.sections[y >> 4];
         if(section != null && !section.isEmpty()) {
            return false;
         }
      }

      return true;
   }

   public void setSections(ChunkSection[] sections) {
      this.sections = sections;
   }

   // Reads block ids, metadata, block light, sky light (if present), extended ids and biomes in that order.
   public void fillChunk(byte[] data, int sectionMask, int extMask, boolean fullChunk) {
      // When Block.enabled is true, the block id, light and biome copies are skipped, and the tile
      // entity loop below stops after the first entry.
      boolean flowFlag = Block.enabled;
      int offset = 0;
      // When the flag is false, this is inverted, so hasSky ends up true for dimensions that have
      // sky. It controls both the section construction argument and whether the aux light arrays
      // are read from the buffer.
      boolean hasSky = this.world.dimension.hasNoSky;
      if(!flowFlag) {
         hasSky = !hasSky;
      }

      int index;
      ChunkSection section;
      NibbleArray2 nibbles;
      if(!flowFlag) {
         for(index = 0; index < this.sections.length; ++index) {
            // Each set bit in sectionMask means the buffer has data for that section; a full chunk
            // also drops sections whose bit is clear.
            if((sectionMask & 1 << index) != 0) {
               section = this.sections[index];
               if(!flowFlag) {
                  if(section == null) {
                     this.sections[index] = section = new ChunkSection(index << 4, hasSky);
                  }

                  byte[] blockIds = section.getBlockIds();
                  System.arraycopy(data, offset, blockIds, 0, blockIds.length);
                  offset += blockIds.length;
               }
            } else if(!flowFlag && fullChunk) {
               this.sections[index] = null;
            }
         }

         // Only non-null sections consume bytes here. After the first loop, every section with its
         // bit set exists, so each one reads one nibble array in order.
         for(index = 0; index < this.sections.length; ++index) {
            if((sectionMask & 1 << index) != 0) {
               section = this.sections[index];
               if(section != null) {
                  nibbles = section.getBlockLightArray();
                  System.arraycopy(data, offset, nibbles.data, 0, nibbles.data.length);
                  offset += nibbles.data.length;
               }
            }
         }

         for(index = 0; index < this.sections.length; ++index) {
            if((sectionMask & 1 << index) != 0) {
               section = this.sections[index];
               if(section != null) {
                  nibbles = section.getSkyLightArray();
                  System.arraycopy(data, offset, nibbles.data, 0, nibbles.data.length);
                  offset += nibbles.data.length;
               }
            }
         }

         if(hasSky) {
            for(index = 0; index < this.sections.length; ++index) {
               if((sectionMask & 1 << index) != 0) {
                  section = this.sections[index];
                  if(section != null) {
                     nibbles = section.getAuxLightArray();
                     System.arraycopy(data, offset, nibbles.data, 0, nibbles.data.length);
                     offset += nibbles.data.length;
                  }
               }
            }
         }
      }

      for(index = 0; index < this.sections.length; ++index) {
         // extMask is separate from sectionMask. When the section is null, its 2048-byte ext block
         // id block is skipped so that later offsets stay aligned.
         if((extMask & 1 << index) != 0) {
            section = this.sections[index];
            if(!flowFlag) {
               if(section == null) {
                  offset += 2048;
                  continue;
               }

               section = this.sections[index];
            }

            nibbles = section.getExtBlockIds();
            if(!flowFlag) {
               if(nibbles == null) {
                  nibbles = this.sections[index].createExtBlockIds();
               }

               System.arraycopy(data, offset, nibbles.data, 0, nibbles.data.length);
               offset += nibbles.data.length;
            }
         } else if(!flowFlag && fullChunk) {
            section = this.sections[index];
            if(!flowFlag) {
               if(section == null) {
                  continue;
               }

               section = this.sections[index];
            }

            if(section.getExtBlockIds() != null) {
               section = this.sections[index];
               section.clearExtBlockIds();
            }
         }
      }

      if(!flowFlag && fullChunk) {
         // The biome bytes follow all section data and are present only in full chunks.
         System.arraycopy(data, offset, this.biomeArray, 0, this.biomeArray.length);
         offset += this.biomeArray.length;
      }

      for(index = 0; index < this.sections.length; ++index) {
         if(this.sections[index] != null && (sectionMask & 1 << index) != 0) {
            // Recounts only sections named in sectionMask, after their block ids have been
            // replaced.
            this.sections[index].recount();
         }
      }

      // Run after all block ids are in place, because the heights depend on block opacity.
      this.generateHeightMap();

      for(TileEntity tileEntity : (Collection<TileEntity>)this.tileEntityMap.values()) {
         tileEntity.updateContainingBlockInfo();
         if(flowFlag) {
            break;
         }
      }

   }

   /**
    * A stored 255 means unresolved: the biome source is queried at world coordinates and the id is
    * cached. An id with no registered biome falls back to plains.
    */
   public Biome getBiome(int x, int z, BiomeSource biomeSource) {
      int biomeId = this.biomeArray[z << 4 | x] & 255;
      if(biomeId == 255) {
         biomeId = biomeSource.getBiome((this.xPosition << 4) + x, (this.zPosition << 4) + z).biomeId;
         this.biomeArray[z << 4 | x] = (byte)(biomeId & 255);
      }

      if(Biome.biomeList[biomeId] == null) {
         return Biome.plains;
      }

      return Biome.biomeList[biomeId];
   }

   public byte[] getBiomeArray() {
      return this.biomeArray;
   }

   public void setBiomeArray(byte[] biomeArray) {
      this.biomeArray = biomeArray;
   }

   public void resetRelightChecks() {
      this.queuedLightChecks = 0;
   }

   // Rechecks the light of up to eight queued columns per call.
   public void enqueueRelightChecks() {
      // Each step handles one 16-block section column, so one call covers at most eight steps.
      for(int step = 0; step < 8; ++step) {
         if(this.queuedLightChecks >= 4096) {
            return;
         }

         // Decomposes the counter into section, x and z. For example, counter 300 gives section
         // 300 % 16 = 12, x = 18 % 16 = 2 and z = 300 / 256 = 1.
         int sectionIndex = this.queuedLightChecks % 16;
         int x = this.queuedLightChecks / 16 % 16;
         int z = this.queuedLightChecks / 256;
         ++this.queuedLightChecks;
         int worldX = (this.xPosition << 4) + x;
         int worldZ = (this.zPosition << 4) + z;

         for(int localY = 0; localY < 16; ++localY) {
            int worldY = (sectionIndex << 4) + localY;
            // Positions are rechecked in a null section only on its outer faces (bottom, top or
            // chunk edge), and in an existing section only where the block is air. Each neighbour
            // that emits light is updated, and then the position itself is updated.
            if(this.sections[sectionIndex] == null && (localY == 0 || localY == 15 || x == 0 || x == 15 || z == 0 || z == 15) || this.sections[sectionIndex] != null && this.sections[sectionIndex].getBlockId(x, localY, z) == 0) {
               if(Block.LIGHT_VALUE_TABLE[this.world.getBlockId(worldX, worldY - 1, worldZ)] > 0) {
                  this.world.updateLightAt(worldX, worldY - 1, worldZ);
               }

               if(Block.LIGHT_VALUE_TABLE[this.world.getBlockId(worldX, worldY + 1, worldZ)] > 0) {
                  this.world.updateLightAt(worldX, worldY + 1, worldZ);
               }

               if(Block.LIGHT_VALUE_TABLE[this.world.getBlockId(worldX - 1, worldY, worldZ)] > 0) {
                  this.world.updateLightAt(worldX - 1, worldY, worldZ);
               }

               if(Block.LIGHT_VALUE_TABLE[this.world.getBlockId(worldX + 1, worldY, worldZ)] > 0) {
                  this.world.updateLightAt(worldX + 1, worldY, worldZ);
               }

               if(Block.LIGHT_VALUE_TABLE[this.world.getBlockId(worldX, worldY, worldZ - 1)] > 0) {
                  this.world.updateLightAt(worldX, worldY, worldZ - 1);
               }

               if(Block.LIGHT_VALUE_TABLE[this.world.getBlockId(worldX, worldY, worldZ + 1)] > 0) {
                  this.world.updateLightAt(worldX, worldY, worldZ + 1);
               }

               this.world.updateLightAt(worldX, worldY, worldZ);
            }
         }
      }

   }

   // Decodes the string table with a repeating XOR key.
   static {
      String[] decoded = new String[2];
      char[] chars = "".toCharArray();

      for(int index = 0; index < chars.length; ++index) {
         int key;
         switch(index % 5) {
         case 0:
            key = 119;
            break;
         case 1:
            key = 107;
            break;
         case 2:
            key = 25;
            break;
         case 3:
            key = 127;
            break;
         default:
            key = 35;
         }

         chars[index] = (char)(chars[index] ^ key);
      }

      decoded[0] = new String(chars).intern();
      chars = "".toCharArray();

      for(int index = 0; index < chars.length; ++index) {
         int key;
         switch(index % 5) {
         case 0:
            key = 119;
            break;
         case 1:
            key = 107;
            break;
         case 2:
            key = 25;
            break;
         case 3:
            key = 127;
            break;
         default:
            key = 35;
         }

         chars[index] = (char)(chars[index] ^ key);
      }

      decoded[1] = new String(chars).intern();
      // strings[0] is the profiler name used by recheckGaps, and strings[1] prefixes the message
      // printed by addEntity.
      strings = decoded;
   }
}
