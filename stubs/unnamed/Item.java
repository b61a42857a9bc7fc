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
	public String getStackDisplayName(ItemStack stack) {
		return this.getUnlocalizedName(stack);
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
	public boolean isUsable(ItemStack stack) {
		return false;
	}
	public boolean hasCustomEffect(ItemStack stack) {
		return false;
	}
	public AbilityHolder getAbility(ItemStack stack) {
		return null;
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
	protected PathTarget rayTraceFromPlayer(World world, Player player, boolean useLiquids) {
		return null;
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
}
