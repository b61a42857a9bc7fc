/*
 * Fire block that ages, burns out, spreads and draws particles, driven by two tables indexed by
 * block id that initializeBlock fills: spreadRates, which marks a block as fuel and pulls fire
 * into nearby air, and growthRates, which sets how likely spreadTo is to consume a block. The core
 * is updateTick. onBlockAdded queues its first call, and it queues the next one unless it returns
 * early. Each tick ages the metadata toward 15, removes fire that is rained on, unsupported or
 * burnt out, calls spreadTo on the six neighbors, then scans nearby air cells to ignite.
 * canPlaceBlockAt, onNeighborBlockChange and onBlockAdded share one support rule: a solid block
 * below or any flammable neighbor. The tables hold only zeros until initializeBlock runs, and then
 * no block counts as fuel.
 */
package unnamed;

import java.util.Random;

public class FireBlock extends Block {
    /**
     * Indexed by block id. A positive entry makes canSpreadFrom and hasAdjacentVine treat the
     * block as fuel, and maxRate passes the largest neighboring entry into the ignition chance for
     * air cells in updateTick. Ids of 256 or more throw ArrayIndexOutOfBoundsException.
     */
    private int[] spreadRates = new int[256];
    /**
     * Indexed by block id. spreadTo burns a block when random.nextInt(rate) falls below this
     * entry, so an id left at zero is never consumed there.
     */
    private int[] growthRates = new int[256];
    /**
     * Filled once by the static initializer. Index 0 is the particle name used by
     * randomDisplayTick, index 1 the sound name played there, and index 2 the game-rule key read
     * at the start of updateTick.
     */
    private static final String[] particleNames;

    // decodes the string table
    static {
        // One slot per string built by the three nested loops below. The array is assigned to
        // particleNames only after the third string is finished.
        String[] strings = new String[3];
        char[] chars = "".toCharArray();
        int length = chars.length;
        int pos = 0;
        int limit = length;
        char[] buffer = chars;
        int state;
        // Each string goes through the same two-state loop. State 0 XORs the character at pos with
        // a key chosen by pos % 5 and advances pos. State 1 checks whether pos has reached limit
        // and, if so, interns the buffer as the finished string. A one-character input starts in
        // state 0, any other length starts with the check.
        if (length == 1) {
            state = 0;
        } else {
            state = 1;
        }
        outer:
        while (true) {
            if (state == 0) {
                char[] target = buffer;
                int index = pos;
                while (true) {
                    char c = target[index];
                    int key;
                    switch (pos % 5) {
                        case 0:
                            key = 74;
                            break;
                        case 1:
                            key = 101;
                            break;
                        case 2:
                            key = 125;
                            break;
                        case 3:
                            key = 38;
                            break;
                        default:
                            key = 44;
                            break;
                    }
                    target[index] = (char) (c ^ key);
                    pos++;
                    if ((limit = limit) != 0) {
                        break;
                    }
                    target = buffer;
                    index = limit;
                }
                state = 1;
                continue;
            }
            if ((limit = limit) <= pos) {
                String first = new String(buffer).intern();
                strings[0] = first;
                char[] chars1 = "".toCharArray();
                int length1 = chars1.length;
                int pos1 = 0;
                int limit1 = length1;
                char[] buffer1 = chars1;
                int state1;
                if (length1 == 1) {
                    state1 = 0;
                } else {
                    state1 = 1;
                }
                while (true) {
                    if (state1 == 0) {
                        char[] target1 = buffer1;
                        int index1 = pos1;
                        while (true) {
                            char c = target1[index1];
                            int key1;
                            switch (pos1 % 5) {
                                case 0:
                                    key1 = 74;
                                    break;
                                case 1:
                                    key1 = 101;
                                    break;
                                case 2:
                                    key1 = 125;
                                    break;
                                case 3:
                                    key1 = 38;
                                    break;
                                default:
                                    key1 = 44;
                                    break;
                            }
                            target1[index1] = (char) (c ^ key1);
                            pos1++;
                            if ((limit1 = limit1) != 0) {
                                break;
                            }
                            target1 = buffer1;
                            index1 = limit1;
                        }
                        state1 = 1;
                        continue;
                    }
                    if ((limit1 = limit1) <= pos1) {
                        String second = new String(buffer1).intern();
                        strings[1] = second;
                        char[] chars2 = "".toCharArray();
                        int length2 = chars2.length;
                        int pos2 = 0;
                        int limit2 = length2;
                        char[] buffer2 = chars2;
                        int state2;
                        if (length2 == 1) {
                            state2 = 0;
                        } else {
                            state2 = 1;
                        }
                        while (true) {
                            if (state2 == 0) {
                                char[] target2 = buffer2;
                                int index2 = pos2;
                                while (true) {
                                    char c = target2[index2];
                                    int key2;
                                    switch (pos2 % 5) {
                                        case 0:
                                            key2 = 74;
                                            break;
                                        case 1:
                                            key2 = 101;
                                            break;
                                        case 2:
                                            key2 = 125;
                                            break;
                                        case 3:
                                            key2 = 38;
                                            break;
                                        default:
                                            key2 = 44;
                                            break;
                                    }
                                    target2[index2] = (char) (c ^ key2);
                                    pos2++;
                                    if ((limit2 = limit2) != 0) {
                                        break;
                                    }
                                    target2 = buffer2;
                                    index2 = limit2;
                                }
                                state2 = 1;
                                continue;
                            }
                            if ((limit2 = limit2) <= pos2) {
                                String third = new String(buffer2).intern();
                                strings[2] = third;
                                // The array is published only after all three strings exist, and
                                // break outer then leaves every nested loop at once.
                                particleNames = strings;
                                break outer;
                            }
                            state2 = 0;
                        }
                    }
                    state1 = 0;
                }
            }
            state = 0;
        }
    }

    protected FireBlock(int blockId, int textureIndex) {
        super(blockId, textureIndex, Material.FIRE);
        // Random ticking is switched on in addition to the explicit updates that onBlockAdded and
        // updateTick schedule.
        this.setTickRandomly(true);
    }

    @Override
    public void initializeBlock() {
        // Each call sets the spread and growth values for one block id. For example, leaves (30,
        // 60) against logs (5, 5): when isBlockHumid is false, spreadTo burns leaves with chance
        // 60/300 = 20% per horizontal attempt and logs with 5/300, about 1.7%. Ids not listed stay
        // at zero in both tables.
        this.setRates(Block.WoodBlock.id, 5, 20);
        this.setRates(Block.DoubleWoodSlabBlock.id, 5, 20);
        this.setRates(Block.WoodSlabBlock.id, 5, 20);
        this.setRates(Block.FenceBlock.id, 5, 20);
        this.setRates(Block.WoodStairsBlock.id, 5, 20);
        this.setRates(Block.BirchStairsBlock.id, 5, 20);
        this.setRates(Block.SpruceStairsBlock.id, 5, 20);
        this.setRates(Block.JungleStairsBlock.id, 5, 20);
        this.setRates(Block.LogBlock.id, 5, 5);
        this.setRates(Block.LeavesBlock.id, 30, 60);
        this.setRates(Block.BookshelfBlock.id, 30, 20);
        this.setRates(Block.TntBlock.id, 15, 100);
        this.setRates(Block.TallGrassBlock.id, 60, 100);
        this.setRates(Block.WoolBlock.id, 30, 60);
        this.setRates(Block.VineBlock.id, 15, 100);
    }

    /**
     * A later call for the same id overwrites the earlier values. The id must be below 256.
     */
    private void setRates(int blockId, int spreadRate, int growthRate) {
        this.spreadRates[blockId] = spreadRate;
        this.growthRates[blockId] = growthRate;
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) {
        return null;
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
        return 3;
    }

    @Override
    public int quantityDropped(Random random) {
        return 0;
    }

    @Override
    public int tickRate() {
        // updateTick and onBlockAdded add random.nextInt(10) to this, so scheduled ticks land 30
        // to 39 ticks apart.
        return 30;
    }

    @Override
    public void updateTick(World world, int x, int y, int z, Random random) {
        boolean flag = enabled;
        // If the game rule keyed by particleNames[2] is false, the method returns at once, with no
        // aging, burnout, rescheduling or spreading on this tick.
        int value = world.getWorldInfo2().getGameRules().getBoolean(particleNames[2]) ? 1 : 0;
        if (!flag) {
            if (value == 0) {
                return;
            }

            value = world.getBlockId(x, y - 1, z);
        }

        if (!flag) {
            // Fire on netherrack is permanent. It skips the rain removal, the no-fuel removal and
            // the age-15 burnout below, but still ages, reschedules and spreads.
            value = value == Block.NetherrackBlock.id ? 1 : 0;
        }

        // non-zero when this block never burns out
        int permanent = value;
        // In an EndProvider dimension, bedrock below also makes the fire permanent. In every
        // dimension, the support rule of canPlaceBlockAt is checked next.
        int check = world.dimension instanceof EndProvider ? 1 : 0;
        if (!flag) {
            if (check != 0) {
                check = world.getBlockId(x, y - 1, z);
                if (!flag) {
                    if (check == Block.BedrockBlock.id) {
                        permanent = 1;
                    }

                    check = this.canPlaceBlockAt(world, x, y, z) ? 1 : 0;
                }
            } else {
                check = this.canPlaceBlockAt(world, x, y, z) ? 1 : 0;
            }
        }

        if (!flag) {
            if (check == 0) {
                // Unsupported fire is cleared to air here, but the method does not return, so the
                // steps below still run.
                world.setBlockIdAndNotify(x, y, z, 0);
            }

            check = permanent;
        }

        if (!flag) {
            if (check == 0) {
                // Rain only affects fire that is not permanent. If rain falls on this cell, or on
                // the cell at x-1, x+1, z-1 or z+1, the fire is removed and the tick ends before
                // the next update is scheduled.
                check = world.isRaining() ? 1 : 0;
                if (!flag) {
                    if (check != 0) {
                        boolean rainAtCenter = world.isRainingAt(x, y, z);
                        if (flag) {
                            return;
                        }

                        if (rainAtCenter) {
                            world.setBlockIdAndNotify(x, y, z, 0);
                            return;
                        }

                        boolean rainAtWest = world.isRainingAt(x - 1, y, z);
                        if (flag) {
                            return;
                        }

                        if (rainAtWest) {
                            world.setBlockIdAndNotify(x, y, z, 0);
                            return;
                        }

                        boolean rainAtEast = world.isRainingAt(x + 1, y, z);
                        if (flag) {
                            return;
                        }

                        if (rainAtEast) {
                            world.setBlockIdAndNotify(x, y, z, 0);
                            return;
                        }

                        boolean rainAtNorth = world.isRainingAt(x, y, z - 1);
                        if (flag) {
                            return;
                        }

                        if (rainAtNorth) {
                            world.setBlockIdAndNotify(x, y, z, 0);
                            return;
                        }

                        check = world.isRainingAt(x, y, z + 1) ? 1 : 0;
                        if (!flag) {
                            if (check != 0) {
                                world.setBlockIdAndNotify(x, y, z, 0);
                                return;
                            }

                            check = world.getBlockMetadata(x, y, z);
                        }
                    } else {
                        check = world.getBlockMetadata(x, y, z);
                    }
                }
            } else {
                check = world.getBlockMetadata(x, y, z);
            }
        }

        // age is the block metadata, from 0 to 15. A higher age lowers both the scan's
        // spreadChance and spreadTo's chance to place fire.
        int age = check;
        int work = age;
        if (!flag) {
            if (work < 15) {
                // random.nextInt(3) / 2 gives 0, 0 or 1, so the age rises by one with probability
                // 1/3, and stops rising at 15. The local age keeps the value read before, so this
                // tick's spread uses the old age.
                world.setBlockMetadataWithNotify(x, y, z, age + random.nextInt(3) / 2);
            }

            // Queued 30 to 39 ticks ahead. The early returns above skip this step, while the
            // removals below come after it.
            world.scheduleBlockUpdate(x, y, z, this.id, this.tickRate() + random.nextInt(10));
            work = permanent;
        }

        if (!flag) {
            if (work == 0) {
                // Fire that is not permanent and has no flammable neighbor never spreads. It is
                // removed if nothing solid is below or once age is above 3, and otherwise waits
                // for the next tick.
                work = this.hasAdjacentVine(world, x, y, z) ? 1 : 0;
                if (!flag) {
                    if (work == 0) {
                        boolean solidBelow = world.isSolidBlock(x, y - 1, z);
                        if (!flag && (!solidBelow || !flag && age > 3)) {
                            world.setBlockIdAndNotify(x, y, z, 0);
                        }

                        return;
                    }

                    work = permanent;
                }
            } else {
                work = permanent;
            }
        }

        if (!flag) {
            if (work == 0) {
                // Burnout at full age: when the block below has no spread rate and age is 15, the
                // fire is removed with chance 1 in 4.
                work = this.canSpreadFrom(world, x, y - 1, z) ? 1 : 0;
                if (!flag) {
                    if (work == 0) {
                        work = age;
                        if (!flag) {
                            if (work == 15) {
                                work = random.nextInt(4);
                                if (!flag) {
                                    if (work == 0) {
                                        world.setBlockIdAndNotify(x, y, z, 0);
                                        return;
                                    }

                                    work = world.isBlockHumid(x, y, z) ? 1 : 0;
                                }
                            } else {
                                work = world.isBlockHumid(x, y, z) ? 1 : 0;
                            }
                        }
                    } else {
                        work = world.isBlockHumid(x, y, z) ? 1 : 0;
                    }
                }
            } else {
                work = world.isBlockHumid(x, y, z) ? 1 : 0;
            }
        }

        // humid comes from world.isBlockHumid and is read for permanent fire too.
        int humid = work;
        int penalty = 0;
        int startX = humid;
        if (!flag) {
            if (startX != 0) {
                // A humid cell lowers each spreadTo bound from 300 or 250 to 250 or 200. Because
                // spreadTo burns when nextInt(rate) < growth, this raises the chance: leaves go
                // from 60/300 = 20% to 60/250 = 24%. Vertical neighbors use the smaller base of
                // 250.
                penalty = -50;
            }

            this.spreadTo(world, x + 1, y, z, 300 + penalty, random, age);
            this.spreadTo(world, x - 1, y, z, 300 + penalty, random, age);
            this.spreadTo(world, x, y - 1, z, 250 + penalty, random, age);
            this.spreadTo(world, x, y + 1, z, 250 + penalty, random, age);
            this.spreadTo(world, x, y, z - 1, 300 + penalty, random, age);
            this.spreadTo(world, x, y, z + 1, 300 + penalty, random, age);
            // The scan below walks blockX from x-1 to x+1, blockZ from z-1 to z+1 and blockY from
            // y-1 to y+4. That is 3 × 3 × 6 = 54 cells, or 53 after skipping the fire's own cell.
            // continue rows and continue outer move to the next blockZ and blockX, and the method
            // returns once blockX passes x+1.
            startX = x - 1;
        }

        int blockX = startX;
        outer:
        while (true) {
            int scanX = blockX;
            columns:
            while (scanX <= x + 1) {
                int blockZ = z - 1;
                rows:
                while (true) {
                    int compare = blockZ;
                    int bound = z + 1;
                    cells:
                    while (compare <= bound) {
                        scanX = y - 1;
                        if (flag) {
                            continue columns;
                        }

                        int blockY = scanX;
                        while (blockY <= y + 4) {
                            compare = blockX;
                            step:
                            {
                                next:
                                {
                                    if (!flag) {
                                        bound = x;
                                        if (flag) {
                                            continue cells;
                                        }

                                        // The fire's own position leaves through break next. Every
                                        // other cell starts with a chance divisor of 100.
                                        if (compare == bound) {
                                            compare = blockY;
                                            if (!flag) {
                                                if (compare == y) {
                                                    compare = blockZ;
                                                    if (!flag) {
                                                        if (compare == z) {
                                                            break next;
                                                        }

                                                        compare = 100;
                                                    }
                                                } else {
                                                    compare = 100;
                                                }
                                            }
                                        } else {
                                            compare = 100;
                                        }
                                    }

                                    int chance = compare;
                                    int encouragement = blockY;
                                    if (!flag) {
                                        if (encouragement > y + 1) {
                                            // Higher cells get a larger divisor: 100 plus 100 for
                                            // each level above y+1. So y+2 gives 200 and y+4 gives
                                            // 400, which makes ignition higher up less likely.
                                            chance += (blockY - (y + 1)) * 100;
                                        }

                                        // Only air cells can ignite. getMaxNeighborValue returns 0
                                        // for any other cell, and for air returns the largest
                                        // spread rate among its six neighbors.
                                        encouragement = this.getMaxNeighborValue(world, blockX, blockY, blockZ);
                                    }

                                    int neighborValue = encouragement;
                                    if (flag) {
                                        break step;
                                    }

                                    if (neighborValue > 0) {
                                        // Example: neighborValue 60, spawnRadius 2 and age 0 give
                                        // (60 + 40 + 14) / 30 = 3 after integer division. With a
                                        // divisor of 100, the cell ignites when nextInt(100) is 0
                                        // to 3, a 4% chance. At age 15 the result is 114 / 45 = 2.
                                        int spreadChance = (neighborValue + 40 + world.spawnRadius * 7) / (age + 30);
                                        int test = humid;
                                        if (!flag) {
                                            if (test != 0) {
                                                // Integer halving can turn a small chance into 0,
                                                // and a spreadChance of 0 or less skips the cell.
                                                spreadChance /= 2;
                                            }

                                            test = spreadChance;
                                        }

                                        if (!flag) {
                                            if (test <= 0) {
                                                break next;
                                            }

                                            test = random.nextInt(chance);
                                        }

                                        if (!flag) {
                                            // test is random.nextInt(chance), a value from 0 to
                                            // chance-1. The cell ignites only when test is at most
                                            // spreadChance.
                                            if (test > spreadChance) {
                                                break next;
                                            }

                                            test = world.isRaining() ? 1 : 0;
                                        }

                                        if (!flag) {
                                            if (test != 0) {
                                                // While it rains, rain at the target cell or at any
                                                // of the positions checked around it cancels
                                                // ignition for that cell.
                                                test = world.isRainingAt(blockX, blockY, blockZ) ? 1 : 0;
                                                if (!flag) {
                                                    if (test != 0) {
                                                        break next;
                                                    }

                                                    test = world.isRainingAt(blockX - 1, blockY, z) ? 1 : 0;
                                                }
                                            } else {
                                                test = world.isRainingAt(blockX - 1, blockY, z) ? 1 : 0;
                                            }
                                        }

                                        if (!flag) {
                                            if (test != 0) {
                                                break next;
                                            }

                                            test = world.isRainingAt(blockX + 1, blockY, blockZ) ? 1 : 0;
                                        }

                                        if (!flag) {
                                            if (test != 0) {
                                                break next;
                                            }

                                            test = world.isRainingAt(blockX, blockY, blockZ - 1) ? 1 : 0;
                                        }

                                        if (!flag) {
                                            if (test != 0) {
                                                break next;
                                            }

                                            test = world.isRainingAt(blockX, blockY, blockZ + 1) ? 1 : 0;
                                        }

                                        if (!flag) {
                                            if (test != 0) {
                                                break next;
                                            }

                                            // The new fire's age is the current age plus
                                            // random.nextInt(5) / 4, which adds 1 only when
                                            // nextInt returns 4 (1 in 5), capped at 15.
                                            test = age + random.nextInt(5) / 4;
                                        }

                                        int newAge = test;
                                        int capped = newAge;
                                        if (!flag) {
                                            if (capped > 15) {
                                                newAge = 15;
                                            }

                                            // The cell was air, as checked by getMaxNeighborValue,
                                            // and now becomes this block with newAge as its
                                            // metadata.
                                            world.setBlockAndNotify(blockX, blockY, blockZ, this.id, newAge);
                                        }
                                    }
                                }

                                blockY++;
                            }

                            if (flag) {
                                break;
                            }
                        }

                        blockZ++;
                        if (flag) {
                            break;
                        }

                        continue rows;
                    }

                    blockX++;
                    if (flag) {
                        return;
                    }

                    continue outer;
                }
            }

            return;
        }
    }

    @Override
    public boolean isCollidable() {
        return false;
    }

    /**
     * Burns one neighboring block with chance growthRates[id] / rate. On a hit, the block becomes
     * fire if random.nextInt(value + 10) < 5 and it is not rained on, and is cleared to air
     * otherwise. Younger fire replaces blocks more often: age 0 gives 5/10, age 15 gives 5/25. The
     * new fire's age is value plus 1 with chance 1/5, capped at 15.
     */
    private void spreadTo(World world, int x, int y, int z, int rate, Random random, int value) {
        int growth = this.growthRates[world.getBlockId(x, y, z)];
        if (random.nextInt(rate) < growth) {
            // TNT is detected before the block is replaced, so its onBlockDestroyedByPlayer hook
            // still runs after the cell has become fire or air.
            boolean wasTnt = world.getBlockId(x, y, z) == Block.TntBlock.id;
            if (random.nextInt(value + 10) < 5 && !world.isRainingAt(x, y, z)) {
                int newAge = value + random.nextInt(5) / 4;
                if (newAge > 15) {
                    newAge = 15;
                }

                world.setBlockAndNotify(x, y, z, this.id, newAge);
            } else {
                world.setBlockIdAndNotify(x, y, z, 0);
            }

            if (wasTnt) {
                Block.TntBlock.onBlockDestroyedByPlayer(world, x, y, z, 1);
            }
        }
    }

    /**
     * Returns true as soon as any of the six face neighbors has a positive spread rate, testing
     * +x, -x, -y, +y, -z, +z in that order. updateTick, canPlaceBlockAt, onNeighborBlockChange and
     * onBlockAdded all use this as their fuel test.
     */
    private boolean hasAdjacentVine(World world, int x, int y, int z) {
        if (this.canSpreadFrom(world, x + 1, y, z)) {
            return true;
        } else if (this.canSpreadFrom(world, x - 1, y, z)) {
            return true;
        } else if (this.canSpreadFrom(world, x, y - 1, z)) {
            return true;
        } else if (this.canSpreadFrom(world, x, y + 1, z)) {
            return true;
        } else if (this.canSpreadFrom(world, x, y, z - 1)) {
            return true;
        } else {
            return this.canSpreadFrom(world, x, y, z + 1);
        }
    }

    /**
     * Returns 0 for any cell that is not air, so the scan in updateTick never ignites solid blocks
     * directly. For air it folds maxRate over the six neighbors: a log (5) and leaves (30) beside
     * it give 30.
     */
    private int getMaxNeighborValue(World world, int x, int y, int z) {
        int maximum = 0;
        if (!world.isAirAt(x, y, z)) {
            return 0;
        } else {
            maximum = this.maxRate(world, x + 1, y, z, maximum);
            maximum = this.maxRate(world, x - 1, y, z, maximum);
            maximum = this.maxRate(world, x, y - 1, z, maximum);
            maximum = this.maxRate(world, x, y + 1, z, maximum);
            maximum = this.maxRate(world, x, y, z - 1, maximum);
            maximum = this.maxRate(world, x, y, z + 1, maximum);
            return maximum;
        }
    }

    @Override
    public boolean canProvidePower() {
        return false;
    }

    public boolean canSpreadFrom(BlockAccess worldAccess2, int x, int y, int z) {
        // A block is flammable when its spread rate is positive. This method takes a BlockAccess,
        // while the other helpers take a World.
        return this.spreadRates[worldAccess2.getBlockId(x, y, z)] > 0;
    }

    /**
     * One step of a running maximum: returns the larger of this block's spread rate and the value
     * passed in.
     */
    public int maxRate(World world, int x, int y, int z, int maximum) {
        int rate = this.spreadRates[world.getBlockId(x, y, z)];
        if (rate > maximum) {
            return rate;
        } else {
            return maximum;
        }
    }

    @Override
    public boolean canPlaceBlockAt(World world, int x, int y, int z) {
        // The support rule: a solid block below or, failing that, any flammable face neighbor.
        if (world.isSolidBlock(x, y - 1, z)) {
            return true;
        } else {
            return this.hasAdjacentVine(world, x, y, z);
        }
    }

    @Override
    public void onNeighborBlockChange(World world, int x, int y, int z, int id) {
        // Checks the support rule whenever a neighbor changes and clears the fire at once, without
        // waiting for a tick.
        if (!world.isSolidBlock(x, y - 1, z) && !this.hasAdjacentVine(world, x, y, z)) {
            world.setBlockIdAndNotify(x, y, z, 0);
        }
    }

    @Override
    public void onBlockAdded(World world, int x, int y, int z) {
        // Short-circuit order: the portal attempt runs only when dimensionId is 0 or less and
        // obsidian is below, and nothing else happens if tryCreateStructure succeeds. Otherwise
        // unsupported fire is cleared, and supported fire gets its first scheduled tick 30 to 39
        // ticks ahead.
        if (world.dimension.dimensionId > 0 || world.getBlockId(x, y - 1, z) != Block.ObsidianBlock.id || !Block.PortalBlock.tryCreateStructure(world, x, y, z)) {
            if (!world.isSolidBlock(x, y - 1, z) && !this.hasAdjacentVine(world, x, y, z)) {
                world.setBlockIdAndNotify(x, y, z, 0);
            } else {
                world.scheduleBlockUpdate(x, y, z, this.id, this.tickRate() + world.random.nextInt(10));
            }
        }
    }

    @Override
    public void randomDisplayTick(World world, int x, int y, int z, Random random) {
        // With a 1-in-24 chance per call, plays the sound named by particleNames[1] with random
        // float arguments in [1, 2) and [0.3, 1.0).
        if (random.nextInt(24) == 0) {
            world.playSoundExtended(x + 0.5F, y + 0.5F, z + 0.5F, particleNames[1], 1.0F + random.nextFloat(), random.nextFloat() * 0.7F + 0.3F, false);
        }

        // When the block below is neither solid nor flammable, particles appear only along
        // flammable neighbors: two per such face, within 0.1 of that face and spread randomly
        // across it. The block below is not tested again, because this branch already requires it
        // to be non-flammable.
        if (!world.isSolidBlock(x, y - 1, z) && !FireBlock.canSpreadFrom(world, x, y - 1, z)) {
            if (FireBlock.canSpreadFrom(world, x - 1, y, z)) {
                for (int count = 0; count < 2; ++count) {
                    // x2 lies in [x, x + 0.1), against the face toward the x-1 neighbor.
                    float x2 = x + random.nextFloat() * 0.1F;
                    float y2 = y + random.nextFloat();
                    float z2 = z + random.nextFloat();
                    world.spawnParticleAt(particleNames[0], x2, y2, z2, 0.0, 0.0, 0.0);
                }
            }

            if (FireBlock.canSpreadFrom(world, x + 1, y, z)) {
                for (int count = 0; count < 2; ++count) {
                    // x2 lies in (x + 0.9, x + 1], because nextFloat() * 0.1 is below 0.1, so the
                    // particles hug the face toward x+1.
                    float x2 = x + 1 - random.nextFloat() * 0.1F;
                    float y2 = y + random.nextFloat();
                    float z2 = z + random.nextFloat();
                    world.spawnParticleAt(particleNames[0], x2, y2, z2, 0.0, 0.0, 0.0);
                }
            }

            if (FireBlock.canSpreadFrom(world, x, y, z - 1)) {
                for (int count = 0; count < 2; ++count) {
                    float x2 = x + random.nextFloat();
                    float y2 = y + random.nextFloat();
                    float z2 = z + random.nextFloat() * 0.1F;
                    world.spawnParticleAt(particleNames[0], x2, y2, z2, 0.0, 0.0, 0.0);
                }
            }

            if (FireBlock.canSpreadFrom(world, x, y, z + 1)) {
                for (int count = 0; count < 2; ++count) {
                    float x2 = x + random.nextFloat();
                    float y2 = y + random.nextFloat();
                    float z2 = z + 1 - random.nextFloat() * 0.1F;
                    world.spawnParticleAt(particleNames[0], x2, y2, z2, 0.0, 0.0, 0.0);
                }
            }

            if (FireBlock.canSpreadFrom(world, x, y + 1, z)) {
                for (int count = 0; count < 2; ++count) {
                    float x2 = x + random.nextFloat();
                    float y2 = y + 1 - random.nextFloat() * 0.1F;
                    float z2 = z + random.nextFloat();
                    world.spawnParticleAt(particleNames[0], x2, y2, z2, 0.0, 0.0, 0.0);
                }
            }
        } else {
            // Otherwise three particles are scattered over the upper half of the cell, with y2 in
            // [y + 0.5, y + 1).
            for (int count = 0; count < 3; ++count) {
                float x2 = x + random.nextFloat();
                float y2 = y + random.nextFloat() * 0.5F + 0.5F;
                float z2 = z + random.nextFloat();
                world.spawnParticleAt(particleNames[0], x2, y2, z2, 0.0, 0.0, 0.0);
            }
        }
    }
}
