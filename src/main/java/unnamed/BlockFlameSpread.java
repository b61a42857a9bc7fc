/*
 * Used on an unfilled EndPortalFrameBlock, this item fills that frame, and once twelve filled
 * frames ring a 3x3 area it places nine PortalBlock blocks inside. Used anywhere else, it launches
 * an EyeOfEnder toward a structure that the world locates. useItemOn changes the world only on the
 * server. onItemRightClick returns the stack untouched when the ray trace hits a frame, so aiming
 * at a frame never launches an eye.
 */
package unnamed;

public class BlockFlameSpread extends Item
{
    public BlockFlameSpread(int par1)
    {
        super(par1);
        this.setCreativeTab(CreativeTab.MISC);
    }

    /**
     * Returns false and changes nothing unless canUseItemAt allows the use and the target block is
     * an unfilled frame.
     */
    @Override
    public boolean useItemOn(ItemStack par1ItemStack, Player par2EntityPlayer, World par3World, int par4, int par5, int par6, int par7, float par8, float par9, float par10)
    {
        int i1 = par3World.getBlockId(par4, par5, par6);
        int k1 = par3World.getBlockMetadata(par4, par5, par6);

        if (par2EntityPlayer.canUseItemAt(par4, par5, par6, par7, par1ItemStack) && i1 == Block.EndPortalFrameBlock.id && !BlockPortalFrame.isFilled(k1))
        {
            // The client only reports success; the metadata change, item cost and portal check
            // happen on the server.
            if (par3World.clientSide)
            {
                return true;
            }
            else
            {
                // Adding 4 leaves the low two bits, read below as the facing, unchanged: metadata
                // 2 becomes 6, and 6 & 3 is still 2.
                par3World.setBlockMetadataOnly(par4, par5, par6, k1 + 4);
                // One item is spent per frame filled, with no creative-mode exception here, unlike
                // onItemRightClick.
                --par1ItemStack.count;

                for (int n = 0; n < 16; ++n)
                {
                    // Each of the 16 particles lands at a random point between 5/16 and 11/16
                    // across the block in x and z, at height 13/16, with zero velocity.
                    double d0 = par4 + (5.0F + BlockFlameSpread.random.nextFloat() * 6.0F) / 16.0F;
                    double d1 = par5 + 0.8125F;
                    double d2 = par6 + (5.0F + BlockFlameSpread.random.nextFloat() * 6.0F) / 16.0F;
                    double d3 = 0.0D;
                    double d4 = 0.0D;
                    double d5 = 0.0D;
                    par3World.spawnParticleAt(strings[2], d0, d1, d2, d3, d4, d5);
                }

                // j1 is the facing and points across the ring; j2, rotated right from it, runs
                // along the row holding the clicked frame.
                int j1 = k1 & 3;
                // l1 and i2 become the first and last row offsets where a frame was found, flag
                // marks l1 as set, and flag1 stays true only while every frame inspected is
                // filled.
                int l1 = 0;
                int i2 = 0;
                boolean flag = false;
                boolean flag1 = true;
                int j2 = Direction.rotateRight[j1];
                int l2;
                int i3;
                int j3;
                int k3;
                int l3;
                int i4;
                int j4;
                int k4;

                // find the filled frame blocks in the row through the clicked block
                for (l2 = -2; l2 <= 2; ++l2)
                {
                    i3 = par4 + Direction.offsetX[j2] * l2;
                    j3 = par6 + Direction.offsetZ[j2] * l2;

                    if (par3World.getBlockId(i3, par5, j3) == Block.EndPortalFrameBlock.id)
                    {
                        // Any unfilled frame in the row ends the search and rules out lighting on
                        // this use.
                        if (!BlockPortalFrame.isFilled(par3World.getBlockMetadata(i3, par5, j3)))
                        {
                            flag1 = false;
                            break;
                        }

                        i2 = l2;

                        if (!flag)
                        {
                            l1 = l2;
                            flag = true;
                        }
                    }
                }

                // Only a row whose frames span exactly three positions passes; frames at -1, 0 and
                // 1 give l1 = -1 and i2 = 1, which fixes the interior's columns.
                if (flag1 && i2 == l1 + 2)
                {
                    // the opposite row
                    for (l2 = l1; l2 <= i2; ++l2)
                    {
                        i3 = par4 + Direction.offsetX[j2] * l2;
                        j3 = par6 + Direction.offsetZ[j2] * l2;
                        // The opposite row lies four blocks along the facing, so the interior
                        // occupies depths 1 to 3 between the two rows.
                        k3 = i3 + Direction.offsetX[j1] * 4;
                        l3 = j3 + Direction.offsetZ[j1] * 4;
                        i4 = par3World.getBlockId(k3, par5, l3);
                        j4 = par3World.getBlockMetadata(k3, par5, l3);

                        if (i4 != Block.EndPortalFrameBlock.id || !BlockPortalFrame.isFilled(j4))
                        {
                            flag1 = false;
                            break;
                        }
                    }

                    // the two side rows
                    for (l2 = l1 - 1; l2 <= i2 + 1; l2 += 4)
                    {
                        for (k4 = 1; k4 <= 3; ++k4)
                        {
                            // The outer loop visits the side columns l1 - 1 and i2 + 1, and a step
                            // of 4 reaches the second because i2 + 1 = l1 + 3; in the example
                            // these are offsets -2 and 2.
                            i3 = par4 + Direction.offsetX[j2] * l2;
                            j3 = par6 + Direction.offsetZ[j2] * l2;
                            k3 = i3 + Direction.offsetX[j1] * k4;
                            l3 = j3 + Direction.offsetZ[j1] * k4;
                            i4 = par3World.getBlockId(k3, par5, l3);
                            j4 = par3World.getBlockMetadata(k3, par5, l3);

                            if (i4 != Block.EndPortalFrameBlock.id || !BlockPortalFrame.isFilled(j4))
                            {
                                // break leaves only the depth loop, but flag1 is already false, so
                                // no portal is placed.
                                flag1 = false;
                                break;
                            }
                        }
                    }

                    if (flag1)
                    {
                        // With all twelve ring frames filled, offsets l1 to i2 at depths 1 to 3
                        // become PortalBlock, nine blocks in all.
                        for (l2 = l1; l2 <= i2; ++l2)
                        {
                            for (k4 = 1; k4 <= 3; ++k4)
                            {
                                i3 = par4 + Direction.offsetX[j2] * l2;
                                j3 = par6 + Direction.offsetZ[j2] * l2;
                                par3World.setBlockData(i3 + Direction.offsetX[j1] * k4, par5, j3 + Direction.offsetZ[j1] * k4, Block.PortalBlock.id);
                            }
                        }
                    }
                }

                return true;
            }
        }
        else
        {
            return false;
        }
    }

    /**
     * On the server this spawns an eye aimed at the position that getStructure returns for the
     * player's block coordinates; when none is found, nothing is spawned or spent.
     */
    @Override
    public ItemStack onItemRightClick(ItemStack par1ItemStack, World par2World, Player par3EntityPlayer)
    {
        PathTarget movingobjectposition = this.rayTraceFromPlayer(par2World, par3EntityPlayer, false);

        if (movingobjectposition != null && movingobjectposition.kind == BlockTypes.BLOCK)
        {
            int i = movingobjectposition.posX;
            int j = movingobjectposition.posY;
            int k = movingobjectposition.posZ;

            if (par2World.getBlockId(i, j, k) == Block.EndPortalFrameBlock.id)
            {
                return par1ItemStack;
            }
        }

        if (!par2World.clientSide)
        {
            BlockPos chunkposition = par2World.getStructure(strings[1], (int)par3EntityPlayer.posX, (int)par3EntityPlayer.posY, (int)par3EntityPlayer.posZ);

            if (chunkposition != null)
            {
                EyeOfEnder entityeyeofender = new EyeOfEnder(par2World, par3EntityPlayer.posX, par3EntityPlayer.posY + 1.62D - par3EntityPlayer.yOffset, par3EntityPlayer.posZ);
                entityeyeofender.setTarget(chunkposition.x, chunkposition.y, chunkposition.z);
                par2World.spawnEntity(entityeyeofender);
                // The pitch 0.4 / (r * 0.4 + 0.8), for r in [0, 1), falls between about 0.33 and
                // 0.5.
                par2World.playSoundAtEntity(par3EntityPlayer, strings[0], 0.5F, 0.4F / (BlockFlameSpread.random.nextFloat() * 0.4F + 0.8F));
                par2World.playEvent(null, 1002, (int)par3EntityPlayer.posX, (int)par3EntityPlayer.posY, (int)par3EntityPlayer.posZ, 0);

                if (!par3EntityPlayer.abilities.isCreativeMode)
                {
                    --par1ItemStack.count;
                }
            }
        }

        return par1ItemStack;
    }
    
    /**
     * Index 0 holds the launch sound, index 1 the structure name passed to getStructure, and index
     * 2 the particle name; class initialisation fills them before any method reads them.
     */
    private static final String[] strings;
    static
    {
        // decodes the XOR-masked string constants
        String[] Strings = new String[3];
        String str;
        char[] ca;
        int i, j;
        ca = "".toCharArray();
        i = ca.length;
        j = 0;
        while (j < i)
        {
            // The mask repeats every five characters, so index 7 uses the same value as index 2.
            ca[j] ^= j % 5 == 0 ? 2 : j % 5 == 1 ? 36 : j % 5 == 2 ? 97 : j % 5 == 3 ? 66 : 36;
            j++;
        }
        str = new String(ca);
        Strings[0] = str.intern();
        ca = "".toCharArray();
        i = ca.length;
        j = 0;
        while (j < i)
        {
            ca[j] ^= j % 5 == 0 ? 2 : j % 5 == 1 ? 36 : j % 5 == 2 ? 97 : j % 5 == 3 ? 66 : 36;
            j++;
        }
        str = new String(ca);
        Strings[1] = str.intern();
        ca = "".toCharArray();
        i = ca.length;
        j = 0;
        while (j < i)
        {
            ca[j] ^= j % 5 == 0 ? 2 : j % 5 == 1 ? 36 : j % 5 == 2 ? 97 : j % 5 == 3 ? 66 : 36;
            j++;
        }
        str = new String(ca);
        Strings[2] = str.intern();
        strings = Strings;
    }
}
