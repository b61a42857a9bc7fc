/*
 * Makes a handheld tool that stacks to one and has 64 durability. On right-click, if the player
 * has an openContainer, it damages the stack by what reelIn returns. Otherwise it plays a sound
 * and, when the world is not client side, spawns an EntityFishHook for the player.
 */
package unnamed;

public class ThrowableItem extends Item {

	private static final String useSoundId;

	public ThrowableItem(int itemId) {
		super(itemId);
		this.setMaxDamage(64);
		this.setMaxStackSize(1);
		this.setCreativeTab(CreativeTab.TOOLS);
	}

	@Override
	public boolean isHandheld() {
		return true;
	}

	@Override
	public boolean rendersRotated() {
		return true;
	}

	@Override
	public ItemStack onItemRightClick(ItemStack stack, World world, Player player) {
		if(player.openContainer != null) {
			// The stack loses as much durability as reelIn() returns, and no sound plays on this
			// path.
			stack.damageItem(player.openContainer.reelIn(), player);
			player.swingItem();
			return stack;
		}

		// Volume is 0.5. Pitch is 0.4 divided by a value in 0.8..1.2, so it falls between about
		// 0.33 and 0.5.
		world.playSoundAtEntity((Entity)player, useSoundId, 0.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));

		boolean isRemote = world.clientSide;
		// The hook is created only when world.clientSide is false; the swing below happens on both
		// sides.
		if(!isRemote) {
			world.spawnEntity(new EntityFishHook(world, player));
		}

		player.swingItem();
		return stack;
	}

	static {
		char[] chars = "".toCharArray();
		int index = 0;

		// Decode the literal by XOR with a repeating five-value key
		while (index < chars.length) {
			switch(index % 5) {
			case 0:
				chars[index] ^= 111;
				break;
			case 1:
				chars[index] ^= 64;
				break;
			case 2:
				chars[index] ^= 78;
				break;
			case 3:
				chars[index] ^= 45;
				break;
			default:
				chars[index] ^= 79;
				break;
			}

			++index;
		}

		// Interned and assigned once at class load, before any right-click can read it.
		useSoundId = new String(chars).intern();
	}
}
