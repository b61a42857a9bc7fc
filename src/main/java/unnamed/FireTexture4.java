/*
 * Animates a square RGBA texture from a heat simulation kept in four float grids. setProgress
 * resizes every grid and the pixel buffer together, capped at RenderConfig.getFixedLimit(), and
 * resets the tick count. Each finish call spreads prevHeat sideways into nextHeat and adds
 * heatSource into heat with random re-ignition. It then swaps the two buffers and writes one pixel
 * per cell from the new prevHeat. When RenderConfig.isKbNotTwo() is false, the pixel buffer is
 * dropped and the frame is skipped.
 */
package unnamed;

public class FireTexture4 extends TextureFX implements ProgressListener {
   private ResourcePack pack;
   private int size;
   protected float[] prevHeat;
   protected float[] nextHeat;
   protected float[] heat;
   protected float[] heatSource;
   private int tick;

   public FireTexture4() {
      super(Block.WaterBlock.lightValue);
      this.size = 0;
      // The size starts at 16, giving 256 cells and 1024 bytes of RGBA data until setProgress
      // picks another size.
      this.size = 16;
      this.imageData = new byte[this.size * this.size * 4];
      this.prevHeat = new float[this.size * this.size];
      this.nextHeat = new float[this.size * this.size];
      this.heat = new float[this.size * this.size];
      this.heatSource = new float[this.size * this.size];
      this.tick = 0;
   }

   @Override
   public void setProgress(int newSize) {
      // All grids and imageData are rebuilt at the new size, so the index math in finish stays in
      // step with the arrays; the old heat is discarded.
      if(newSize > RenderConfig.getFixedLimit()) {
         newSize = RenderConfig.getFixedLimit();
      }

      this.size = newSize;
      this.imageData = new byte[newSize * newSize * 4];
      this.prevHeat = new float[newSize * newSize];
      this.nextHeat = new float[newSize * newSize];
      this.heat = new float[newSize * newSize];
      this.heatSource = new float[newSize * newSize];
      this.tick = 0;
   }

   @Override
   public void setStatus(ResourcePack pack) {
      this.pack = pack;
   }

   @Override
   public void finish() {
      boolean flag = Block.enabled;
      // With Block.enabled false, a false check nulls imageData and the following test returns at
      // once, so no frame is produced.
      if(!RenderConfig.isKbNotTwo()) {
         this.imageData = null;
      }

      FireTexture4 self = this;
      if(!flag) {
         if(self.imageData == null) {
            return;
         }

         ++this.tick;
         self = this;
      }

      // For a power-of-two size the mask wraps neighbor indices; with 16, mask 15 turns x = -1
      // into 15, so the left edge reads the right edge.
      int mask = self.size - 1;
      int x = 0;
      // Spread the heat sideways, then cool and re-ignite the sources, then write the pixels.
      rows:
      while(true) {
         int cursor = x;
         int start;
         spread:
         while(true) {
            if(cursor < this.size) {
               start = 0;
               if(flag) {
                  break;
               }

               int y = start;
               while(y < this.size) {
                  float sum = 0.0F;
                  cursor = x - 1;
                  if(flag) {
                     continue spread;
                  }

                  int dx = cursor;
                  while(true) {
                     if(dx <= x + 1) {
                        // The three cells x - 1, x and x + 1 in row y are summed, wrapping at the
                        // edges through the mask.
                        sum += this.prevHeat[(dx & mask) + (y & mask) * this.size];
                        ++dx;
                        if(flag) {
                           break;
                        }

                        if(!flag) {
                           continue;
                        }
                     }

                     // Example: a neighbor sum of 1.5 and heat of 0.5 give 1.5 / 3.3 + 0.4, about
                     // 0.855.
                     this.nextHeat[x + y * this.size] = sum / 3.3F + this.heat[x + y * this.size] * 0.8F;
                     ++y;
                     break;
                  }

                  if(flag) {
                     break;
                  }
               }

               ++x;
               if(!flag) {
                  continue rows;
               }
            }

            start = 0;
            break;
         }

         int column = start;
         cool:
         while(true) {
            int cmp = column;
            fade:
            while(cmp < this.size) {
               int row = 0;
               while(row < this.size) {
                  // Each cell gains a twentieth of its source; a source of 0.5 adds 0.025.
                  this.heat[column + row * this.size] += this.heatSource[column + row * this.size] * 0.05F;
                  float value = this.heat[column + row * this.size];
                  cmp = value < 0.0F ? -1 : (value == 0.0F ? 0 : 1);
                  if(flag) {
                     continue fade;
                  }

                  roll: {
                     if(!flag) {
                        if(cmp < 0) {
                           // Negative heat is clamped to 0, then the source decays by 0.1 per
                           // frame.
                           this.heat[column + row * this.size] = 0.0F;
                        }

                        this.heatSource[column + row * this.size] -= 0.1F;
                        if(flag) {
                           break roll;
                        }

                        // About one cell in twenty per frame has its source reset to 0.5, which
                        // keeps the pattern moving.
                        double chance = Math.random();
                        cmp = chance < 0.05D ? -1 : (chance == 0.05D ? 0 : 1);
                     }

                     if(cmp < 0) {
                        this.heatSource[column + row * this.size] = 0.5F;
                     }

                     ++row;
                  }

                  if(flag) {
                     break;
                  }
               }

               ++column;
               if(!flag) {
                  continue cool;
               }

               break;
            }

            // After the swap prevHeat holds the frame just computed; it is drawn below and spread
            // again on the next call.
            float[] swap = this.nextHeat;
            this.nextHeat = this.prevHeat;
            this.prevHeat = swap;
            int index = 0;

            do {
               if(index >= this.size * this.size) {
                  break;
               }

               float level = this.prevHeat[index];
               // level is clamped to the range 0 to 1 and then squared, so dim cells fade faster
               // than linearly.
               int levelCmp = level > 1.0F ? 1 : (level == 1.0F ? 0 : -1);
               float left;
               float right;
               clamp: {
                  if(!flag) {
                     if(levelCmp > 0) {
                        level = 1.0F;
                     }

                     left = level;
                     right = 0.0F;
                     if(flag) {
                        break clamp;
                     }

                     levelCmp = left < right ? -1 : (left == right ? 0 : 1);
                  }

                  if(levelCmp < 0) {
                     level = 0.0F;
                  }

                  left = level;
                  right = level;
               }

               float intensity = left * right;
               // Example: level 0.5 gives intensity 0.25, so red 40, green 66, blue 255 and alpha
               // 158.
               int red = (int)(32.0F + intensity * 32.0F);
               int green = (int)(50.0F + intensity * 64.0F);
               int blue = 255;
               int alpha = (int)(146.0F + intensity * 50.0F);
               FireTexture4 target = this;
               if(!flag) {
                  if(target.anaglyph) {
                     // In anaglyph mode red becomes a weighted gray, and green and blue are mixed
                     // with red, each set of weights summing to 100.
                     int gray = (red * 30 + green * 59 + blue * 11) / 100;
                     int anaglyphGreen = (red * 30 + green * 70) / 100;
                     int anaglyphBlue = (red * 30 + blue * 70) / 100;
                     red = gray;
                     green = anaglyphGreen;
                     blue = anaglyphBlue;
                  }

                  this.imageData[index * 4 + 0] = (byte)red;
                  this.imageData[index * 4 + 1] = (byte)green;
                  this.imageData[index * 4 + 2] = (byte)blue;
                  target = this;
               }

               // Alpha is written on every path; each pixel takes four bytes starting at index *
               // 4.
               target.imageData[index * 4 + 3] = (byte)alpha;
               ++index;
            } while(!flag);

            return;
         }
      }
   }
}
