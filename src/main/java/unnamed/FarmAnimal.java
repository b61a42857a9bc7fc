/*
 * Defines a mob whose AI, sounds and drops are set in the constructor and overrides. Its sound
 * names and entity name come from a four-slot string table built once in the static initializer.
 * Killing it yields leather plus raw or cooked beef. Using an empty bucket on it returns a milk
 * bucket, and breeding produces another instance of the same class.
 */
package unnamed;

public class FarmAnimal extends AnimalEntity {

	/**
	 * Slots are read as follows: 0 is the step sound, 1 the living sound, 2 the hurt and death
	 * sound, and 3 the entity name.
	 */
	private static final String[] strings;
	// XOR-decodes the string table
	static {
		String[] decrypted = new String[4];
		char[] encryptedChar = "".toCharArray();
		{
			// Each of the four blocks runs the same per-character routine, choosing its key from a
			// five-entry cycle by index % 5, and stores the interned result in the next slot.
			int length = encryptedChar.length;

			for (int index = 0; index < length; ++index) {
				char encrypted = encryptedChar[index];
				char decryptionKey;
				switch (index % 5) {
					case 0:
						decryptionKey = 69;
						break;
					case 1:
						decryptionKey = 43;
						break;
					case 2:
						decryptionKey = 110;
						break;
					case 3:
						decryptionKey = 113;
						break;
					default:
						decryptionKey = 36;
				}

				encryptedChar[index] = (char) (encrypted ^ decryptionKey);
			}

			String decryptedString = (new String(encryptedChar)).intern();

			decrypted[0] = decryptedString;
		}
		{
			encryptedChar = "".toCharArray();
			int length = encryptedChar.length;

			for (int index = 0; index < length; ++index) {
				char encrypted = encryptedChar[index];
				char decryptionKey;
				switch (index % 5) {
					case 0:
						decryptionKey = 69;
						break;
					case 1:
						decryptionKey = 43;
						break;
					case 2:
						decryptionKey = 110;
						break;
					case 3:
						decryptionKey = 113;
						break;
					default:
						decryptionKey = 36;
				}

				encryptedChar[index] = (char) (encrypted ^ decryptionKey);
			}

			String decryptedString = (new String(encryptedChar)).intern();

			decrypted[1] = decryptedString;
		}
		{
			encryptedChar = "".toCharArray();
			int length = encryptedChar.length;

			for (int index = 0; index < length; ++index) {
				char encrypted = encryptedChar[index];
				char decryptionKey;
				switch (index % 5) {
					case 0:
						decryptionKey = 69;
						break;
					case 1:
						decryptionKey = 43;
						break;
					case 2:
						decryptionKey = 110;
						break;
					case 3:
						decryptionKey = 113;
						break;
					default:
						decryptionKey = 36;
				}

				encryptedChar[index] = (char) (encrypted ^ decryptionKey);
			}

			String decryptedString = (new String(encryptedChar)).intern();

			decrypted[2] = decryptedString;
		}
		{
			encryptedChar = "".toCharArray();
			int length = encryptedChar.length;

			for (int index = 0; index < length; ++index) {
				char encrypted = encryptedChar[index];
				char decryptionKey;
				switch (index % 5) {
					case 0:
						decryptionKey = 69;
						break;
					case 1:
						decryptionKey = 43;
						break;
					case 2:
						decryptionKey = 110;
						break;
					case 3:
						decryptionKey = 113;
						break;
					default:
						decryptionKey = 36;
				}

				encryptedChar[index] = (char) (encrypted ^ decryptionKey);
			}

			String decryptedString = (new String(encryptedChar)).intern();

			decrypted[3] = decryptedString;
		}
		strings = decrypted;
	}

	public FarmAnimal(World world) {
		super(world);
		this.entityName = strings[3];
		// Sets a hitbox of 0.9 by 1.3, and the navigator is told to avoid water.
		this.setSize(0.9F, 1.3F);
		this.getNavigator().setAvoidsWater(true);
		this.aiTasks.addTask(0, new FloatGoal(this));
		this.aiTasks.addTask(1, new TemptGoal(this, 0.38F));
		this.aiTasks.addTask(2, new LightningStrikeGoal(this, 0.2F));
		// Tasks are registered with priorities 0 through 7 in the order listed. FollowTargetTask
		// receives the wheat item id and a speed of 0.25.
		this.aiTasks.addTask(3, new FollowTargetTask(this, 0.25F, Item.wheat.itemId, false));
		this.aiTasks.addTask(4, new FindNearestEntityTask(this, 0.25F));
		this.aiTasks.addTask(5, new RandomStrollGoal(this, 0.2F));
		this.aiTasks.addTask(6, new NearestEntityTargetGoal(this, Player.class, 6.0F));
		this.aiTasks.addTask(7, new ParticleEmitter(this));
	}

	@Override
	public boolean isAIEnabled() {
		return true;
	}

	@Override
	public int getMaxHealth() {
		return 10;
	}

	@Override
	protected String getLivingSound() {
		return strings[1];
	}

	@Override
	protected String getHurtSound() {
		return strings[2];
	}

	@Override
	protected String getDeathSound() {
		return strings[2];
	}

	@Override
	protected void playStepSound(int x, int y, int z, int blockId) {
		this.playSound(strings[0], 0.15F, 1.0F);
	}

	@Override
	protected float getSoundVolume() {
		return 0.4F;
	}

	@Override
	protected int getDropItemId() {
		return Item.leather.itemId;
	}

	@Override
	protected void dropItems(boolean killedByPlayer, int lootingLevel) {
		boolean enabled = Block.enabled;
		// The leather count is nextInt(3) + nextInt(1 + lootingLevel). That gives 0 to 2 with no
		// looting and 0 to 4 with looting level 2.
		int count = this.random.nextInt(3) + this.random.nextInt(1 + lootingLevel);
		int dropped = 0;

		while (true) {
			if (dropped < count) {
				this.dropItem(Item.leather.itemId, 1);
				++dropped;
				if (enabled) {
					break;
				}
				continue;
			}

			// The beef count adds 1, so it is 1 to 3 without looting and 1 to 5 with looting level
			// 2.
			count = this.random.nextInt(3) + 1 + this.random.nextInt(1 + lootingLevel);
			break;
		}

		for (int index = 0; index < count; ++index) {
			// A mob that is burning when this runs drops cooked beef instead of raw beef.
			if (!enabled && this.isBurning()) {
				this.dropItem(Item.beefCooked.itemId, 1);
			} else {
				this.dropItem(Item.beefRaw.itemId, 1);
			}

			if (enabled) {
				break;
			}
		}

	}

	@Override
	public boolean interact(Player player) {
		ItemStack heldStack = player.inventory.getCurrentItem();
		if (heldStack != null && heldStack.itemId == Item.bucketEmpty.itemId) {
			// The bucket stack is decremented first. If that empties it, the milk bucket takes the
			// same selected slot. Otherwise it goes into the inventory, or is dropped by the
			// player when addItemStack finds no room.
			if (--heldStack.count <= 0) {
				player.inventory.setInventorySlotContents(player.inventory.currentItem, new ItemStack(Item.bucketMilk));
			} else if (!player.inventory.addItemStack(new ItemStack(Item.bucketMilk))) {
				player.dropItem(new ItemStack(Item.bucketMilk.itemId, 1, 0));
			}

			// Returning true marks the interaction as handled. Any other held item falls through
			// to the parent behaviour.
			return true;
		} else {
			return super.interact(player);
		}
	}

	/**
	 * The partner is ignored, and the child is a fresh instance in this mob's world. createChild
	 * simply delegates here.
	 */
	public FarmAnimal breedWith(AgeableMob partner) {
		return new FarmAnimal(this.world);
	}

	@Override
	public AgeableMob createChild(AgeableMob partner) {
		return this.breedWith(partner);
	}
}
