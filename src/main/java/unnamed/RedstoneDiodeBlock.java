/*
 * Implements a two-part block. Metadata bit 8 (isPowered) marks one part and bit 4 (isLocked)
 * marks it occupied, and the partner lies along DIRECTION_OFFSETS from the stored direction.
 * Activation resolves to the bit-8 part and removes it with an explosion where the dimension
 * disallows respawning. Otherwise it checks for a player already asleep there and calls
 * sleepInBedAt, which sets or clears bit 4. Only the part without bit 8 drops the redstone item.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RedstoneDiodeBlock extends DirectionalBlock {
    /**
     * Indexed by direction, each {x, z} row is the step from the part without bit 8 to its
     * partner; the bit-8 part subtracts the step to look back. Direction 1, for example, puts the
     * partner at x-1.
     */
    public static final int[][] DIRECTION_OFFSETS = new int[][]{{0, 1}, {-1, 0}, {0, -1}, {1, 0}};
    private static final String[] MESSAGES = new String[] {"", "", ""};

    public RedstoneDiodeBlock(int id) {
      super(id, 134, Material.CLOTH);
      this.setDefaultShape();
    }

    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, Player player, int side, float hitX, float hitY, float hitZ) {
       boolean flag = Block.enabled;
       // With Block.enabled false, a client-side click is consumed without any change.
       int data = world.clientSide ? 1 : 0;
       if(!flag) {
          if(data != 0) {
             return true;
          }

          data = world.getBlockMetadata(x, y, z);
       }

       boolean check = isPowered(data);
       if(!flag) {
          // For the part without bit 8, x and z move to its partner and that metadata is used from
          // here on. If no partner is there, the click ends.
          if(!check) {
             int direction = getDirection(data);
             x += DIRECTION_OFFSETS[direction][0];
             z += DIRECTION_OFFSETS[direction][1];
             if(world.getBlockId(x, y, z) != this.id) {
                return true;
             }

             data = world.getBlockMetadata(x, y, z);
          }

          check = world.dimension.canRespawnHere();
       }

       if(!flag) {
          // Where the dimension disallows respawning, this part is removed and the matching block
          // at the direction offset is removed too. A power-5 explosion is then created at that
          // offset cell.
          if(!check) {
             double centerX = (double)x + 0.5D;
             double centerY = (double)y + 0.5D;
             double centerZ = (double)z + 0.5D;
             world.setBlockIdAndNotify(x, y, z, 0);
             int direction = getDirection(data);
             int otherX = x + DIRECTION_OFFSETS[direction][0];
             int otherZ = z + DIRECTION_OFFSETS[direction][1];
             if(world.getBlockId(otherX, y, otherZ) == this.id) {
                world.setBlockIdAndNotify(otherX, y, otherZ, 0);
                double midX = (centerX + (double)otherX + 0.5D) / 2.0D;
                double midY = (centerY + (double)y + 0.5D) / 2.0D;
                double midZ = (centerZ + (double)otherZ + 0.5D) / 2.0D;
             }

             world.createExplosion((Entity)null, (float)otherX + 0.5F, (float)y + 0.5F, (float)otherZ + 0.5F, 5.0F, true, true);
             return true;
          }

          check = isLocked(data);
       }

       // With bit 4 set, any sleeping player whose bedPos equals x, y, z blocks the click with
       // MESSAGES[2]. If no such player is found, bit 4 is cleared.
       if(check) {
          Player sleeper = null;
          for(Player other : (List<Player>) world.players) {
             checkPlayer: {
                if(!flag) {
                   if(!other.isSleeping()) {
                      break checkPlayer;
                   }
                }

                BlockPos bedPos = other.bedPos;
                int coord = bedPos.x;
                int target = x;
                if(!flag) {
                   if(coord != target) {
                      break checkPlayer;
                   }

                   if(bedPos.y != y) {
                      break checkPlayer;
                   }

                   coord = bedPos.z;
                   target = z;
                }

                if(coord == target) {
                   sleeper = other;
                }
             }

             if(flag) {
                break;
             }
          }

          if(flag) {
             sleeper.showMessage(MESSAGES[2]);
             return true;
          }

          if(sleeper != null) {
             player.showMessage(MESSAGES[2]);
             return true;
          }

          setLockedState(world, x, y, z, false);
          if(flag) {
             player.showMessage(MESSAGES[2]);
             return true;
          }
       }

       // The outcome decides the reply: OK sets bit 4, NOT_POSSIBLE_NOW shows MESSAGES[0] and
       // NOT_SAFE shows MESSAGES[1]. Every path returns true.
       EnumSleepResult result = player.sleepInBedAt(x, y, z);
       EnumSleepResult expected = EnumSleepResult.OK;
       if(!flag) {
          if(result == expected) {
             setLockedState(world, x, y, z, true);
             return true;
          }

          expected = EnumSleepResult.NOT_POSSIBLE_NOW;
       }

       if(!flag) {
          if(result == expected) {
             player.showMessage(MESSAGES[0]);
             return true;
          }

          expected = EnumSleepResult.NOT_SAFE;
       }

       if(result == expected) {
          player.showMessage(MESSAGES[1]);
       }

       return true;
   }

    @Override
    public int getTexture(int side, int meta) {
        // Side 0 uses Block.TorchBlock.lightValue. Other sides go through Direction.ROTATION_TABLE
        // and add to this.lightValue. With bit 8 set, facing 2 adds 18, facing 4 or 5 adds 17 and
        // others add 1. With bit 8 clear, facing 3 adds 15, facing 4 or 5 adds 16 and others add
        // 0.
        if(side == 0) {
           return Block.TorchBlock.lightValue;
        } else {
           int direction = getDirection(meta);
           int facing = Direction.ROTATION_TABLE[direction][side];
           return isPowered(meta)?(facing == 2?this.lightValue + 2 + 16:(facing != 5 && facing != 4?this.lightValue + 1:this.lightValue + 1 + 16)):(facing == 3?this.lightValue - 1 + 16:(facing != 5 && facing != 4?this.lightValue:this.lightValue + 16));
        }
     }

    @Override
    public int getRenderType() {
       return 14;
    }

    @Override
    public boolean isNormalCube() {
       return false;
    }

    @Override
    public boolean isOpaqueCube() {
       return false;
    }

    @Override
    public void setBlockBoundsBasedOnState(BlockAccess world, int x, int y, int z) {
       this.setDefaultShape();
    }

    @Override
    public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId) {
        int data = world.getBlockMetadata(x, y, z);
        int direction = getDirection(data);
        boolean powered = isPowered(data);
        boolean hasOtherHalf;
        // The bit-8 part looks back along the negative offset, and the other part looks forward.
        // If the partner is missing, this part removes itself. The part without bit 8 also calls
        // breakBlock on the server with its old metadata.
        if(powered) {
           hasOtherHalf = world.getBlockId(x - DIRECTION_OFFSETS[direction][0], y, z - DIRECTION_OFFSETS[direction][1]) == this.id;
           if(!hasOtherHalf) {
              world.setBlockIdAndNotify(x, y, z, 0);
           }
        } else {
           hasOtherHalf = world.getBlockId(x + DIRECTION_OFFSETS[direction][0], y, z + DIRECTION_OFFSETS[direction][1]) == this.id;
           if(!hasOtherHalf) {
              world.setBlockIdAndNotify(x, y, z, 0);
              if(!world.clientSide) {
                 this.breakBlock(world, x, y, z, data, 0);
              }
           }
        }

     }

    @Override
    public int idDropped(int meta, Random random, int fortune) {
        // Only the part without bit 8 yields an item, so a pair drops once.
        return isPowered(meta)?0:Item.redstone.itemId;
    }

    private void setDefaultShape() {
        // Full width and 0.5625 high; setBlockBoundsBasedOnState resets to this shape for every
        // state.
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5625F, 1.0F);
    }

    public static boolean isPowered(int meta) {
        return (meta & 8) != 0;
    }

    public static boolean isLocked(int i) {
        return (i & 4) != 0;
    }

    public static void setLockedState(World world, int x, int y, int z, boolean locked) {
        int meta = world.getBlockMetadata(x, y, z);
        int newMeta;
        if(locked) {
           newMeta = meta | 4;
        } else {
           // -5 has every bit set except 4, so this clears only the locked bit. For example, meta
           // 13 becomes 9.
           newMeta = meta & -5;
        }

        world.setBlockMetadataWithNotify(x, y, z, newMeta);
    }

    // Returns the skip-th spot around the block with solid ground below and two free blocks, or null.
    public static BlockPos findPlacementPos(World world, int x, int y, int z, int skip) {
        // Scans two 3x3 squares at height y: first the one centred on x, z, then one shifted a
        // step against the direction offset. A cell needs canSeeSky at y-1 and air at y and y+1.
        // The six cells the squares share are counted twice. With skip 1, the second match in
        // x-then-z order is returned.
        int direction = DirectionalBlock.getDirection(world.getBlockMetadata(x, y, z));

        for(int step = 0; step <= 1; ++step) {
           int startX = x - DIRECTION_OFFSETS[direction][0] * step - 1;
           int startZ = z - DIRECTION_OFFSETS[direction][1] * step - 1;
           int endX = startX + 2;
           int endZ = startZ + 2;

           for(int checkX = startX; checkX <= endX; ++checkX) {
              for(int checkZ = startZ; checkZ <= endZ; ++checkZ) {
                 if(world.canSeeSky(checkX, y - 1, checkZ) && world.isAirAt(checkX, y, checkZ) && world.isAirAt(checkX, y + 1, checkZ)) {
                    if(skip <= 0) {
                       return new BlockPos(checkX, y, checkZ);
                    }

                    --skip;
                 }
              }
           }
        }

        return null;
    }

    @Override
    public void dropBlockAsItemWithChance(World world, int x, int y, int z, int meta, float chance, int fortune) {
        if(!isPowered(meta)) {
           super.dropBlockAsItemWithChance(world, x, y, z, meta, chance, 0);
        }

     }

    @Override
    public int getMobilityFlag() {
       return 1;
    }

    @Override
    public int idPicked(World world, int x, int y, int z) {
       return Item.redstone.itemId;
    }

    @Override
    public void onBlockHarvested(World world, int x, int y, int z, int data, Player player) {
        // When a creative player breaks the bit-8 part, its partner at the negative offset is
        // removed as well.
        if(player.abilities.isCreativeMode && isPowered(data)) {
           int direction = getDirection(data);
           int otherX = x - DIRECTION_OFFSETS[direction][0];
           int otherZ = z - DIRECTION_OFFSETS[direction][1];
           if(world.getBlockId(otherX, y, otherZ) == this.id) {
              world.setBlockIdAndNotify(otherX, y, otherZ, 0);
           }
        }

     }


}
