/*
 * A single-stack item whose NBT tag holds a name under strings[0] and a second string under
 * strings[3]. The name replaces the default display name, and the second string feeds a translated
 * tooltip line. isValidTag checks a compound for both keys.
 */
package unnamed;

import java.util.List;

public class ItemNameTag extends Item
{
    public ItemNameTag(int par1)
    {
        super(par1);
        this.setMaxStackSize(1);
    }

    /**
     * Requires TagValidator's check, a name of at most 16 characters under strings[0], and the
     * presence of strings[3]; a missing name key fails before getString is called.
     */
    public static boolean isValidTag(NBTTagCompound par0NBTTagCompound)
    {
        if (!TagValidator.isValid(par0NBTTagCompound) || !par0NBTTagCompound.hasKey(strings[0]))
        {
            return false;
        }

        String s = par0NBTTagCompound.getString(strings[0]);
        return s != null && s.length() <= 16 && par0NBTTagCompound.hasKey(strings[3]);
    }

    @Override
    public String getStackDisplayName(ItemStack par1ItemStack)
    {
        if (par1ItemStack.hasTag())
        {
            // The entry under strings[0] must be an NBTTagString, since the cast throws otherwise;
            // when it is absent, the default name is used.
            NBTTagString nbttagstring = (NBTTagString)par1ItemStack.getTag().getTag(strings[0]);

            if (nbttagstring != null)
            {
                return nbttagstring.toString();
            }
        }

        return super.getStackDisplayName(par1ItemStack);
    }

    @Override
    public void addInformation(ItemStack par1ItemStack, Player par2EntityPlayer, List par3List, boolean par4)
    {
        if (par1ItemStack.hasTag())
        {
            NBTTagCompound nbttagcompound = par1ItemStack.getTag();
            NBTTagString nbttagstring = (NBTTagString)nbttagcompound.getTag(strings[3]);

            if (nbttagstring != null)
            {
                // Adds one line, the prefix strings[1] followed by strings[2] translated and
                // formatted with the string under strings[3]; nothing is added without a tag or
                // that entry.
                par3List.add(strings[1] + Translator.getInstance().format(strings[2], nbttagstring.data));
            }
        }
    }

    @Override
    public ItemStack onItemRightClick(ItemStack par1ItemStack, World par2World, Player par3EntityPlayer)
    {
        // Only notifies the player through onItemChanged; the stack is returned unchanged.
        par3EntityPlayer.onItemChanged(par1ItemStack);
        return par1ItemStack;
    }

    @Override
    public boolean isFull3D()
    {
        return true;
    }

    @Override
    public boolean hasCustomEffect(ItemStack par1ItemStack)
    {
        return true;
    }
    
    /**
     * Tag keys and tooltip text, indexed as the methods above use them, filled by the static block
     * when the class is initialised.
     */
    private static final String[] strings;
    static
    {
        // decodes the XOR-masked string constants
        String[] Strings = new String[4];
        String str;
        char[] ca;
        int i, j;
        ca = "".toCharArray();
        i = ca.length;
        j = 0;
        while (j < i)
        {
            ca[j] ^= j % 5 == 0 ? 101 : j % 5 == 1 ? 98 : j % 5 == 2 ? 103 : j % 5 == 3 ? 16 : 100;
            j++;
        }
        str = new String(ca);
        Strings[0] = str.intern();
        ca = "".toCharArray();
        i = ca.length;
        j = 0;
        while (j < i)
        {
            ca[j] ^= j % 5 == 0 ? 101 : j % 5 == 1 ? 98 : j % 5 == 2 ? 103 : j % 5 == 3 ? 16 : 100;
            j++;
        }
        str = new String(ca);
        Strings[1] = str.intern();
        ca = "".toCharArray();
        i = ca.length;
        j = 0;
        while (j < i)
        {
            ca[j] ^= j % 5 == 0 ? 101 : j % 5 == 1 ? 98 : j % 5 == 2 ? 103 : j % 5 == 3 ? 16 : 100;
            j++;
        }
        str = new String(ca);
        Strings[2] = str.intern();
        ca = "".toCharArray();
        i = ca.length;
        j = 0;
        while (j < i)
        {
            ca[j] ^= j % 5 == 0 ? 101 : j % 5 == 1 ? 98 : j % 5 == 2 ? 103 : j % 5 == 3 ? 16 : 100;
            j++;
        }
        str = new String(ca);
        Strings[3] = str.intern();
        strings = Strings;
    }
}
