/*
 * Defines an oriented block whose metadata 0 to 3, set from the placer's yaw, selects the front
 * side for texturing. When added on top of two snow-layer blocks, or on an iron column with iron
 * arms along X or Z, it clears those blocks, spawns an entity at the base and scatters particles.
 * Placement needs an empty or replaceable spot above a solid block, and the two particle names are
 * unmasked by decode in the static initialiser.
 */
package unnamed;

public class PumpkinBlock extends DirectionalBlock {
    private boolean withExtra;
    /**
     * Index 0 serves the snow-layer shape and index 1 the iron shape.
     */
    private static final String[] particleNames;

    protected PumpkinBlock(int id, int texturePosition, boolean extra) {
        super(id, Material.PUMPKIN);
        this.lightValue = texturePosition;
        this.setTickRandomly(true);
        this.withExtra = extra;
        this.setSoundGroup(CreativeTab.BUILDING);
    }

    @Override
    public int getTexture(int side, int metadata) {
        int texture = this.lightValue;
        if (side == 1) {
            return texture;
        } else if (side == 0) {
            return texture;
        } else {
            // With lightValue 100, top and bottom use 100, other sides 116 and the front 117, or
            // 118 when withExtra is set.
            texture = this.lightValue + 1 + 16;
            if (this.withExtra) {
                ++texture;
            }

            // Metadata 2, 3, 0 and 1 put the front on sides 2, 5, 3 and 4.
            if (metadata == 2 && side == 2) {
                return texture;
            } else if (metadata == 3 && side == 5) {
                return texture;
            } else if (metadata == 0 && side == 3) {
                return texture;
            } else if (metadata == 1 && side == 4) {
                return texture;
            } else {
                return this.lightValue + 16;
            }
        }
    }

    @Override
    public int getTextureFromSide(int side) {
        int texture = this.lightValue;
        if (side == 1) {
            return texture;
        } else if (side == 0) {
            return texture;
        } else {
            // withExtra is not consulted here, so the item form always shows the plain front on
            // side 3.
            texture = this.lightValue + 1 + 16;

            if (side == 3) {
                return texture;
            } else {
                return this.lightValue + 16;
            }
        }
    }

    @Override
    public void onBlockAdded(World world, int x, int y, int z) {
        super.onBlockAdded(world, x, y, z);
        // Two sand blocks below: replace the column with a ranged mob.
        if (world.getBlockId(x, y - 1, z) == Block.SnowLayerBlock.id) {
            if (world.getBlockId(x, y - 2, z) == Block.SnowLayerBlock.id) {
                // Only the server changes blocks and spawns the entity; the particle loop below
                // runs on both sides.
                if (!world.clientSide) {
                    world.setBlockData(x, y, z, 0);
                    world.setBlockData(x, y - 1, z, 0);
                    world.setBlockData(x, y - 2, z, 0);
                    RangedMob vortex = new RangedMob(world);
                    // y - 1.95 sits 0.05 above the bottom of the lowest cleared block.
                    vortex.setLocationAndAngles(x + 0.5, y - 1.95, z + 0.5, 0.0F, 0.0F);
                    world.spawnEntity(vortex);
                    world.notifyBlockChange(x, y, z, 0);
                    world.notifyBlockChange(x, y - 1, z, 0);
                    world.notifyBlockChange(x, y - 2, z, 0);
                }

                for(int i = 0; i < 120; ++i) {
                    world.spawnParticleAt(particleNames[0], (double)x + world.random.nextDouble(), (double)y - 2.0D + world.random.nextDouble() * 2.5D, (double)z + world.random.nextDouble(), 0.0D, 0.0D, 0.0D);
                }

                return;
            }
        }

        // Two head blocks below with arms along x or z: replace the shape with an entity.
        if (world.getBlockId(x, y - 1, z) != Block.IronBlock.id) {
            return;
        }

        if (world.getBlockId(x, y - 2, z) != Block.IronBlock.id) {
            return;
        }

        // Arms are checked at the middle height, y - 1; when both pairs are present, the X pair is
        // the one removed.
        boolean hasWalls = world.getBlockId(x - 1, y - 1, z) == Block.IronBlock.id && world.getBlockId(x + 1, y - 1, z) == Block.IronBlock.id;
        boolean hasOtherWalls = world.getBlockId(x, y - 1, z - 1) == Block.IronBlock.id && world.getBlockId(x, y - 1, z + 1) == Block.IronBlock.id;
        if (!hasWalls && !hasOtherWalls) {
            return;
        }

        world.setBlockData(x, y, z, 0);
        world.setBlockData(x, y - 1, z, 0);
        world.setBlockData(x, y - 2, z, 0);
        if (hasWalls) {
            world.setBlockData(x - 1, y - 1, z, 0);
            world.setBlockData(x + 1, y - 1, z, 0);
        } else {
            world.setBlockData(x, y - 1, z - 1, 0);
            world.setBlockData(x, y - 1, z + 1, 0);
        }

        EntityItem2 vortex = new EntityItem2(world);
        vortex.setInvulnerable(true);
        vortex.setLocationAndAngles(x + 0.5, y - 1.95, z + 0.5, 0.0F, 0.0F);
        world.spawnEntity(vortex);

        for(int i = 0; i < 120; ++i) {
            // Particles span y - 2 to y + 1.9, a taller range than the 2.5 used for the snow
            // shape.
            world.spawnParticleAt(particleNames[1], (double)x + world.random.nextDouble(), (double)y - 2.0D + world.random.nextDouble() * 3.9D, (double)z + world.random.nextDouble(), 0.0D, 0.0D, 0.0D);
        }

        world.notifyBlockChange(x, y, z, 0);
        world.notifyBlockChange(x, y - 1, z, 0);
        world.notifyBlockChange(x, y - 2, z, 0);
        if (hasWalls) {
            world.notifyBlockChange(x - 1, y - 1, z, 0);
            world.notifyBlockChange(x + 1, y - 1, z, 0);
        } else {
            world.notifyBlockChange(x, y - 1, z - 1, 0);
            world.notifyBlockChange(x, y - 1, z + 1, 0);
        }
    }

    @Override
    public boolean canPlaceBlockAt(World world, int x, int y, int z) {
        int id = world.getBlockId(x, y, z);
        // Id 0 short-circuits before Block.BLOCKS_BY_ID is indexed.
        return (id == 0 || Block.BLOCKS_BY_ID[id].blockMaterial.isReplaceable()) && world.isSolidBlock(x, y - 1, z);
    }

    @Override
    public void onBlockPlacedBy(World world, int x, int y, int z, LivingCreature entity) {
        // The 2.5 adds a half turn: yaw 0 gives floor(2.5) & 3 = 2, and yaw 90 gives floor(3.5) &
        // 3 = 3.
        int l = MathHelper.floorDouble((double)(entity.rotationYaw * 4.0F / 360.0F) + 2.5D) & 3;
        world.setBlockMetadataWithNotify(x, y, z, l);
    }

    // Strings are stored XOR-masked and unmasked when the class loads.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key repeats every five characters, so index 5 is unmasked with the same key as
            // index 0.
            switch (i % 5) {
                case 0:
                    key = 127;
                    break;
                case 1:
                    key = 56;
                    break;
                case 2:
                    key = 111;
                    break;
                case 3:
                    key = 88;
                    break;
                default:
                    key = 8;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    static {
        // Runs once when the class loads, so particleNames is set before onBlockAdded can read it.
        String[] names = new String[2];
        names[0] = decode("");
        names[1] = decode("");
        particleNames = names;
    }
}
