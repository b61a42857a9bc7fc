/*
 * Provides a biome layer that reads its parent's values over a window one cell wider on every side
 * and marks each output cell by comparing it with its four direct neighbours. A cell becomes -1
 * only when its centre is non-zero and its west, east, north and south values all equal it; every
 * other cell gets Biome.river.biomeId. The parent is fixed at construction and queried again on
 * every getInts call.
 */
package unnamed;

public class SmoothingLayer2 extends BiomeLayer {

   public SmoothingLayer2(long seed, BiomeLayer parent) {
      super(seed);
      // The parent must be non-null, since getInts calls it unconditionally.
      this.parent = parent;
   }

   // Cells whose four neighbours all equal the non-zero centre become -1, all others ocean.
   @Override
   public int[] getInts(int x, int z, int width, int depth) {
      boolean enabled = Block.enabled;
      // Shifting the origin by one and adding two to both sizes gives each output cell a full ring
      // of neighbours. Example: width 16 gives parentWidth 18, and output cell (0,0) reads its
      // centre at parent index 19, west 18, east 20, north 1 and south 37.
      int parentX = x - 1;
      int parentZ = z - 1;
      int parentWidth = width + 2;
      int[] parentInts = this.parent.getInts(parentX, parentZ, parentWidth, depth + 2);
      // The output holds width*depth values in row-major order at index column + row*width; a zero
      // width or depth returns an array with no cells written.
      int[] result = IntCache.getIntCache(width * depth);
      int row = 0;

      rows:
      while(true) {
         // check holds the row bound here but is later overwritten with the centre; each row
         // restarts through continue rows, so the bound is re-read from row before it is tested
         // again.
         int check = row;
         while(check < depth) {
            int column = 0;
            while(true) {
               if(column < width) {
                  int west = parentInts[column + 0 + (row + 1) * parentWidth];
                  int east = parentInts[column + 2 + (row + 1) * parentWidth];
                  int north = parentInts[column + 1 + (row + 0) * parentWidth];
                  int south = parentInts[column + 1 + (row + 2) * parentWidth];
                  int center = parentInts[column + 1 + (row + 1) * parentWidth];
                  cell: {
                     if(!enabled) {
                        check = center;
                        if(enabled) {
                           break;
                        }

                        notSurrounded: {
                           // A zero centre goes straight to the river value, and each zero
                           // neighbour does the same.
                           if(check != 0) {
                              int value = west;
                              if(!enabled) {
                                 if(value == 0) {
                                    break notSurrounded;
                                 }

                                 value = east;
                              }

                              if(!enabled) {
                                 if(value == 0) {
                                    break notSurrounded;
                                 }

                                 value = north;
                              }

                              if(!enabled) {
                                 if(value == 0) {
                                    break notSurrounded;
                                 }

                                 value = south;
                              }

                              if(!enabled) {
                                 if(value == 0) {
                                    break notSurrounded;
                                 }

                                 value = center;
                              }

                              // Equality with the centre is tested against west, north, east, then
                              // south; the first mismatch jumps to the river assignment.
                              int other = west;
                              if(!enabled) {
                                 if(value != other) {
                                    break notSurrounded;
                                 }

                                 value = center;
                                 other = north;
                              }

                              if(!enabled) {
                                 if(value != other) {
                                    break notSurrounded;
                                 }

                                 value = center;
                                 other = east;
                              }

                              if(!enabled) {
                                 if(value != other) {
                                    break notSurrounded;
                                 }

                                 value = center;
                                 other = south;
                              }

                              if(value == other) {
                                 // break cell skips the river assignment that follows the labelled
                                 // block.
                                 result[column + row * width] = -1;
                                 break cell;
                              }
                           }
                        }

                        result[column + row * width] = Biome.river.biomeId;
                     }

                     if(enabled) {
                        result[column + row * width] = -1;
                     }
                  }

                  ++column;
                  if(!enabled) {
                     continue;
                  }
               }

               // After a full row the row index advances and the loop resumes; once row reaches
               // depth the while test fails and the filled array is returned.
               ++row;
               if(enabled) {
                  return result;
               }

               continue rows;
            }
         }

         return result;
      }
   }
}
