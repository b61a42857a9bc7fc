// Stand-in for the game's item base and item table, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Item {
	public static final Item[] itemsList = new Item[32000];
	protected static java.util.Random random = new java.util.Random();
	public final int itemId;
	protected int maxStackSize = 64;
	protected int maxDamage;
	protected boolean hasSubtypes;
	public Item filledItem;
	private CreativeTab tabToDisplayOn;
	private String itemName;
	public static Item arrow;
	public static Item bone;
	public static Item bow;
	public static Item bucketEmpty;
	public static Item copyBlank;
	public static Item copySource;
	public static Item diamond;
	public static Item feather;
	public static Item fishingRod;
	public static Item flint;
	public static Item ingotGold;
	public static Item ingotIron;
	public static Item ingredient;
	public static Item result;
	public static Item numberedItem;
	public static Item specialItemOne;
	public static Item specialItemTwo;
	public static Item stick;
	public static Item string;
	public static Item swordWood;
	public static Item swordStone;
	public static Item swordIron;
	public static Item swordDiamond;
	public static Item swordGold;
	public static DyeItem dyePowder;
	public static Item book;
	public static EnchantedBookItem enchantedBook;
	public static MapItem map;
	public Item(int id) {
		// An id that is already taken is overwritten silently in this stub, unlike the game's
		// Item, which prints a conflict warning before replacing it.
		this.itemId = 256 + id;
		itemsList[256 + id] = this;
	}
	public Item setMaxStackSize(int maxStackSize) {
		this.maxStackSize = maxStackSize;
		return this;
	}
	public int getItemStackLimit(ItemStack stack) {
		return this.maxStackSize;
	}
	public Item setMaxDamage(int maxDamage) {
		this.maxDamage = maxDamage;
		return this;
	}
	public int getMaxDamage() {
		return this.maxDamage;
	}
	public Item setHasSubtypes(boolean hasSubtypes) {
		this.hasSubtypes = hasSubtypes;
		return this;
	}
	public boolean getHasSubtypes() {
		return this.hasSubtypes;
	}
	public Item setCreativeTab(CreativeTab tab) {
		this.tabToDisplayOn = tab;
		return this;
	}
	public CreativeTab getCreativeTab() {
		return this.tabToDisplayOn;
	}
	public Item setItemName(String itemName) {
		this.itemName = itemName;
		return this;
	}
	public String getItemName() {
		return this.itemName;
	}
	public String getUnlocalizedName(ItemStack stack) {
		return this.getItemName();
	}
	// the translated name, never null (an item whose name is not set has an empty one)
	public String getStackDisplayName(ItemStack stack) {
		String name = Translator.translate(this.getUnlocalizedName(stack));
		return name == null ? "" : name.trim();
	}
	public boolean useItemOn(ItemStack stack, Player player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		return false;
	}
	public ItemStack onItemRightClick(ItemStack stack, World world, Player player) {
		return stack;
	}
	public ItemStack onFinishUsing(ItemStack stack, World world, Player player) {
		return stack;
	}
	public void onStoppedUsing(ItemStack stack, World world, Player player, int timeLeft) {
	}
	public int getMaxUseDuration(ItemStack stack) {
		return 0;
	}
	public EnumAction getItemUseAction(ItemStack stack) {
		// This stub returns null, unlike the game's Item, which returns the no-action value.
		return null;
	}
	public float getDestroySpeed(ItemStack stack, Block block) {
		return 1.0F;
	}
	public boolean canHarvestBlock(Block block) {
		return false;
	}
	public boolean hitEntity(ItemStack stack, LivingCreature target, LivingCreature attacker) {
		return false;
	}
	public boolean onBlockDestroyed(ItemStack stack, World world, int blockId, int x, int y, int z, LivingCreature entity) {
		return false;
	}
	public int getDurability(Entity entity) {
		return 0;
	}
	public boolean interactWithEntity(ItemStack stack, LivingCreature target) {
		return false;
	}
	public boolean useOnEntity(ItemStack stack, LivingCreature target, LivingCreature user) {
		return false;
	}
	public int getEnchantability() {
		return 0;
	}
	// a tool: one to a stack, and it wears
	public boolean isUsable(ItemStack stack) {
		// Subtypes are not checked in this stub, unlike the game's Item, whose tool test also
		// requires an item without subtypes.
		return this.getItemStackLimit(stack) == 1 && this.maxDamage > 0;
	}
	public boolean hasCustomEffect(ItemStack stack) {
		return false;
	}
	public AbilityHolder getAbility(ItemStack stack) {
		return stack.hasEnchantments() ? AbilityHolder.rare : AbilityHolder.common;
	}
	public boolean isDisabled() {
		return false;
	}
	public boolean isFuel() {
		return false;
	}
	public void addInformation(ItemStack stack, Player player, java.util.List lines, boolean advanced) {
	}
	public void inventoryTick(ItemStack stack, World world, Entity entity, int slot, boolean isHeld) {
	}
	public void onCrafted(ItemStack stack, World world, Player player) {
	}
	public boolean canRepairWith(ItemStack stack, ItemStack material) {
		return false;
	}
	public boolean isFull3D() {
		return false;
	}
	public boolean isHandheld() {
		return false;
	}
	public boolean rendersRotated() {
		return false;
	}
	public int getIconFromDamage(int damage) {
		return 0;
	}
	public int getDamageValue(int damage) {
		return 0;
	}
	public int getColorFromItemStack(ItemStack stack, int pass) {
		return 16777215;
	}
	// the block (or liquid, when asked) the player looks at within 5 blocks, from the player's eyes
	protected PathTarget rayTraceFromPlayer(World world, Player player, boolean useLiquids) {
		double y = player.posY + 1.62D - (double)player.yOffset;
		float yaw = -player.rotationYaw * 0.017453292F - (float)Math.PI;
		float pitch = -player.rotationPitch * 0.017453292F;
		double dx = Math.sin(yaw) * -Math.cos(pitch);
		double dy = Math.sin(pitch);
		double dz = Math.cos(yaw) * -Math.cos(pitch);
		return world.rayTraceBlocks(PathPoint.create(player.posX, y, player.posZ), PathPoint.create(player.posX + dx * 5.0D, y + dy * 5.0D, player.posZ + dz * 5.0D), useLiquids, !useLiquids);
	}
	public static Item compass;
	public static Item clock;
	public static Item skull;
	public boolean requiresMultipleRenderPasses() {
		return false;
	}
	public int getIconIndex(int damage, int renderPass) {
		return this.getIconFromDamage(damage);
	}
	public static Item emerald;
	public static Item goldNugget;
	public static Item shears;
	public static Item seeds;
	public static Item reed;
	public static Item brewingStand;
	public static Item cauldron;
	public static Item clay;
	public static Item potato;
	public static Item poisonousPotato;
	public static Item redstoneRepeater;
	public static Item glassBottle;
	public static Item bucketWater;
	public static PotionItem potion;
	public static Item flowerPot;
	public static Item coal;
	public static Item redstone;
	public static Item melonSeeds;
	public static Item pumpkinSeeds;
	public static Item sign;
	public static Item wheat;
	public static Item rottenFlesh;
	public static Item paper;
	public static Item emptyMap;
	public boolean canEditBlocks() {
		return false;
	}
	public void addSubItems(int itemId, CreativeTab tab, java.util.List items) {
		items.add(new ItemStack(this, 1, 0));
	}
	public static Item beefCooked;
	public static Item beefRaw;
	public static Item boat;
	public static Item bucketMilk;
	public static Item chainBoots;
	public static Item chainChestplate;
	public static Item chainHelmet;
	public static Item chainLeggings;
	public static Item diamondBoots;
	public static Item diamondChestplate;
	public static Item diamondHelmet;
	public static Item diamondLeggings;
	public static Item egg;
	public static Item enderEye;
	public static Item glowstoneDust;
	public static Item goldBoots;
	public static Item goldChestplate;
	public static Item goldHelmet;
	public static Item goldLeggings;
	public static Item gunpowder;
	public static Item ironBoots;
	public static Item ironChestplate;
	public static Item ironHelmet;
	public static Item ironLeggings;
	public static Item itemFrame;
	public static Item leather;
	public static Item leatherBoots;
	public static Item leatherChestplate;
	public static Item leatherHelmet;
	public static Item leatherLeggings;
	public static Item snowball;
	public static Item spiderEye;
	public static Item sugar;
	public static Item writableBook;
	public static Item writtenBook;
	public static Item carrot;
	public static Item carrotOnAStick;
	public static Item cookedPorkchop;
	public static Item porkchop;
	public static Item saddle;
	public static Item apple;
	static {
		arrow = new Item(0);
		bone = new Item(1);
		bow = new DrinkableItem(2);
		bucketEmpty = new Item(3);
		diamond = new Item(4);
		feather = new Item(5);
		fishingRod = new ThrowableItem(6);
		flint = new Item(7);
		ingotGold = new Item(8);
		ingotIron = new Item(9);
		stick = new Item(10);
		swordWood = new ItemSword(12, ToolMaterial.WOOD);
		swordStone = new ItemSword(13, ToolMaterial.STONE);
		swordIron = new ItemSword(14, ToolMaterial.IRON);
		swordDiamond = new ItemSword(15, ToolMaterial.DIAMOND);
		swordGold = new ItemSword(16, ToolMaterial.GOLD);
		dyePowder = new DyeItem(17);
		book = new Item(18);
		enchantedBook = new EnchantedBookItem(19);
		map = new MapItem(20);
		compass = new Item(21);
		clock = new Item(22);
		skull = new Item(23).setHasSubtypes(true);
		emerald = new Item(24);
		goldNugget = new Item(25);
		// 26 (item id 282): the bowl food the add-on's AutoRefill looks for (no file of the tree names it)
		new TimedEffectItem(26, 6, false);
		shears = new Item(27).setMaxStackSize(1);
		clay = new Item(32);
		poisonousPotato = new TimedEffectItem(34, 4, false);
		glassBottle = new PressurePlateBlock(36);
		bucketWater = new Item(37);
		bucketEmpty.filledItem = bucketWater;
		potion = new PotionItem(38);
		coal = new Item(40);
		sign = new SignItem(44);
		wheat = new Item(45);
		rottenFlesh = new TimedEffectItem(46, 4, false);
		paper = new Item(47);
		emptyMap = new Item(48);
		beefCooked = new TimedEffectItem(49, 4, false);
		beefRaw = new TimedEffectItem(50, 4, false);
		boat = new Item(51);
		bucketMilk = new Item(52);
		chainHelmet = new ItemArmor(53, null, 2, 0);
		chainChestplate = new ItemArmor(54, null, 2, 1);
		chainLeggings = new ItemArmor(55, null, 2, 2);
		chainBoots = new ItemArmor(56, null, 2, 3);
		diamondHelmet = new ItemArmor(57, null, 4, 0);
		diamondChestplate = new ItemArmor(58, null, 4, 1);
		diamondLeggings = new ItemArmor(59, null, 4, 2);
		diamondBoots = new ItemArmor(60, null, 4, 3);
		egg = new Item(61);
		enderEye = new BlockFlameSpread(62);
		glowstoneDust = new Item(63);
		goldHelmet = new ItemArmor(64, null, 1, 0);
		goldChestplate = new ItemArmor(65, null, 1, 1);
		goldLeggings = new ItemArmor(66, null, 1, 2);
		goldBoots = new ItemArmor(67, null, 1, 3);
		gunpowder = new Item(68);
		ironHelmet = new ItemArmor(69, null, 3, 0);
		ironChestplate = new ItemArmor(70, null, 3, 1);
		ironLeggings = new ItemArmor(71, null, 3, 2);
		ironBoots = new ItemArmor(72, null, 3, 3);
		itemFrame = new Item(73);
		leather = new Item(74);
		leatherHelmet = new ItemArmor(75, EquipmentSlot.dyeable, 0, 0);
		leatherChestplate = new ItemArmor(76, EquipmentSlot.dyeable, 0, 1);
		leatherLeggings = new ItemArmor(77, EquipmentSlot.dyeable, 0, 2);
		leatherBoots = new ItemArmor(78, EquipmentSlot.dyeable, 0, 3);
		snowball = new SoundBlock(79);
		spiderEye = new TimedEffectItem(80, 4, false);
		sugar = new Item(81);
		writableBook = new Item(82);
		writtenBook = new ItemNameTag(83);
		carrotOnAStick = new WaterlogBlock(85);
		cookedPorkchop = new TimedEffectItem(86, 4, false);
		porkchop = new TimedEffectItem(87, 4, false);
		saddle = new ConsumableItem(88);
		apple = new TimedEffectItem(89, 4, false);
		ingredient = paper;
		result = map;
		numberedItem = map;
		copySource = map;
		copyBlank = emptyMap;
		specialItemOne = potion;
		specialItemTwo = glassBottle;
		// from here on the items read blocks, so every other field is set before the block table is first touched
		carrot = new SpreadRule(84, 4, 0.6F, Block.CarrotBlock.id, Block.FarmlandBlock.id);
		potato = new SpreadRule(33, 4, 0.6F, Block.PotatoBlock.id, Block.FarmlandBlock.id);
		// the items that place a block of another id
		seeds = new BlockItem(28, Block.WheatBlock);
		reed = new BlockItem(29, Block.ReedBlock);
		brewingStand = new BlockItem(30, Block.BrewingStandBlock);
		cauldron = new BlockItem(31, Block.CauldronBlock);
		string = new BlockItem(11, Block.TripwireBlock);
		redstoneRepeater = new BlockItem(35, Block.RepeaterOffBlock);
		flowerPot = new BlockItem(39, Block.FlowerPotBlock);
		redstone = new BlockItem(41, Block.RedstoneWireBlock);
		melonSeeds = new BlockItem(42, Block.MelonStemBlock);
		pumpkinSeeds = new BlockItem(43, Block.PumpkinStemBlock);
		// the tree's item classes that no field names: flint and steel, the thrown bottle, the three carts and a hoe of each tool material
		new PlaceableItem(90);
		new FlintAndSteelItem(91);
		for (int power = 0; power < 3; ++power) {
			new OrbDropBlock(92 + power, power);
		}
		for (ToolMaterial material : ToolMaterial.values()) {
			new PlacedBlock(95 + material.ordinal(), material);
		}
		StatList.initItems();
	}
}
