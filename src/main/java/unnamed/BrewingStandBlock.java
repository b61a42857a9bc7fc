/*
 * A non-cube metal block that owns a TileEntityInventory. createTileEntity supplies the inventory,
 * onBlockActivated hands it to the acting player on the server side, and breakBlock scatters its
 * contents as item entities before the parent removal runs. Collision uses two boxes, a thin
 * central pole and a low base slab. randomDisplayTick emits one particle near the top of the pole,
 * using a name built once in the static initializer and shared by every instance, and both
 * dropping and picking yield the brewing stand item.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class BrewingStandBlock extends BlockWithTileEntity
{
    /**
     * Used only for drop positions, chunk sizes and drop velocity; randomDisplayTick uses the
     * Random passed to it instead.
     */
    private Random random = new Random();
    private static final String PARTICLE_NAME;

    public BrewingStandBlock(int id)
    {
        super(id, Material.IRON);
        this.lightValue = 0x9d;
    }

    @Override
    public boolean isNormalCube()
    {
        return false;
    }

    @Override
    public int getRenderType()
    {
        return 25;
    }

    @Override
    public boolean isOpaqueCube()
    {
        return false;
    }

    @Override
    public void addCollisionBoxesToList(World world, int i, int j, int k, AxisAlignedBB axisalignedbb, List list, Entity entity)
    {
        // Adds the pole box first (2/16 wide, 14/16 tall), then switches to the base slab and adds
        // that, so the bounds are left at the slab shape afterwards.
        setBlockBounds(0.4375F, 0.0F, 0.4375F, 0.5625F, 0.875F, 0.5625F);
        super.addCollisionBoxesToList(world, i, j, k, axisalignedbb, list, entity);
        setBlockBoundsForItemRender();
        super.addCollisionBoxesToList(world, i, j, k, axisalignedbb, list, entity);
    }

    @Override
    public void setBlockBoundsForItemRender()
    {
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
    }

    @Override
    public boolean onBlockActivated(World world, int i, int j, int k, Player entityplayer, int l, float f1, 
            float f2, float f3)
    {
        // On the client the click counts as handled without touching the tile entity; only the
        // server side passes it to the player.
        if (world.clientSide)
        {
            return true;
        }
        TileEntityInventory tileentitybrewingstand = (TileEntityInventory)world.getBlockEntity(i, j, k);
        if (tileentitybrewingstand != null)
        {
            entityplayer.onDeviceEvent(tileentitybrewingstand);
        }
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world)
    {
        return new TileEntityInventory();
    }

    @Override
    public void randomDisplayTick(World world, int i, int j, int k, Random random)
    {
        // The particle appears between 0.4 and 0.6 across the block horizontally and between 0.7
        // and 1.0 high.
        double d = (float)i + 0.4F + (random.nextFloat() * 0.2F);
        double d1 = (float)j + 0.7F + (random.nextFloat() * 0.3F);
        double d2 = (float)k + 0.4F + (random.nextFloat() * 0.2F);
        world.spawnParticleAt(PARTICLE_NAME, d, d1, d2, 0.0D, 0.0D, 0.0D);
    }

    @Override
    public void breakBlock(World world, int i, int j, int k, int l, int i1)
    {
        TileEntity tileentity = world.getBlockEntity(i, j, k);
        // instanceof also rejects a null block entity, so a missing inventory just skips the
        // drops.
        if (tileentity instanceof TileEntityInventory)
        {
            TileEntityInventory tileentityinventory = (TileEntityInventory)tileentity;
            for (int j1 = 0; j1 < tileentityinventory.getSizeInventory(); j1++)
            {
                ItemStack itemstack = tileentityinventory.getStackInSlot(j1);
                if (itemstack != null)
                {
                    // Offsets fall in [0.1, 0.9) so items start inside the block's footprint; they
                    // are drawn once per slot, so all chunks of one stack share a spawn point.
                    float f = random.nextFloat() * 0.8F + 0.1F;
                    float f1 = random.nextFloat() * 0.8F + 0.1F;
                    float f2 = random.nextFloat() * 0.8F + 0.1F;
                    // Drop the stack in randomly sized chunks
                    while (itemstack.count > 0)
                    {
                        // Chunk size is 10 to 30, clamped to what remains: a stack of 25 that
                        // draws 14 drops 14, then 11 on the next pass whatever the second draw is.
                        // The slot's own stack is counted down to zero as it is split.
                        int k1 = random.nextInt(21) + 10;
                        if (k1 > itemstack.count)
                        {
                            k1 = itemstack.count;
                        }
                        itemstack.count -= k1;
                        // Each chunk is a new stack with the same item id and raw damage value.
                        EntityItem entityitem = new EntityItem(world, (float)i + f, (float)j + f1, (float)k + f2, new ItemStack(itemstack.itemId, k1, itemstack.getRawDamage()));
                        float f3 = 0.05F;
                        // Gaussian spread with scale 0.05 on each axis, plus an upward push of
                        // 0.2.
                        entityitem.motionX = (float)random.nextGaussian() * f3;
                        entityitem.motionY = (float)random.nextGaussian() * f3 + 0.2F;
                        entityitem.motionZ = (float)random.nextGaussian() * f3;
                        world.spawnEntity(entityitem);
                    }
                }
            }
        }
        // Parent removal runs only after every slot has been read and dropped.
        super.breakBlock(world, i, j, k, l, i1);
    }

    @Override
    public int idDropped(int i, Random random1, int j)
    {
        return Item.brewingStand.itemId;
    }

    @Override
    public int idPicked(World world, int i, int j, int k)
    {
        return Item.brewingStand.itemId;
    }

    static 
    {
        // Decodes the XOR-obfuscated particle name
        char ac[] = "".toCharArray();
        // The key cycles every five characters, and the rebuilt text is interned before it is
        // stored in PARTICLE_NAME for randomDisplayTick.
        int i = ac.length;
        for (int j = 0; i > j; j++)
        {
            char c = ac[j];
            switch (j % 5)
            {
                default:
                    break;

                case 0:
                    c = (char)(c ^ 0x2f);
                    break;

                case 1:
                    c = (char)(c ^ 0x32);
                    break;

                case 2:
                    c = (char)(c ^ 0x7b);
                    break;

                case 3:
                    c = (char)(c ^ 0x65);
                    break;

                case 4:
                    c = (char)(c ^ 0x72);
                    break;
            }
            ac[j] = (char)c;
        }

        PARTICLE_NAME = (new String(ac)).intern();
    }
}
