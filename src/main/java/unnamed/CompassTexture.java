/*
 * Animates a 16×16 compass icon by redrawing it into imageData on each update. The base pixels
 * read from a resource image are written out as RGBA bytes, then a grey cross bar and a
 * red-and-grey needle are drawn at the current angle. update supplies the player's position and
 * yaw when a world and player exist, and updateCompass turns them into a target angle toward the
 * world spawn point, or a random one outside a surface world. The angle then either snaps to that
 * target or eases toward it through angle and angularVelocity. updateCompass is static and reads
 * the instance set by the constructor, so a CompassTexture must be constructed first.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;

public class CompassTexture extends TextureFX {
   private Minecraft minecraft;
   /**
    * Base image of the tile as 256 ARGB ints in rows of 16. It is filled once in the constructor
    * and copied out on every update, which erases the previous needle.
    */
   private int[] pixels = new int[256];
   /**
    * Needle angle in radians. It is carried between updates together with angularVelocity for the
    * eased motion.
    */
   public double angle;
   public double angularVelocity;
   /**
    * Last constructed texture, read by the static updateCompass.
    */
   public static CompassTexture instance;
   private static final String texturePath;

   static {
      // Builds texturePath by XORing each character with a key that cycles through five values by
      // index modulo 5, then interning the result.
      char[] chars = "".toCharArray();
      int i = 0;

      while (i < chars.length) {
         int key;
         switch (i % 5) {
            case 0:
               key = 12;
               break;
            case 1:
               key = 66;
               break;
            case 2:
               key = 55;
               break;
            case 3:
               key = 125;
               break;
            default:
               key = 49;
               break;
         }

         chars[i] = (char)(chars[i] ^ key);
         ++i;
      }

      texturePath = new String(chars).intern();
   }

   public CompassTexture(Minecraft minecraft1) {
      super(Item.compass.getIconFromDamage(0));
      this.minecraft = minecraft1;
      this.mode = 1;

      try {
         BufferedImage bufferedimage = ImageIO.read(Minecraft.class.getResource(texturePath));
         // Locates the icon's tile in a sheet 16 tiles wide with 16-pixel tiles: tileIndex 54
         // gives x = 6 × 16 = 96 and y = 3 × 16 = 48.
         int i = this.tileIndex % 16 * 16;
         int j = this.tileIndex / 16 * 16;
         bufferedimage.getRGB(i, j, 16, 16, this.pixels, 0, 16);
      } catch (IOException ioexception) {
         ioexception.printStackTrace();
      }

      instance = this;
   }

   @Override
   public void update() {
      if (this.minecraft.world != null && this.minecraft.player != null) {
         updateCompass(this.minecraft.player.posX, this.minecraft.player.posZ, this.minecraft.player.rotationYaw, false, false);
      } else {
         // Without a world or player, flag is true, so no spawn target is computed and the target
         // angle stays 0.
         updateCompass(0.0D, 0.0D, 0.0D, true, false);
      }

   }

   public static void updateCompass(double d, double d1, double d2, boolean flag, boolean flag1) {
      boolean enab = Block.enabled;
      int[] anint = instance.pixels;
      byte[] abyte = instance.imageData;

      int k1;
      for(k1 = 0; k1 < 256; ) {
         // Each ARGB int is split into alpha, red, green and blue, and written as four RGBA bytes
         // starting at k1 * 4.
         int k2 = anint[k1] >> 24 & 255;
         int l2 = anint[k1] >> 16 & 255;
         int i3 = anint[k1] >> 8 & 255;
         int j3 = anint[k1] >> 0 & 255;
         if (!enab) {
            if (instance.anaglyph) {
               // Anaglyph mode replaces red with a 30/59/11 weighted mix and green and blue with
               // 30/70 mixes. For example, pure red (255, 0, 0) becomes (76, 76, 76).
               int k3 = (l2 * 30 + i3 * 59 + j3 * 11) / 100;
               int l3 = (l2 * 30 + i3 * 70) / 100;
               int i4 = (l2 * 30 + j3 * 70) / 100;
               l2 = k3;
               i3 = l3;
               j3 = i4;
            }

            abyte[k1 * 4 + 0] = (byte)l2;
            abyte[k1 * 4 + 1] = (byte)i3;
            abyte[k1 * 4 + 2] = (byte)j3;
            abyte[k1 * 4 + 3] = (byte)k2;
            ++k1;
         }

         if (enab) break;
      }

      double d4 = 0.0D;
      boolean onmap;
      if (instance.minecraft.world != null) {
         // When flag is false, d4 becomes the yaw, shifted by 90 degrees and converted to radians,
         // minus the atan2 direction from the given x and z to the spawn point.
         onmap = flag;
         if (!enab) {
            if (!onmap) {
               BlockPos chunkcoordinates = instance.minecraft.world.getSpawnPoint();
               double dx = chunkcoordinates.x - d;
               d4 = (d2 - 90.0D) * 3.141592653589793D / 180.0D - Math.atan2(chunkcoordinates.z - d1, dx);
               onmap = instance.minecraft.world.dimension.isSurfaceWorld();
               if (!enab) {
                  if (!onmap) {
                     // Outside a surface world the target is a random angle in [0, 2π).
                     d4 = Math.random() * 3.1415927410125732D * 2.0D;
                  }

                  // flag1 decides whether the angle jumps straight to the target instead of easing
                  // toward it.
                  onmap = flag1;
               }
            } else {
               onmap = flag1;
            }
         }
      } else {
         onmap = flag1;
      }

      if (onmap) {
         instance.angle = d4;
      }

      if (!onmap || enab) {
         double d5 = d4 - instance.angle;
         if (enab) {
            // single wrap step; every difference above -1 is set to 1
            if (d5 < -3.141592653589793D) {
               d5 += 6.283185307179586D;
               if (d5 > -1.0D) {
                  d5 = 1.0D;
               }
            } else if (d5 >= 3.141592653589793D) {
               d5 -= 6.283185307179586D;
            } else if (d5 > -1.0D) {
               d5 = 1.0D;
            }
         } else {
            // The difference is wrapped into [-π, π) so the needle turns the shorter way, then
            // clamped to ±1 radian.
            while(d5 < -3.141592653589793D) {
               d5 += 6.283185307179586D;
            }

            while(d5 >= 3.141592653589793D) {
               d5 -= 6.283185307179586D;
            }

            if (d5 < -1.0D) {
               d5 = -1.0D;
            }

            if (d5 > 1.0D) {
               d5 = 1.0D;
            }
         }

         // With a difference of 0.5 and zero velocity, the velocity becomes 0.05 × 0.8 = 0.04 and
         // the angle moves by 0.04. The 0.8 factor removes speed on each update, so the needle
         // settles on the target.
         instance.angularVelocity += d5 * 0.1D;
         instance.angularVelocity *= 0.8D;
         instance.angle += instance.angularVelocity;
      }

      double d6 = Math.sin(instance.angle);
      double d7 = Math.cos(instance.angle);

      double d9;
      double d11;
      int k3;
      // Draws nine grey points across the needle axis, with the vertical spread halved. At angle
      // 0, k3 = 4 gives x = int(9.7) = 9 and y = 7, which is index 7 × 16 + 9 = 121.
      for(k3 = -4; k3 <= 4; ++k3) {
         d9 = (double)((int)(8.5D + d7 * (double)k3 * 0.3D));
         d11 = (double)((int)(7.5D - d6 * (double)k3 * 0.3D * 0.5D));
         int l4 = (int)(d11 * 16.0D + d9);
         int j5 = 100;
         int j6 = 100;
         int j7 = 100;
         int j8 = 255;
         if (!enab) {
            boolean flag2 = instance.anaglyph;

            if (enab) {
               break;
            }

            if (flag2) {
               int k5 = (j5 * 30 + j6 * 59 + j7 * 11) / 100;
               int l5 = (j5 * 30 + j6 * 70) / 100;
               int k6 = (j5 * 30 + j7 * 70) / 100;
               j5 = k5;
               j6 = l5;
               j7 = k6;
            }

            abyte[l4 * 4 + 0] = (byte)j5;
            abyte[l4 * 4 + 1] = (byte)j6;
            abyte[l4 * 4 + 2] = (byte)j7;
            abyte[l4 * 4 + 3] = (byte)j8;
         }

         if (enab) {
            break;
         }
      }

      // Draws the needle after the bar, so it overwrites any overlap: k3 below 0 gives the grey
      // tail (100, 100, 100) and 0 to 16 the red tip (255, 20, 20), all fully opaque. At angle 0,
      // k3 = 16 gives x = 8 and y = int(7.5 + 2.4) = 9, which is index 152.
      for(k3 = -8; k3 <= 16; ++k3) {
         d9 = (double)((int)(8.5D + d6 * (double)k3 * 0.3D));
         d11 = (double)((int)(7.5D + d7 * (double)k3 * 0.3D * 0.5D));
         int i6 = (int)(d11 * 16.0D + d9);
         int l6 = k3;
         if (!enab) {
            l6 = k3 >= 0 ? 255 : 100;
         }

         int l7 = l6;
         l6 = k3;
         if (!enab) {
            l6 = k3 >= 0 ? 20 : 100;
         }

         int i8 = l6;
         l6 = k3;
         if (!enab) {
            l6 = k3 >= 0 ? 20 : 100;
         }

         int k8 = l6;
         l6 = 255;
         if (!enab) {
            if (instance.anaglyph) {
               k1 = (l7 * 30 + i8 * 59 + k8 * 11) / 100;
               int j4 = (l7 * 30 + i8 * 70) / 100;
               int k4 = (l7 * 30 + k8 * 70) / 100;
               l7 = k1;
               i8 = j4;
               k8 = k4;
            }

            abyte[i6 * 4 + 0] = (byte)l7;
            abyte[i6 * 4 + 1] = (byte)i8;
            abyte[i6 * 4 + 2] = (byte)k8;
            abyte[i6 * 4 + 3] = (byte)l6;
         }

         if (enab) {
            break;
         }
      }

   }
}
