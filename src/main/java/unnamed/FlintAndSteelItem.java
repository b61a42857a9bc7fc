/*
 * Item that is used up on right-click. Outside creative mode the stack count drops by one, then a
 * sound is played at the player. Only where the world is not client side, a ThrownExpBottle entity
 * is spawned from the player. hasCustomEffect returns true for every stack.
 */
package unnamed;

public class FlintAndSteelItem extends Item
{
    private static final String soundName;
    
    public FlintAndSteelItem(final int index) {
        super(index);
        this.setCreativeTab(CreativeTab.MISC);
    }
    
    @Override
    public boolean hasCustomEffect(final ItemStack stack) {
        return true;
    }
    
    @Override
    public ItemStack onItemRightClick(final ItemStack stack, final World worldObj, final Player par3EntityPlayer) {
        if (!par3EntityPlayer.abilities.isCreativeMode) {
            --stack.count;
        }
        // The pitch is 0.4 divided by a value in [0.8, 1.2), so it falls between about 0.33 and
        // 0.5.
        worldObj.playSoundAtEntity((Entity)par3EntityPlayer, FlintAndSteelItem.soundName, 0.5f, 0.4f / (FlintAndSteelItem.random.nextFloat() * 0.4f + 0.8f));
        // The count change and the sound run on both sides, but the entity is created only when
        // clientSide is false.
        if (!worldObj.clientSide) {
            worldObj.spawnEntity(new ThrownExpBottle(worldObj, par3EntityPlayer));
        }
        return stack;
    }
    
    // Undoes the XOR masking of the embedded string constant.
    private static String decode(final String s) {
        final char[] charArray = s.toCharArray();
        for (int n3 = 0; n3 < charArray.length; ++n3) {
            charArray[n3] ^= (char)((n3 % 5 == 0) ? 5 : ((n3 % 5 == 1) ? 103 : ((n3 % 5 == 2) ? 96 : ((n3 % 5 == 3) ? 76 : 9))));
        }
        return new String(charArray).intern();
    }
    
    static {
        soundName = decode("");
    }
}
