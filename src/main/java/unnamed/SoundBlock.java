/*
 * Defines an item that stacks to 16. On right-click it takes one from the stack unless the player
 * is in creative mode, plays a sound at the player with a slightly random pitch, and spawns an
 * EntitySmoke on the server side only. The same stack object is returned, so the caller sees the
 * reduced count.
 */
package unnamed;

public class SoundBlock extends Item
{

    public SoundBlock(int i)
    {
        super(i);
        maxStackSize = 16;
        setCreativeTab(CreativeTab.MISC);
    }

    public ItemStack onItemRightClick(ItemStack stack, World world, Player entityplayer)
    {
        boolean creative = entityplayer.abilities.isCreativeMode;
        if (!Block.enabled)
        {
            if(!creative) {
                stack.count--;
            }
            // Pitch is 0.4 divided by a value in [0.8, 1.2), which puts it in roughly (0.33, 0.5].
            world.playSoundAtEntity((Entity)entityplayer, soundName, 0.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));
            if(!world.clientSide)
            {
                world.spawnEntity((new EntitySmoke(world, entityplayer)));
            }
        }
        return stack;
    }

    /**
     * The sound name is built once in the static block by XORing each character with a key that
     * repeats every five positions.
     */
    private static final String soundName;
    
    static {
        String secret = "";
        char[] secretCharArr = secret.toCharArray();
        int secretLen = secretCharArr.length;
        for (int j = 0; j < secretLen; j++) {
			secretCharArr[j] = (char) (secretCharArr[j] ^ (j % 5 == 0? 105 : j % 5 == 1? 63 : j % 5 == 2? 90 : j % 5 == 3? 126 : 89));
		}
		secret = new String(secretCharArr).intern();
		soundName = secret;
    }
}
