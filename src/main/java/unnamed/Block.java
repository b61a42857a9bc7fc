/*
 * Defines the base block type and, in its static initializer, builds the global block registry.
 * The registry is a set of 4096-slot arrays indexed by block id that hold each registered block
 * and its per-id light and shape flags. Each constructor call claims its id in BLOCKS_BY_ID and
 * seeds FULL_CUBE, LIGHT_OPACITY and CAN_BLOCK_LIGHT; chained setters then adjust hardness,
 * resistance, light, sound and names. After the blocks exist, the initializer fills Item.itemsList
 * with item wrappers, gives a default item to any id below 256 that still lacks one, computes
 * CAN_REFLECT and finally calls StatList.init. Instance methods supply default collision,
 * ray-trace, drop, hardness and render behaviour for subclasses to override, and two of them
 * change their answer while a registry module is running.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import org.dalmerix.doritos.Event.Block.BlockXrayEvent;

/**
 * Several of the protected setters write into the shared id-indexed tables rather than into
 * instance fields, so calling one on a block changes global lookups for its id. Subclasses mostly
 * override the no-op hooks and the constant-returning defaults below.
 */
public class Block {
	/**
	 * Holds the CreativeTab given to setSoundGroup and returned by getSoundGroup. It stays null
	 * for blocks whose registration chain never calls setSoundGroup.
	 */
	private CreativeTab material;
	
	/**
	 * Shared step-sound descriptors, each built in the static initializer from a strings entry and
	 * two floats. GRASS, GLASS, METAL and LADDER all take strings[13]: METAL differs only by a
	 * second float of 1.5, and LADDER only by being a SizedLabel.
	 */
	public static final NamedOffset GRASS_SOUND;
	public static final NamedOffset STONE_SOUND;
	public static final NamedOffset WOOD_SOUND;
	public static final NamedOffset GRAVEL_SOUND;
	public static final NamedOffset GLASS_SOUND;
	public static final NamedOffset METAL_SOUND;
	public static final NamedOffset LADDER_SOUND;
	public static final NamedOffset SAND_SOUND;
	public static final NamedOffset SNOW_SOUND;
	public static final NamedOffset CLOTH_SOUND;
	public static final NamedOffset SLIME_SOUND;
	public static final NamedOffset ANVIL_SOUND;
	/**
	 * Block registry with 4096 slots, where a null slot means no block. The initializer never
	 * fills slot 0, so readers must handle null: the static isNormalCube checks for it, and
	 * canPlaceBlockAt treats id 0 as empty before indexing.
	 */
	public static final Block[] BLOCKS_BY_ID;
	/**
	 * Filled from isOpaqueCube inside Block's constructor. Because that call is virtual, a
	 * subclass override runs before the subclass's own field initializers have run.
	 */
	public static final boolean[] FULL_CUBE;
	/**
	 * Seeded with 255 for opaque cubes and 0 otherwise, then overwritten by any later
	 * setLightOpacity in the chain. For example, water ends at 3 and leaves at 1.
	 */
	public static final int[] LIGHT_OPACITY;
	/**
	 * True when the block's material is not translucent. Slot 0, which holds no block, is forced
	 * true at the end of the initializer.
	 */
	public static final boolean[] CAN_BLOCK_LIGHT;
	/**
	 * Emitted light on a 0 to 15 scale, written by setLightLevel. The brightness methods index it
	 * with the id found at the queried position, not with this block's id.
	 */
	public static final int[] LIGHT_VALUE_TABLE;
	/**
	 * Written only by setFullSize, which sets entries and never clears them; nothing in this class
	 * reads it back.
	 */
	public static final boolean[] FULL_SIZE;
	/**
	 * Unlike the other tables this one is not final. The initializer's last loop assigns it for
	 * each id below 256 that holds a block.
	 */
	public static boolean[] CAN_REFLECT;
	
	/**
	 * Instances of every block registered by the static initializer, for later reference.
	 */
	public static final Block StoneBlock;
	/**
	 * A few fields are declared as subclass types, so the initializer casts the result of the
	 * setter chain, which returns Block, back to that type.
	 */
	public static final GrassBlock GrassBlock;
	public static final Block DirtBlock;
	public static final Block CobblestoneBlock;
	public static final Block WoodBlock;
	public static final Block SaplingBlock;
	public static final Block BedrockBlock;
	public static final Block WaterBlock;
	public static final Block StillWaterBlock;
	public static final Block LavaBlock;
	public static final Block StillLavaBlock;
	public static final Block SandBlock;
	public static final Block GravelBlock;
	public static final Block GoldOreBlock;
	public static final Block IronOreBlock;
	public static final Block CoalOreBlock;
	public static final Block LogBlock;
	public static final LeavesBlock LeavesBlock;
	public static final Block SpongeBlock;
	public static final Block GlassBlock;
	public static final Block LapisOreBlock;
	public static final Block LapisBlock;
	public static final Block DispenserBlock;
	public static final Block SandstoneBlock;
	public static final Block NoteBlock;
	public static final Block BedBlock;
	public static final Block PoweredRailBlock;
	public static final Block DetectorRailBlock;
	public static final Block StickyPistonBlock;
	public static final Block WebBlock;
	public static final PlateBlock TallGrassBlock;
	public static final ShearablePlant DeadBushBlock;
	public static final Block PistonBlock;
	public static final PistonArmBlock PistonHeadBlock;
	public static final Block WoolBlock;
	public static final PistonMovingBlock PistonMovingBlock;
	public static final BushBlock DandelionBlock;
	public static final BushBlock RoseBlock;
	public static final BushBlock BrownMushroomBlock;
	public static final BushBlock RedMushroomBlock;
	public static final Block GoldBlock;
	public static final Block IronBlock;
	public static final HalfBlock DoubleSlabBlock;
	public static final HalfBlock SlabBlock;
	public static final Block BrickBlock;
	public static final Block TntBlock;
	public static final Block BookshelfBlock;
	public static final Block MossyCobblestoneBlock;
	public static final Block ObsidianBlock;
	public static final Block TorchBlock;
	public static final FireBlock FireBlock;
	public static final Block MobSpawnerBlock;
	public static final Block WoodStairsBlock;
	public static final Block ChestBlock;
	public static final Block RedstoneWireBlock;
	public static final Block DiamondOreBlock;
	public static final Block DiamondBlock;
	public static final Block CraftingTableBlock;
	public static final Block WheatBlock;
	public static final Block FarmlandBlock;
	public static final Block FurnaceBlock;
	public static final Block LitFurnaceBlock;
	public static final Block SignBlock;
	public static final Block WoodenDoorBlock;
	public static final Block LadderBlock;
	public static final Block RailBlock;
	public static final Block CobblestoneStairsBlock;
	public static final Block WallSignBlock;
	public static final Block LeverBlock;
	public static final Block StonePressurePlateBlock;
	public static final Block IronDoorBlock;
	public static final Block WoodenPressurePlateBlock;
	public static final Block RedstoneOreBlock;
	public static final Block LitRedstoneOreBlock;
	public static final Block RedstoneTorchOffBlock;
	public static final Block RedstoneTorchOnBlock;
	public static final Block StoneButtonBlock;
	public static final Block SnowBlock;
	public static final Block IceBlock;
	public static final Block SnowLayerBlock;
	public static final Block CactusBlock;
	public static final Block ClayBlock;
	public static final Block ReedBlock;
	public static final Block JukeboxBlock;
	public static final Block FenceBlock;
	public static final Block PumpkinBlock;
	public static final Block NetherrackBlock;
	public static final Block SoulSandBlock;
	public static final Block GlowstoneBlock;
	public static final WallStripBlock PortalBlock;
	public static final Block JackOLanternBlock;
	public static final Block CakeBlock;
	public static final Block RepeaterOffBlock;
	public static final Block RepeaterOnBlock;
	public static final Block LockedChestBlock;
	public static final Block TrapDoorBlock;
	public static final Block MonsterEggBlock;
	public static final Block StoneBrickBlock;
	public static final Block MushroomCapBlock;
	public static final Block SecondMushroomCapBlock;
	public static final Block IronBarsBlock;
	public static final Block GlassPaneBlock;
	public static final Block MelonBlock;
	public static final Block PumpkinStemBlock;
	public static final Block MelonStemBlock;
	public static final Block VineBlock;
	public static final Block FenceGateBlock;
	public static final Block BrickStairsBlock;
	public static final Block StoneBrickStairsBlock;
	public static final FungalSoilBlock MyceliumBlock;
	public static final Block LilyPadBlock;
	public static final Block NetherBrickBlock;
	public static final Block NetherFenceBlock;
	public static final Block NetherBrickStairsBlock;
	public static final Block NetherWartBlock;
	public static final Block EnchantingTableBlock;
	public static final Block BrewingStandBlock;
	public static final Block CauldronBlock;
	public static final Block EndPortalBlock;
	public static final Block EndPortalFrameBlock;
	public static final Block EndStoneBlock;
	public static final Block DragonEggBlock;
	public static final Block RedstoneLampBlock;
	public static final Block LitRedstoneLampBlock;
	public static final HalfBlock DoubleWoodSlabBlock;
	public static final HalfBlock WoodSlabBlock;
	public static final Block CocoaBlock;
	public static final Block SandstoneStairsBlock;
	public static final Block EmeraldOreBlock;
	public static final Block EnderChestBlock;
	public static final TripwireSourceBlock TripwireHookBlock;
	public static final Block TripwireBlock;
	public static final Block EmeraldBlock;
	public static final Block SpruceStairsBlock;
	public static final Block BirchStairsBlock;
	public static final Block JungleStairsBlock;
	public static final Block CommandBlock;
	public static final Block BeaconBlock;
	public static final Block CobblestoneWallBlock;
	public static final Block FlowerPotBlock;
	public static final Block CarrotBlock;
	public static final Block PotatoBlock;
	public static final Block WoodenButtonBlock;
	public static final Block SkullBlock;
	public static final Block AnvilBlock;
	
	/**
	 * Set by the three-argument constructor and returned by getTextureFromSide, so by default it
	 * is the texture index for every side. Other registrations read it from earlier blocks, as the
	 * stone pressure plate does with StoneBlock.lightValue.
	 */
	public int lightValue;
	
	/**
	 * The unique ID of the block
	 */
	public final int id;
	
	/**
	 * Time it takes to mine the block; -1 for unbreakable blocks.
	 */
	protected float hardness;
	/**
	 * Holds three times the value given to setResistance, and setHardness raises it to at least
	 * five times the hardness. getExplosionResistance divides it by five. Example:
	 * setHardness(1.5) raises it to 7.5, then setResistance(10) replaces it with 30, which reports
	 * as 6.
	 */
	protected float resistance;
	protected boolean renderable = true;
	/**
	 * Returned by getEnableStats and cleared by disableStats; those are the only places this class
	 * touches it.
	 */
	protected boolean hasCreativeTab = true;
	/**
	 * Set through setTickRandomly and read back through getTickRandomly. Only LockedChestBlock
	 * turns it on in the initializer shown.
	 */
	protected boolean ticksRandomly;
	/**
	 * Read by isLiquidBlock and canSilkHarvest, and false unless a subclass assigns it.
	 */
	protected boolean isLiquid;
	/**
	 * Local bounding box relative to the block's minimum corner. The constructor sets it to the
	 * unit cube, and selection, collision, face culling and ray tracing all read these six values.
	 */
	protected double minX;
	protected double minY;
	protected double minZ;
	protected double maxX;
	protected double maxY;
	protected double maxZ;
	/**
	 * Evaluated during each construction, so GRASS_SOUND must already be assigned before the first
	 * block is built, which the initializer ensures by creating the sounds first.
	 */
	public NamedOffset stepSound = Block.GRASS_SOUND;
	public float lightOpacityFactor = 1.0F;
	/**
	 * Drives passability, the replaceability check in canPlaceBlockAt, the mobility flag and the
	 * constructor's CAN_BLOCK_LIGHT entry.
	 */
	public final Material blockMaterial;
	public float slipperiness = 0.6F;
	/**
	 * Holds strings[1] followed by the name given to setUnlocalizedName. It remains null for
	 * blocks that never call that setter, such as the piston head and the moving-piston block.
	 */
	private String unlocalizedName;
	private BlockXrayEvent xrayEvent;
	/**
	 * collisionRayTrace copies this into a local once per call; the face filtering and nearest-hit
	 * steps there run only while it is false.
	 */
	public static boolean enabled;
	/**
	 * Filled as the very first step of the static initializer, because the sound constants and the
	 * constructor's duplicate-id message index it.
	 */
	private static final String[] strings;
	
	/**
	 * Claims the id slot, throwing IllegalArgumentException if another block already holds it. The
	 * message joins strings pieces with the id, the existing block and this one. An id outside 0
	 * to 4095 fails at the first array access with ArrayIndexOutOfBoundsException, and a rejected
	 * registration leaves every table unchanged.
	 */
	protected Block(int id, Material material) {
		if (BLOCKS_BY_ID[id] != null) {
			throw new IllegalArgumentException(strings[3] + id + strings[2] + BLOCKS_BY_ID[id] + strings[4]
					+ this);
		}
		this.blockMaterial = material;
		
		// The block is stored before its bounds and table entries are set, so it is already
		// visible through BLOCKS_BY_ID while the rest of construction, including the subclass
		// constructor, continues.
		BLOCKS_BY_ID[id] = this;
		this.id = id;
		// Full unit cube by default; subclasses narrow it afterwards or per position in
		// setBlockBoundsBasedOnState.
		this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
		FULL_CUBE[id] = this.isOpaqueCube();
		// Only a seed value: a later setLightOpacity in the setter chain overwrites it, so the
		// order of calls in the initializer decides the final value. SnowBlock, for example, calls
		// setLightOpacity(0) last.
		LIGHT_OPACITY[id] = this.isOpaqueCube() ? 255 : 0;
		CAN_BLOCK_LIGHT[id] = !material.isTranslucent();
	}
	
	/**
	 * Returns this so it can sit anywhere in a registration chain; it only marks the id and has no
	 * other effect here.
	 */
	protected Block setFullSize() {
		FULL_SIZE[this.id] = true;
		return this;
	}
	
	/**
	 * Hook that the initializer calls only for ids below 256 that got the default BlockItem,
	 * immediately after that item is created.
	 */
	protected void initializeBlock() {}
	
	/**
	 * Delegates first, so registration and table seeding happen before lightValue is assigned; the
	 * constructor's isOpaqueCube call therefore cannot see this value.
	 */
	protected Block(int i, int lightValue, Material material) {
		this(i, material);
		this.lightValue = lightValue;
	}
	
	protected Block setStepSound(NamedOffset stepSound) {
		this.stepSound = stepSound;
		return this;
	}
	
	/**
	 * Stores the value as given, with no range check, replacing the 0 or 255 seeded by the
	 * constructor.
	 */
	protected Block setLightOpacity(int i) {
		LIGHT_OPACITY[this.id] = i;
		return this;
	}
	
	/**
	 * Scales a 0 to 1 fraction to 0 to 15 and truncates toward zero. For example, 1.0 gives 15,
	 * 0.9375 gives 14.06 and so 14, 0.625 gives 9, and 0.125 gives 1. Values above 1 are not
	 * clamped.
	 */
	protected Block setLightLevel(float f) {
		LIGHT_VALUE_TABLE[this.id] = (int) (15.0F * f);
		return this;
	}
	
	/**
	 * Replaces, rather than raises, whatever setHardness left. Example: hardness 22.5 first raises
	 * resistance to 112.5, then setResistance(1000) stores 3000, which reports as 600.
	 */
	protected Block setResistance(float f) {
		this.resistance = f * 3.0F;
		return this;
	}
	
	/**
	 * An empty slot gives false. Otherwise the answer needs an opaque material and the instance
	 * check, which itself changes with the module state.
	 */
	public static boolean isNormalCube(int i) {
		Block block = BLOCKS_BY_ID[i];
		return block == null ? false : block.blockMaterial.isOpaque() && block.isNormalCube();
	}
	
	/**
	 * While the module named by strings[5] is running this reports false, which also makes the
	 * static isNormalCube and canSilkHarvest false for every block that does not override this
	 * method.
	 */
	public boolean isNormalCube() {
		if (org.dalmerix.doritos.core.GameContext.getModuleRegistry().getModule(strings[5]).isRunning()) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Depends only on the material; the position arguments are ignored by default.
	 */
	public boolean isPassable(BlockAccess blockAccess, int x, int y, int z) {
		return !this.blockMaterial.blocksMovement();
	}
	
	/**
	 * Type 0 is the default. The initializer's CAN_REFLECT loop treats type 10 as one of its
	 * reasons to set the flag.
	 */
	public int getRenderType() {
		return 0;
	}
	
	/**
	 * Also raises resistance to at least five times the hardness, so explosion resistance is at
	 * least the hardness unless a later setResistance lowers it. A negative hardness never raises
	 * it, because the default resistance of 0 is already above minus five.
	 */
	protected Block setHardness(float hardness) {
		this.hardness = hardness;
		if (this.resistance < hardness * 5.0F) {
			this.resistance = hardness * 5.0F;
		}
		
		return this;
	}
	
	/**
	 * A hardness of -1 marks the block as unbreakable: getPlayerRelativeBlockHardness returns 0
	 * for any negative hardness. Resistance is left untouched, which is why bedrock and the end
	 * portal frame set it separately.
	 */
	protected Block setUnbreakable() {
		this.setHardness(-1.0F);
		return this;
	}
	
	/**
	 * The default ignores the world and position; subclasses can vary hardness per location.
	 */
	public float getHardness(World world, int i, int y, int z) {
		return this.hardness;
	}
	
	protected Block setTickRandomly(boolean ticksRandomly) {
		this.ticksRandomly = ticksRandomly;
		return this;
	}
	
	public boolean getTickRandomly() {
		return this.ticksRandomly;
	}
	
	public boolean isLiquidBlock() {
		return this.isLiquid;
	}
	
	/**
	 * Final, so subclasses change bounds only through this method. The float arguments are widened
	 * into the double fields.
	 */
	protected final void setBlockBounds(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
	}
	
	/**
	 * Passes the light value of whichever block id is at the position, which can differ from this
	 * block when it is called for a neighbour.
	 */
	public float getBrightness(BlockAccess blockAccess, int x, int y, int z) {
		return blockAccess.getBrightness(x, y, z, LIGHT_VALUE_TABLE[blockAccess.getBlockId(x, y, z)]);
	}
	
	public int getMixedBrightness(BlockAccess blockAccess, int x, int y, int z) {
		return blockAccess.getBrightnessFor(x, y, z, LIGHT_VALUE_TABLE[blockAccess.getBlockId(x, y, z)]);
	}
	
	/**
	 * Sides 0 and 1 pair with minY and maxY, 2 and 3 with minZ and maxZ, and 4 and 5 with minX and
	 * maxX. A face is always drawn when the bounds stop short of that edge of the cell, as with a
	 * box whose maxY is 0.5 on side 1. Otherwise it is drawn only when the block at the given
	 * coordinates is not opaque.
	 */
	public boolean shouldSideBeRendered(BlockAccess blockAccess, int x, int y, int z, int side) {
		return side == 0 && this.minY > 0.0D ? true : (side == 1 && this.maxY < 1.0D ? true
				: (side == 2 && this.minZ > 0.0D ? true : (side == 3 && this.maxZ < 1.0D ? true
						: (side == 4 && this.minX > 0.0D ? true : (side == 5 && this.maxX < 1.0D ? true
								: !blockAccess.isBlockOpaque(x, y, z))))));
	}
	
	/**
	 * The side argument is ignored; solidity comes from the tile state stored at the position.
	 */
	public boolean isBlockSolid(BlockAccess blockAccess, int x, int y, int z, int side) {
		return blockAccess.getTileState(x, y, z).isSolid();
	}
	
	/**
	 * Passes the side and the data value stored at the position to getTexture. The default
	 * getTexture drops that data value and falls through to getTextureFromSide.
	 */
	public int getBlockTexture(BlockAccess blockAccess, int x, int y, int z, int side) {
		return this.getTexture(side, blockAccess.getBlockData(x, y, z));
	}
	
	public int getTexture(int i, int i1) {
		return this.getTextureFromSide(i);
	}
	
	public int getTextureFromSide(int i) {
		return this.lightValue;
	}
	
	/**
	 * Shifts the local bounds by the block position. For example, a full cube at x = 10 spans 10
	 * to 11 on that axis.
	 */
	public AxisAlignedBB getSelectedBoundingBox(World world, int x, int y, int z) {
		return AxisAlignedBB.obtainPooled().create((double) x + this.minX, (double) y + this.minY, (double) z + this.minZ,
				(double) x + this.maxX, (double) y + this.maxY, (double) z + this.maxZ);
	}
	
	/**
	 * Adds a box only when getCollisionBoundingBox returns non-null and it intersects the query
	 * box, so a subclass returning null adds nothing. The entity argument is unused by default.
	 */
	public void addCollisionBoxesToList(World world, int x, int y, int z, AxisAlignedBB box, List list, Entity entity) {
		AxisAlignedBB box2 = this.getCollisionBoundingBox(world, x, y, z);
		if (box2 != null && box.intersectsWith(box2)) {
			list.add(box2);
		}
	}
	
	public AxisAlignedBB getCollisionBoundingBox(World world, int i, int y, int z) {
		return AxisAlignedBB.obtainPooled().create((double) i + this.minX, (double) y + this.minY, (double) z + this.minZ,
				(double) i + this.maxX, (double) y + this.maxY, (double) z + this.maxZ);
	}
	
	/**
	 * The default of true makes the constructor record the id as a full cube with opacity 255;
	 * subclasses that return false start at opacity 0.
	 */
	public boolean isOpaqueCube() {
		return true;
	}
	
	/**
	 * Both arguments are ignored, so the answer comes entirely from isCollidable.
	 */
	public boolean canCollideCheck(int i, boolean hitIfLiquid) {
		return this.isCollidable();
	}
	
	public boolean isCollidable() {
		return true;
	}
	
	public void updateTick(World world, int x, int y, int z, Random random) {}
	
	public void randomDisplayTick(World world, int x, int y, int i, Random random) {}
	
	public void onBlockDestroyedByPlayer(World world, int i, int y, int z, int side) {}
	
	public void onNeighborBlockChange(World world, int x, int y, int i, int side) {}
	
	public int tickRate() {
		return 10;
	}
	
	public void onBlockAdded(World world, int x, int y, int i) {}
	
	public void breakBlock(World world, int x, int y, int z, int side, int meta) {}
	
	public int quantityDropped(Random random) {
		return 1;
	}
	
	/**
	 * Drops this block's own id by default; the metadata, random source and fortune level are
	 * ignored.
	 */
	public int idDropped(int meta, Random random, int fortune) {
		return this.id;
	}
	
	/**
	 * Gives the breaking progress per call. Negative hardness gives 0; if the player cannot
	 * harvest the block it is 1 / hardness / 100, and otherwise it is break speed / hardness / 30.
	 * Example: hardness 1.5 with a break speed of 1 gives 1/45, about 0.022, or 1/150 without
	 * harvest ability. A hardness of 0 divides by zero, giving float infinity.
	 */
	public float getPlayerRelativeBlockHardness(Player player, World world, int x, int y, int z) {
		float hardness = this.getHardness(world, x, y, z);
		return hardness < 0.0F ? 0.0F
				: (!player.canHarvestBlock(this) ? 1.0F / hardness / 100.0F
						: player.getBreakSpeed(this) / hardness / 30.0F);
	}
	
	/**
	 * A chance of 1.0 means every roll passes, because nextFloat is always below 1.
	 */
	public final void dropBlockAsItem(World world, int x, int y, int z, int meta, int fortune) {
		dropBlockAsItemWithChance(world, x, y, z, meta, 1.0F, fortune);
	}
	
	/**
	 * Runs only on the server side. It rolls count times, and each roll passes independently when
	 * nextFloat is at most chance; ids of 0 or less are skipped, so a subclass can return 0 to
	 * drop nothing. Example: a count of 3 at chance 0.5 spawns between 0 and 3 separate
	 * single-item stacks.
	 */
	public void dropBlockAsItemWithChance(World world, int i, int y, int z, int meta, float chance, int fortune) {
		if (!world.clientSide) {
			int count = this.quantityDroppedWithBonus(fortune, world.random);
			
			for (int i5 = 0; i5 < count; ++i5) {
				if (world.random.nextFloat() <= chance) {
					int drop = this.idDropped(meta, world.random, fortune);
					if (drop > 0) {
						this.dropItemStack(world, i, y, z, new ItemStack(drop, 1, this.damageDropped(meta)));
					}
				}
			}
		}
	}
	
	/**
	 * Spawns only on the server side and only while the game rule named by strings[0] is true.
	 * Each offset is nextFloat * 0.7 + 0.15, so the item appears between 0.15 and 0.85 into the
	 * cell on each axis.
	 */
	protected void dropItemStack(World world, int x, int y, int z, ItemStack stack) {
		if (!world.clientSide && world.getWorldInfo2().getGameRules().getBoolean(strings[0])) {
			float f = 0.7F;
			double d1 = world.random.nextFloat() * f + (1.0F - f) * 0.5D;
			double d2 = world.random.nextFloat() * f + (1.0F - f) * 0.5D;
			double d3 = world.random.nextFloat() * f + (1.0F - f) * 0.5D;
			EntityItem item1 = new EntityItem(world, (double) x + d1, (double) y + d2, (double) z + d3, stack);
			item1.pickupDelay = 10;
			world.spawnEntity(item1);
		}
	}
	
	/**
	 * Splits the amount into orbs with getXPSplit and spawns each at the block centre until
	 * nothing is left. An amount of zero or less spawns nothing, and the loop ends only if each
	 * split is positive.
	 */
	protected void dropXpOnBlockBreak(World world, int x, int y, int z, int amount) {
		if (!world.clientSide) {
			while (amount > 0) {
				int split = EntityXPOrb.getXPSplit(amount);
				amount -= split;
				world.spawnEntity(new EntityXPOrb(world, (double) x + 0.5D, (double) y + 0.5D, (double) z + 0.5D, split));
			}
		}
	}
	
	public int damageDropped(int i) {
		return 0;
	}
	
	/**
	 * The stored resistance is already three or five times the configured figure, and dividing by
	 * five turns it back into the reported value. The entity argument is ignored.
	 */
	public float getExplosionResistance(Entity entity) {
		return this.resistance / 5.0F;
	}
	
	public PathTarget collisionRayTrace(World world, int x, int y, int z, PathPoint start, PathPoint end) {
		// Read once, so the whole trace follows the same branches even if the static changes
		// partway through; the steps described below hold when it is false.
		boolean flag = enabled;
		// Bounds are refreshed for this position first, because subclasses can shape them per
		// block state and every plane test below reads those fields.
		this.setBlockBoundsBasedOnState((BlockAccess) world, x, y, z);
		// Moves both ends of the segment into block-local space, so they can be compared directly
		// with the bounds, which are relative to the block's corner.
		PathPoint v3 = start.add((double) (-x), (double) (-y), (double) (-z));
		PathPoint v4 = end.add((double) (-x), (double) (-y), (double) (-z));
		// These are the points where the segment meets each of the six face planes. Any of them
		// may be null, and the isVecInside helpers treat null as outside.
		PathPoint v5 = v3.getIntermediateWithXValue(v4, this.minX);
		PathPoint v6 = v3.getIntermediateWithXValue(v4, this.maxX);
		PathPoint v10 = v3.getIntermediateWithYValue(v4, this.minY);
		PathPoint v11 = v3.getIntermediateWithYValue(v4, this.maxY);
		PathPoint v12 = v3.getIntermediateWithZValue(v4, this.minZ);
		PathPoint v13 = v3.getIntermediateWithZValue(v4, this.maxZ);
		// A plane hit is kept only if it lies inside that face's rectangle on the other two axes.
		// For example, on a full cube a hit on the minX plane at z = 1.2 is dropped because z
		// exceeds maxZ.
		boolean inside = this.isVecInsideYZBounds(v5);
		if (!flag) {
			if (!inside) {
				v5 = null;
			}
			
			inside = this.isVecInsideYZBounds(v6);
		}
		
		if (!flag) {
			if (!inside) {
				v6 = null;
			}
			
			inside = this.isVecInsideXZBounds(v10);
		}
		
		if (!flag) {
			if (!inside) {
				v10 = null;
			}
			
			inside = this.isVecInsideXZBounds(v11);
		}
		
		if (!flag) {
			if (!inside) {
				v11 = null;
			}
			
			inside = this.isVecInsideXYBounds(v12);
		}
		
		if (!flag) {
			if (!inside) {
				v12 = null;
			}
			
			inside = this.isVecInsideXYBounds(v13);
		}
		
		if (!inside) {
			v13 = null;
		}
		
		// Picks the candidate nearest to the local start by squared distance, replacing the
		// current hit only when a point is strictly closer. On a tie, the earlier face wins, in
		// the order minX, maxX, minY, maxY, minZ, maxZ.
		PathPoint hit = null;
		if (v5 != null) {
			PathPoint v15;
			if (hit != null) {
				v15 = v3;
				if (flag) {
					hit = v15;
				} else if (v15.squaredDistanceTo(v5) < v3.squaredDistanceTo(hit)) {
					v15 = v5;
					hit = v15;
				}
			} else {
				v15 = v5;
				hit = v15;
			}
		}
		
		// v15 serves as a cursor: after each block it holds the next candidate to compare, and
		// after the last block it holds the chosen hit or null.
		PathPoint v15 = v6;
		if (!flag) {
			if (v15 != null) {
				PathPoint v16 = hit;
				if (!flag) {
					if (v16 != null) {
						v15 = v3;
						if (!flag) {
							if (v15.squaredDistanceTo(v6) < v3.squaredDistanceTo(hit)) {
								v16 = v6;
								hit = v16;
							}
							
							v15 = v10;
						}
					} else {
						v16 = v6;
						hit = v16;
						v15 = v10;
					}
				} else {
					hit = v16;
					v15 = v10;
				}
			} else {
				v15 = v10;
			}
		}
		
		if (!flag) {
			if (v15 != null) {
				PathPoint v16 = hit;
				if (!flag) {
					if (v16 != null) {
						v15 = v3;
						if (!flag) {
							if (v15.squaredDistanceTo(v10) < v3.squaredDistanceTo(hit)) {
								v16 = v10;
								hit = v16;
							}
							
							v15 = v11;
						}
					} else {
						v16 = v10;
						hit = v16;
						v15 = v11;
					}
				} else {
					hit = v16;
					v15 = v11;
				}
			} else {
				v15 = v11;
			}
		}
		
		if (!flag) {
			if (v15 != null) {
				PathPoint v16 = hit;
				if (!flag) {
					if (v16 != null) {
						v15 = v3;
						if (!flag) {
							if (v15.squaredDistanceTo(v11) < v3.squaredDistanceTo(hit)) {
								v16 = v11;
								hit = v16;
							}
							
							v15 = v12;
						}
					} else {
						v16 = v11;
						hit = v16;
						v15 = v12;
					}
				} else {
					hit = v16;
					v15 = v12;
				}
			} else {
				v15 = v12;
			}
		}
		
		if (!flag) {
			if (v15 != null) {
				PathPoint v16 = hit;
				if (!flag) {
					if (v16 != null) {
						v15 = v3;
						if (!flag) {
							if (v15.squaredDistanceTo(v12) < v3.squaredDistanceTo(hit)) {
								v16 = v12;
								hit = v16;
							}
							
							v15 = v13;
						}
					} else {
						v16 = v12;
						hit = v16;
						v15 = v13;
					}
				} else {
					hit = v16;
					v15 = v13;
				}
			} else {
				v15 = v13;
			}
		}
		
		if (!flag) {
			if (v15 != null) {
				PathPoint v16 = hit;
				if (!flag) {
					if (v16 != null) {
						v15 = v3;
						if (!flag) {
							if (v15.squaredDistanceTo(v13) < v3.squaredDistanceTo(hit)) {
								v16 = v13;
								hit = v16;
							}
							
							v15 = hit;
						}
					} else {
						v16 = v13;
						hit = v16;
						v15 = hit;
					}
				} else {
					hit = v16;
					v15 = hit;
				}
			} else {
				v15 = hit;
			}
		}
		
		// No face was crossed within its bounds, so the segment misses this block.
		if (v15 == null) {
			return null;
		} else {
			// Finds the side by identity against the surviving candidates, with the same numbering
			// as shouldSideBeRendered: 4 and 5 for the x faces, 0 and 1 for y, and 2 and 3 for z.
			int side = -1;
			PathPoint v16 = hit;
			PathPoint v17 = v5;
			if (!flag) {
				if (v16 == v17) {
					side = 4;
				}
				
				v16 = hit;
				v17 = v6;
			}
			
			if (!flag) {
				if (v16 == v17) {
					side = 5;
				}
				
				v16 = hit;
				v17 = v10;
			}
			
			if (!flag) {
				if (v16 == v17) {
					side = 0;
				}
				
				v16 = hit;
				v17 = v11;
			}
			
			if (!flag) {
				if (v16 == v17) {
					side = 1;
				}
				
				v16 = hit;
				v17 = v12;
			}
			
			if (!flag) {
				if (v16 == v17) {
					side = 2;
				}
				
				v16 = hit;
				v17 = v13;
			}
			
			if (v16 == v17) {
				side = 3;
			}
			
			// The hit is shifted back to world coordinates, and the block position is returned
			// with it.
			return new PathTarget(x, y, z, side, hit.add((double) x, (double) y, (double) z));
		}
	}
	
	/**
	 * Both bounds are inclusive, so a point exactly on an edge of the face counts as inside; null
	 * counts as outside.
	 */
	private boolean isVecInsideYZBounds(PathPoint v) {
		return v == null ? false
				: (v.yCoord >= this.minY && v.yCoord <= this.maxY ? v.zCoord >= this.minZ && v.zCoord <= this.maxZ : false);
	}
	
	/**
	 * Tests a point on a y plane against the x and z extents, with the same inclusive and null
	 * rules as the YZ test.
	 */
	private boolean isVecInsideXZBounds(PathPoint v) {
		return v == null ? false
				: (v.xCoord >= this.minX && v.xCoord <= this.maxX ? v.zCoord >= this.minZ && v.zCoord <= this.maxZ : false);
	}
	
	/**
	 * Tests a point on a z plane against the x and y extents; it is used for the minZ and maxZ
	 * candidates.
	 */
	private boolean isVecInsideXYBounds(PathPoint v) {
		return v == null ? false
				: (v.xCoord >= this.minX && v.xCoord <= this.maxX ? v.yCoord >= this.minY && v.yCoord <= this.maxY : false);
	}
	
	public void onBlockDestroyedByExplosion(World world, int i, int y, int z) {}
	
	/**
	 * Render pass 1 while the x-ray module is running, unless this block's id is in its set.
	 */
	public int getRenderBlockPass() {
		// contains compares with equals, so the boxed id matches Integer elements in
		// disabledBlockIds; while the module is stopped, every block answers pass 0.
		return org.dalmerix.doritos.Modules.XrayModule.getModuleR().isRunning()
				&& !org.dalmerix.doritos.Modules.XrayModule.getModuleR().disabledBlockIds
						.contains(Integer.valueOf(this.id)) ? 1 : 0;
	}
	
	/**
	 * The side is ignored, so placement depends only on the target cell.
	 */
	public boolean canPlaceBlockOnSide(World world, int x, int y, int z, int side) {
		return this.canPlaceBlockAt(world, x, y, z);
	}
	
	/**
	 * Id 0 counts as free without a lookup. Any other id is dereferenced from BLOCKS_BY_ID, so the
	 * world must only report ids that have a registered block.
	 */
	public boolean canPlaceBlockAt(World world, int x, int y, int z) {
		int blockId = world.getBlockId(x, y, z);
		return blockId == 0 || Block.BLOCKS_BY_ID[blockId].blockMaterial.isReplaceable();
	}
	
	/**
	 * Returning false tells the caller the activation was not handled.
	 */
	public boolean onBlockActivated(World world, int x, int y, int z, Player player, int i2, float hitX, float hitY,
			float hitZ) {
		return false;
	}
	
	public void onEntityWalking(World world, int x, int y, int z, Entity entity) {}
	
	/**
	 * Returns the incoming metadata unchanged; subclasses return adjusted metadata, for example
	 * based on the clicked side.
	 */
	public int onBlockPlaced(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta) {
		return meta;
	}
	
	public void onBlockClicked(World world, int x, int y, int z, Player player) {}
	
	public void velocityToAddToEntity(World world, int x, int y, int z, Entity entity, PathPoint vec) {}
	
	/**
	 * No-op by default. collisionRayTrace calls it before reading the bounds, so subclasses that
	 * shape themselves per position must override it.
	 */
	public void setBlockBoundsBasedOnState(BlockAccess blockAccess, int x, int y, int z) {}
	
	public final double getMinX() {
		return this.minX;
	}
	
	public final double getMaxX() {
		return this.maxX;
	}
	
	public final double getMinY() {
		return this.minY;
	}
	
	public final double getMaxY() {
		return this.maxY;
	}
	
	public final double getMinZ() {
		return this.minZ;
	}
	
	public final double getMaxZ() {
		return this.maxZ;
	}
	
	/**
	 * 16777215 is 0xFFFFFF, with all 24 low bits set; the three colour methods here return that
	 * same default.
	 */
	public int getBlockColor() {
		return 16777215;
	}
	
	public int getRenderColor(int i) {
		return 16777215;
	}
	
	public int colorMultiplier(BlockAccess blockAccess, int x, int y, int z) {
		return 16777215;
	}
	
	public boolean isProvidingWeakPower(BlockAccess blockAccess, int x, int y, int z, int side) {
		return false;
	}
	
	public boolean canProvidePower() {
		return false;
	}
	
	public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity) {}
	
	public boolean isProvidingStrongPower(BlockAccess blockAccess, int x, int y, int z, int side) {
		return false;
	}
	
	public void setBlockBoundsForItemRender() {}
	
	/**
	 * Records the mined stat for this id and adds 0.025 exhaustion. It then drops the block itself
	 * when silk harvesting applies, or falls back to the fortune-scaled normal drop. With silk
	 * touch and a null stack from createStackedBlock, nothing drops.
	 */
	public void harvestBlock(World world, Player player, int x, int y, int z, int meta) {
		player.addStat(StatList.blocksMined[this.id], 1);
		player.addExhaustion(0.025F);
		if (this.canSilkHarvest() && EnchantmentHelper.hasSilkTouch(player)) {
			ItemStack stack = this.createStackedBlock(meta);
			if (stack != null) {
				this.dropItemStack(world, x, y, z, stack);
			}
		} else {
			int fortune = EnchantmentHelper.getFortuneLevel(player);
			this.dropBlockAsItem(world, x, y, z, meta, fortune);
		}
	}
	
	/**
	 * Because this depends on isNormalCube, silk harvesting is refused while the module checked
	 * there is running.
	 */
	protected boolean canSilkHarvest() {
		return this.isNormalCube() && !this.isLiquid;
	}
	
	/**
	 * Keeps the metadata as the damage value only when the item in this id's slot reports
	 * subtypes; otherwise the damage is 0. The bounds check guards the index, but the slot itself
	 * must be non-null.
	 */
	protected ItemStack createStackedBlock(int i) {
		int i1 = 0;
		if (this.id >= 0 && this.id < Item.itemsList.length && Item.itemsList[this.id].getHasSubtypes()) {
			i1 = i;
		}
		
		return new ItemStack(this.id, 1, i1);
	}
	
	/**
	 * The fortune level is ignored by default, so the count is the same as quantityDropped.
	 */
	public int quantityDroppedWithBonus(int i, Random random) {
		return this.quantityDropped(random);
	}
	
	public boolean canBlockStay(World world, int x, int y, int z) {
		return true;
	}
	
	public void onBlockPlacedBy(World world, int x, int y, int z, LivingCreature creature) {}
	
	public void onPostBlockPlaced(World world, int x, int y, int z, int meta) {}
	
	/**
	 * Prefixes strings[1] to the name; getLocalizedName later appends strings[6] before
	 * translating.
	 */
	public Block setUnlocalizedName(String name) {
		this.unlocalizedName = strings[1] + name;
		return this;
	}
	
	/**
	 * When no name was set, the stored null is concatenated as text before the lookup.
	 */
	public String getLocalizedName() {
		return Translator.translate(this.getUnlocalizedName() + strings[6]);
	}
	
	public String getUnlocalizedName() {
		return this.unlocalizedName;
	}
	
	public void onBlockEventReceived(World world, int x, int y, int z, int i, int fortune) {}
	
	public boolean getEnableStats() {
		return this.hasCreativeTab;
	}
	
	/**
	 * Used in the initializer for fluids, fire, doors, signs and other blocks; it only clears the
	 * flag that getEnableStats returns.
	 */
	protected Block disableStats() {
		this.hasCreativeTab = false;
		return this;
	}
	
	public int getMobilityFlag() {
		return this.blockMaterial.getMobilityFlag();
	}
	
	/**
	 * Gives 0.2 when the cell at the given position is solid and 1.0 otherwise, regardless of this
	 * block.
	 */
	public float getAmbientOcclusionLightValue(BlockAccess blockAccess, int x, int y, int z) {
		return blockAccess.isSolidBlock(x, y, z) ? 0.2F : 1.0F;
	}
	
	public void onFallenUpon(World world, int x, int y, int z, Entity entity, float f) {}
	
	public int idPicked(World world, int x, int y, int z) {
		return this.id;
	}
	
	/**
	 * Reads the metadata at the position and maps it through damageDropped, so with the default
	 * this is always 0.
	 */
	public int getDamageValue(World world, int x, int y, int z) {
		return this.damageDropped(world.getBlockMetadata(x, y, z));
	}
	
	/**
	 * Adds a single stack with damage 0; the tab argument is ignored.
	 */
	public void getSubBlocks(int itemId, CreativeTab soundGroup, List list) {
		list.add(new ItemStack(itemId, 1, 0));
	}
	
	public CreativeTab getSoundGroup() {
		return this.material;
	}
	
	public Block setSoundGroup(CreativeTab material) {
		this.material = material;
		return this;
	}
	
	public void onBlockHarvested(World world, int x, int y, int z, int i3, Player player) {
		
	}
	
	public void onMetadataChange(World world, int x, int y, int z, int meta) {}
	
	public void onWeatherUpdate(World world, int x, int y, int z) {}
	
	public boolean isDecorative() {
		return false;
	}
	
	public boolean allowsDrops() {
		return true;
	}
	
	public boolean canDropFromExplosion(Explosion explosion) {
		return true;
	}
	
	/**
	 * First step of decoding the class's string constants.
	 */
	private static char[] keyChars(String s) {
		char[] cs = s.toCharArray();
		char[] cs1 = cs;
		int length;
		char[] cs2;
		do {
			length = cs1.length;
			cs2 = cs;
			// Arrays of length 0 or of 2 or more come back untouched. For length 1 the loop body
			// runs once and falls through to the XOR below.
			if (length >= 2 || length == 0) {
				return cs2;
			}
			
			cs = cs2;
			cs1 = cs2;
		} while (length == 0);
		
		cs2 = cs;
		// Only a one-char input is changed here. It is XORed with 75 in place, so the caller's
		// array itself is modified.
		cs1[0] ^= 75;
		return cs2;
	}
	
	/**
	 * Second step of decoding the class's string constants: XORs each char with a repeating five-value key.
	 */
	private static String decode(char[] cs) {
		int length = cs.length;
		int i = 0;
		int i1 = length;
		char[] cs1 = cs;
		int i2;
		// i2 is a phase flag: 1 means check for completion and 0 means transform the char at i. An
		// empty array returns immediately, and a single char starts in the transform phase.
		if (length == 1) {
			i2 = 0;
		} else {
			i2 = 1;
		}
		
		while (true) {
			if (i2 != 0) {
				if ((i1 = i1) <= i) {
					// Interning makes equal results share one String instance.
					return new String(cs1).intern();
				}
				
				i2 = 0;
			} else {
				char[] cs2 = cs1;
				int i3 = i;
				while (true) {
					char c1 = cs2[i3];
					int i4;
					// The key is chosen by position modulo 5: index 0 uses 61, index 1 uses 92,
					// and index 7 uses 7 % 5 = 2, so 99.
					switch (i % 5) {
					case 0:
						i4 = 61;
						break;
					case 1:
						i4 = 92;
						break;
					case 2:
						i4 = 99;
						break;
					case 3:
						i4 = 12;
						break;
					default:
						i4 = 75;
					}
					
					// Writes back into the array that was passed in, so that same char[] must not
					// be passed through again.
					cs2[i3] = (char) (c1 ^ i4);
					++i;
					// i1 is the nonzero length here, so the inner loop always breaks after one
					// char and control returns to the completion check.
					if ((i1 = i1) != 0) {
						i2 = 1;
						break;
					}
					
					cs2 = cs1;
					i3 = i1;
				}
			}
		}
		
	}
	
	/**
	 * This registers all of the blocks for the game, as well as their items.
	 */
	static {
		// Filled first, because the sound constants and the constructor's error message index this
		// table.
		final String[] table = new String[16];
		table[0] = decode(keyChars(""));
		table[1] = decode(keyChars(""));
		table[2] = decode(keyChars(""));
		table[3] = decode(keyChars(""));
		table[4] = decode(keyChars(""));
		table[5] = decode(keyChars(""));
		table[6] = decode(keyChars(""));
		table[7] = decode(keyChars(""));
		table[8] = decode(keyChars(""));
		table[9] = decode(keyChars(""));
		table[10] = decode(keyChars(""));
		table[11] = decode(keyChars(""));
		table[12] = decode(keyChars(""));
		table[13] = decode(keyChars(""));
		table[14] = decode(keyChars(""));
		table[15] = decode(keyChars(""));
		strings = table;
		
		// Sounds are created before any block, because each Block instance reads GRASS_SOUND as
		// its default stepSound during construction.
		GRASS_SOUND = new NamedOffset(strings[13], 1.0F, 1.0F);
		STONE_SOUND = new NamedOffset(strings[12], 1.0F, 1.0F);
		WOOD_SOUND = new NamedOffset(strings[14], 1.0F, 1.0F);
		GRAVEL_SOUND = new NamedOffset(strings[15], 1.0F, 1.0F);
		GLASS_SOUND = new NamedOffset(strings[13], 1.0F, 1.0F);
		METAL_SOUND = new NamedOffset(strings[13], 1.0F, 1.5F);
		// Some sounds are subclass instances, while the fields stay typed as NamedOffset.
		LADDER_SOUND = new SizedLabel(strings[13], 1.0F, 1.0F);
		SAND_SOUND = new NamedOffset(strings[8], 1.0F, 1.0F);
		SNOW_SOUND = new NamedOffset(strings[10], 1.0F, 1.0F);
		CLOTH_SOUND = new NamedOffset(strings[9], 1.0F, 1.0F);
		SLIME_SOUND = new NamedTexture(strings[7], 1.0F, 1.0F);
		ANVIL_SOUND = new LabelledEntry(strings[11], 0.3F, 1.0F);
		// Every table is allocated before the first block is built, since the constructor writes
		// into them; ids must therefore stay below 4096.
		BLOCKS_BY_ID = new Block[4096];
		FULL_CUBE = new boolean[4096];
		LIGHT_OPACITY = new int[4096];
		CAN_BLOCK_LIGHT = new boolean[4096];
		LIGHT_VALUE_TABLE = new int[4096];
		FULL_SIZE = new boolean[4096];
		CAN_REFLECT = new boolean[4096];
		
		// Registration order matters where later lines read earlier blocks. Stairs take WoodBlock
		// or CobblestoneBlock, stems take PumpkinBlock and MelonBlock, and pressure plates read
		// StoneBlock.lightValue. Here, hardness 1.5 raises resistance to 7.5, then
		// setResistance(10) replaces it with 30.
		StoneBlock = (new RockBlock(1, 1)).setHardness(1.5F).setResistance(10.0F).setStepSound(GLASS_SOUND)
				.setUnlocalizedName(strings[13]);
		GrassBlock = (GrassBlock) (new GrassBlock(2)).setHardness(0.6F).setStepSound(GRAVEL_SOUND)
				.setUnlocalizedName(strings[15]);
		DirtBlock = (new PlainBlock(3, 2)).setHardness(0.5F).setStepSound(WOOD_SOUND)
				.setUnlocalizedName(decode(keyChars("")));
		CobblestoneBlock = (new Block(4, 16, Material.ROCK)).setHardness(2.0F).setResistance(10.0F)
				.setStepSound(GLASS_SOUND).setUnlocalizedName(decode(keyChars(""))).setSoundGroup(CreativeTab.BUILDING);
		WoodBlock = (new ColoredPlantBlock(5)).setHardness(2.0F).setResistance(5.0F).setStepSound(STONE_SOUND)
				.setUnlocalizedName(strings[12]).setFullSize();
		SaplingBlock = (new SproutBlock(6, 15)).setHardness(0.0F).setStepSound(GRAVEL_SOUND)
				.setUnlocalizedName(decode(keyChars(""))).setFullSize();
		// setUnbreakable leaves resistance at 0, so the following setResistance stores 18,000,000,
		// which reports as 3,600,000.
		BedrockBlock = (new Block(7, 17, Material.ROCK)).setUnbreakable().setResistance(6000000.0F)
				.setStepSound(GLASS_SOUND).setUnlocalizedName(decode(keyChars(""))).disableStats()
				.setSoundGroup(CreativeTab.BUILDING);
		// Hardness 100 raises resistance to 500 (explosion resistance 100), and the opacity of 3
		// replaces the constructor's seed.
		WaterBlock = (new FlowingLiquid(8, Material.WATER)).setHardness(100.0F).setLightOpacity(3)
				.setUnlocalizedName(decode(keyChars(""))).disableStats().setFullSize();
		StillWaterBlock = (new StillLiquid(9, Material.WATER)).setHardness(100.0F).setLightOpacity(3)
				.setUnlocalizedName(decode(keyChars(""))).disableStats().setFullSize();
		// setLightLevel(1.0) stores 15 in LIGHT_VALUE_TABLE, and opacity is set explicitly to 255.
		LavaBlock = (new FlowingLiquid(10, Material.LAVA)).setHardness(0.0F).setLightLevel(1.0F)
				.setLightOpacity(255).setUnlocalizedName(decode(keyChars(""))).disableStats().setFullSize();
		StillLavaBlock = (new StillLiquid(11, Material.LAVA)).setHardness(100.0F).setLightLevel(1.0F)
				.setLightOpacity(255).setUnlocalizedName(decode(keyChars(""))).disableStats().setFullSize();
		SandBlock = (new GenerationState(12, 18)).setHardness(0.5F).setStepSound(SNOW_SOUND)
				.setUnlocalizedName(strings[10]);
		GravelBlock = (new RandomDropItem(13, 19)).setHardness(0.6F).setStepSound(WOOD_SOUND)
				.setUnlocalizedName(strings[14]);
		GoldOreBlock = (new SaplingBlock(14, 32)).setHardness(3.0F).setResistance(5.0F).setStepSound(GLASS_SOUND)
				.setUnlocalizedName(decode(keyChars("")));
		IronOreBlock = (new SaplingBlock(15, 33)).setHardness(3.0F).setResistance(5.0F).setStepSound(GLASS_SOUND)
				.setUnlocalizedName(decode(keyChars("")));
		CoalOreBlock = (new SaplingBlock(16, 34)).setHardness(3.0F).setResistance(5.0F).setStepSound(GLASS_SOUND)
				.setUnlocalizedName(decode(keyChars("")));
		LogBlock = (new TrunkBlock(17)).setHardness(2.0F).setStepSound(STONE_SOUND)
				.setUnlocalizedName(decode(keyChars(""))).setFullSize();
		LeavesBlock = (LeavesBlock) (new LeavesBlock(18, 52)).setHardness(0.2F).setLightOpacity(1)
				.setStepSound(GRAVEL_SOUND).setUnlocalizedName(decode(keyChars(""))).setFullSize();
		SpongeBlock = (new AbsorbentBlock(19)).setHardness(0.6F).setStepSound(GRAVEL_SOUND)
				.setUnlocalizedName(decode(keyChars("")));
		GlassBlock = (new PassableBlock(20, 49, Material.GLASS, false)).setHardness(0.3F).setStepSound(LADDER_SOUND)
				.setUnlocalizedName(decode(keyChars("")));
		LapisOreBlock = (new SaplingBlock(21, 160)).setHardness(3.0F).setResistance(5.0F).setStepSound(GLASS_SOUND)
				.setUnlocalizedName(decode(keyChars("")));
		LapisBlock = (new Block(22, 144, Material.ROCK)).setHardness(3.0F).setResistance(5.0F)
				.setStepSound(GLASS_SOUND).setUnlocalizedName(decode(keyChars(""))).setSoundGroup(CreativeTab.BUILDING);
		DispenserBlock = (new DispenserBlock(23)).setHardness(3.5F).setStepSound(GLASS_SOUND)
				.setUnlocalizedName(decode(keyChars(""))).setFullSize();
		SandstoneBlock = (new LayeredStoneBlock(24)).setStepSound(GLASS_SOUND).setHardness(0.8F)
				.setUnlocalizedName(decode(keyChars(""))).setFullSize();
		NoteBlock = (new MusicBlock(25)).setHardness(0.8F).setUnlocalizedName(decode(keyChars(""))).setFullSize();
		BedBlock = (new RedstoneDiodeBlock(26)).setHardness(0.2F).setUnlocalizedName(decode(keyChars(""))).disableStats()
				.setFullSize();
		PoweredRailBlock = (new BlockUtil(27, 179, true)).setHardness(0.7F).setStepSound(METAL_SOUND)
				.setUnlocalizedName(decode(keyChars(""))).setFullSize();
		DetectorRailBlock = (new WoodenPressurePlate(28, 195)).setHardness(0.7F).setStepSound(METAL_SOUND)
				.setUnlocalizedName(decode(keyChars(""))).setFullSize();
		StickyPistonBlock = (new ClimbingPlantBlock(29, 106, true)).setUnlocalizedName(decode(keyChars("")))
				.setFullSize();
		WebBlock = (new ItemDroppingBlock(30, 11)).setLightOpacity(1).setHardness(4.0F)
				.setUnlocalizedName(decode(keyChars("")));
		TallGrassBlock = (PlateBlock) (new PlateBlock(31, 39)).setHardness(0.0F).setStepSound(GRAVEL_SOUND)
				.setUnlocalizedName(decode(keyChars("")));
		DeadBushBlock = (ShearablePlant) (new ShearablePlant(32, 55)).setHardness(0.0F)
				.setStepSound(GRAVEL_SOUND).setUnlocalizedName(decode(keyChars("")));
		PistonBlock = (new ClimbingPlantBlock(33, 107, false)).setUnlocalizedName(decode(keyChars(""))).setFullSize();
		// No setUnlocalizedName call, so this block's unlocalized name stays null.
		PistonHeadBlock = (PistonArmBlock) (new PistonArmBlock(34, 107)).setFullSize();
		WoolBlock = (new WoolBlock()).setHardness(0.8F).setStepSound(SAND_SOUND).setUnlocalizedName(strings[8])
				.setFullSize();
		// Registered with no setters, so hardness and resistance keep their default of 0, along
		// with every other constructor default.
		PistonMovingBlock = new PistonMovingBlock(36);
		DandelionBlock = (BushBlock) (new BushBlock(37, 13)).setHardness(0.0F).setStepSound(GRAVEL_SOUND)
				.setUnlocalizedName(decode(keyChars("")));
		RoseBlock = (BushBlock) (new BushBlock(38, 12)).setHardness(0.0F).setStepSound(GRAVEL_SOUND)
				.setUnlocalizedName(decode(keyChars("")));
		BrownMushroomBlock = (BushBlock) (new BlockMushroom(39, 29)).setHardness(0.0F).setStepSound(GRAVEL_SOUND)
				.setLightLevel(0.125F).setUnlocalizedName(decode(keyChars("")));
		RedMushroomBlock = (BushBlock) (new BlockMushroom(40, 28)).setHardness(0.0F).setStepSound(GRAVEL_SOUND)
				.setUnlocalizedName(decode(keyChars("")));
		GoldBlock = (new FixedLightBlock(41, 23)).setHardness(3.0F).setResistance(10.0F).setStepSound(METAL_SOUND)
				.setUnlocalizedName(decode(keyChars("")));
		IronBlock = (new FixedLightBlock(42, 22)).setHardness(5.0F).setResistance(10.0F).setStepSound(METAL_SOUND)
				.setUnlocalizedName(decode(keyChars("")));
		DoubleSlabBlock = (HalfBlock) (new StoneHalfBlock(43, true)).setHardness(2.0F).setResistance(10.0F)
				.setStepSound(GLASS_SOUND).setUnlocalizedName(decode(keyChars("")));
		SlabBlock = (HalfBlock) (new StoneHalfBlock(44, false)).setHardness(2.0F).setResistance(10.0F)
				.setStepSound(GLASS_SOUND).setUnlocalizedName(decode(keyChars("")));
		BrickBlock = (new Block(45, 7, Material.ROCK)).setHardness(2.0F).setResistance(10.0F)
				.setStepSound(GLASS_SOUND).setUnlocalizedName(decode(keyChars(""))).setSoundGroup(CreativeTab.BUILDING);
		TntBlock = (new ExplosiveBlock(46, 8)).setHardness(0.0F).setStepSound(GRAVEL_SOUND)
				.setUnlocalizedName(decode(keyChars("")));
		BookshelfBlock = (new PlantBlock(47, 35)).setHardness(1.5F).setStepSound(STONE_SOUND)
				.setUnlocalizedName(decode(keyChars("")));
		MossyCobblestoneBlock = (new Block(48, 36, Material.ROCK)).setHardness(2.0F).setResistance(10.0F)
				.setStepSound(GLASS_SOUND).setUnlocalizedName(decode(keyChars(""))).setSoundGroup(CreativeTab.BUILDING);
		ObsidianBlock = (new VolcanicBlock(49, 37)).setHardness(50.0F).setResistance(2000.0F)
				.setStepSound(GLASS_SOUND).setUnlocalizedName(decode(keyChars("")));
		// A light level of 0.9375 stores 15 × 0.9375 = 14.06, truncated to 14.
		TorchBlock = (new RedstoneWire3(50, 80)).setHardness(0.0F).setLightLevel(0.9375F).setStepSound(STONE_SOUND)
				.setUnlocalizedName(decode(keyChars(""))).setFullSize();
		FireBlock = (FireBlock) (new FireBlock(51, 31)).setHardness(0.0F).setLightLevel(1.0F)
				.setStepSound(STONE_SOUND).setUnlocalizedName(decode(keyChars(""))).disableStats();
		MobSpawnerBlock = (new PlantBlock2(52, 65)).setHardness(5.0F).setStepSound(METAL_SOUND)
				.setUnlocalizedName(decode(keyChars(""))).disableStats();
		WoodStairsBlock = (new StairsBlock(53, WoodBlock, 0)).setUnlocalizedName(decode(keyChars(""))).setFullSize();
		ChestBlock = (new ChestBlock(54)).setHardness(2.5F).setStepSound(STONE_SOUND)
				.setUnlocalizedName(decode(keyChars(""))).setFullSize();
		RedstoneWireBlock = (new RedstoneWire(55, 164)).setHardness(0.0F).setStepSound(GRASS_SOUND)
				.setUnlocalizedName(decode(keyChars(""))).disableStats().setFullSize();
		DiamondOreBlock = (new SaplingBlock(56, 50)).setHardness(3.0F).setResistance(5.0F).setStepSound(GLASS_SOUND)
				.setUnlocalizedName(decode(keyChars("")));
		DiamondBlock = (new FixedLightBlock(57, 24)).setHardness(5.0F).setResistance(10.0F).setStepSound(METAL_SOUND)
				.setUnlocalizedName(decode(keyChars("")));
		CraftingTableBlock = (new WorkbenchBlock(58)).setHardness(2.5F).setStepSound(STONE_SOUND)
				.setUnlocalizedName(decode(keyChars("")));
		WheatBlock = (new CropBlock(59, 88)).setUnlocalizedName(decode(keyChars("")));
		FarmlandBlock = (new TilledSoilBlock(60)).setHardness(0.6F).setStepSound(WOOD_SOUND)
				.setUnlocalizedName(decode(keyChars(""))).setFullSize();
		FurnaceBlock = (new TorchBlock(61, false)).setHardness(3.5F).setStepSound(GLASS_SOUND)
				.setUnlocalizedName(decode(keyChars(""))).setFullSize().setSoundGroup(CreativeTab.DECORATION);
		LitFurnaceBlock = (new TorchBlock(62, true)).setHardness(3.5F).setStepSound(GLASS_SOUND)
				.setLightLevel(0.875F).setUnlocalizedName(decode(keyChars(""))).setFullSize();
		SignBlock = (new WallMountedTileBlock(63, TileEntitySign.class, true)).setHardness(1.0F).setStepSound(STONE_SOUND)
				.setUnlocalizedName(decode(keyChars(""))).disableStats().setFullSize();
		WoodenDoorBlock = (new DoorBlock(64, Material.WOOD)).setHardness(3.0F).setStepSound(STONE_SOUND)
				.setUnlocalizedName(decode(keyChars(""))).disableStats().setFullSize();
		LadderBlock = (new LadderBlock(65, 83)).setHardness(0.4F).setStepSound(SLIME_SOUND)
				.setUnlocalizedName(strings[7]).setFullSize();
		RailBlock = (new BlockUtil(66, 128, false)).setHardness(0.7F).setStepSound(METAL_SOUND)
				.setUnlocalizedName(decode(keyChars(""))).setFullSize();
		CobblestoneStairsBlock = (new StairsBlock(67, CobblestoneBlock, 0)).setUnlocalizedName(decode(keyChars("")))
				.setFullSize();
		WallSignBlock = (new WallMountedTileBlock(68, TileEntitySign.class, false)).setHardness(1.0F)
				.setStepSound(STONE_SOUND).setUnlocalizedName(decode(keyChars(""))).disableStats().setFullSize();
		LeverBlock = (new WallMountedBlock(69, 96)).setHardness(0.5F).setStepSound(STONE_SOUND)
				.setUnlocalizedName(decode(keyChars(""))).setFullSize();
		// Reads StoneBlock.lightValue as a constructor argument, so StoneBlock must already be
		// registered.
		StonePressurePlateBlock = (new ButtonBlock(70, StoneBlock.lightValue, TriggerType.LIVING,
				Material.ROCK)).setHardness(0.5F).setStepSound(GLASS_SOUND).setUnlocalizedName(decode(keyChars("")))
						.setFullSize();
		IronDoorBlock = (new DoorBlock(71, Material.IRON)).setHardness(5.0F).setStepSound(METAL_SOUND)
				.setUnlocalizedName(decode(keyChars(""))).disableStats().setFullSize();
		WoodenPressurePlateBlock = (new ButtonBlock(72, WoodBlock.lightValue, TriggerType.ANY,
				Material.WOOD)).setHardness(0.5F).setStepSound(STONE_SOUND).setUnlocalizedName(decode(keyChars("")))
						.setFullSize();
		RedstoneOreBlock = (new MagmaParticleBlock(73, 51, false)).setHardness(3.0F).setResistance(5.0F)
				.setStepSound(GLASS_SOUND).setUnlocalizedName(decode(keyChars(""))).setFullSize()
				.setSoundGroup(CreativeTab.BUILDING);
		LitRedstoneOreBlock = (new MagmaParticleBlock(74, 51, true)).setLightLevel(0.625F).setHardness(3.0F)
				.setResistance(5.0F).setStepSound(GLASS_SOUND).setUnlocalizedName(decode(keyChars(""))).setFullSize();
		RedstoneTorchOffBlock = (new RedstoneTorchBlock2(75, 115, false)).setHardness(0.0F).setStepSound(STONE_SOUND)
				.setUnlocalizedName(decode(keyChars(""))).setFullSize();
		RedstoneTorchOnBlock = (new RedstoneTorchBlock2(76, 99, true)).setHardness(0.0F).setLightLevel(0.5F)
				.setStepSound(STONE_SOUND).setUnlocalizedName(decode(keyChars(""))).setFullSize()
				.setSoundGroup(CreativeTab.REDSTONE);
		StoneButtonBlock = (new RedstoneTorch2(77, StoneBlock.lightValue, false)).setHardness(0.5F)
				.setStepSound(GLASS_SOUND).setUnlocalizedName(decode(keyChars(""))).setFullSize();
		// setLightOpacity(0) comes last in the chain, so it replaces whatever the constructor
		// seeded.
		SnowBlock = (new SnowCoverBlock(78, 66)).setHardness(0.1F).setStepSound(CLOTH_SOUND)
				.setUnlocalizedName(strings[9]).setFullSize().setLightOpacity(0);
		IceBlock = (new FrozenBlock(79, 67)).setHardness(0.5F).setLightOpacity(3).setStepSound(LADDER_SOUND)
				.setUnlocalizedName(decode(keyChars("")));
		SnowLayerBlock = (new LightSensitiveBlock(80, 66)).setHardness(0.2F).setStepSound(CLOTH_SOUND)
				.setUnlocalizedName(strings[9]);
		CactusBlock = (new GrowingCropBlock(81, 70)).setHardness(0.4F).setStepSound(SAND_SOUND)
				.setUnlocalizedName(decode(keyChars("")));
		ClayBlock = (new FlatBlock(82, 72)).setHardness(0.6F).setStepSound(WOOD_SOUND)
				.setUnlocalizedName(decode(keyChars("")));
		ReedBlock = (new SugarCaneBlock(83, 73)).setHardness(0.0F).setStepSound(GRAVEL_SOUND)
				.setUnlocalizedName(decode(keyChars(""))).disableStats();
		JukeboxBlock = (new BlockJukebox(84, 74)).setHardness(2.0F).setResistance(10.0F)
				.setStepSound(GLASS_SOUND).setUnlocalizedName(decode(keyChars(""))).setFullSize();
		FenceBlock = (new ConnectedFenceBlock(85, 4)).setHardness(2.0F).setResistance(5.0F).setStepSound(STONE_SOUND)
				.setUnlocalizedName(decode(keyChars("")));
		PumpkinBlock = (new PumpkinBlock(86, 102, false)).setHardness(1.0F).setStepSound(STONE_SOUND)
				.setUnlocalizedName(decode(keyChars(""))).setFullSize();
		NetherrackBlock = (new BlockTile(87, 103)).setHardness(0.4F).setStepSound(GLASS_SOUND)
				.setUnlocalizedName(decode(keyChars("")));
		SoulSandBlock = (new ThinLayerBlock(88, 104)).setHardness(0.5F).setStepSound(SNOW_SOUND)
				.setUnlocalizedName(decode(keyChars("")));
		GlowstoneBlock = (new GlowingBlock(89, 105, Material.GLASS)).setHardness(0.3F).setStepSound(LADDER_SOUND)
				.setLightLevel(1.0F).setUnlocalizedName(decode(keyChars("")));
		// Setting hardness to -1 directly has the same effect as setUnbreakable, and resistance is
		// not raised.
		PortalBlock = (WallStripBlock) (new WallStripBlock(90, 14)).setHardness(-1.0F).setStepSound(LADDER_SOUND)
				.setLightLevel(0.75F).setUnlocalizedName(decode(keyChars("")));
		JackOLanternBlock = (new PumpkinBlock(91, 102, true)).setHardness(1.0F).setStepSound(STONE_SOUND)
				.setLightLevel(1.0F).setUnlocalizedName(decode(keyChars(""))).setFullSize();
		CakeBlock = (new FoodBlock(92, 121)).setHardness(0.5F).setStepSound(SAND_SOUND)
				.setUnlocalizedName(decode(keyChars(""))).disableStats().setFullSize();
		RepeaterOffBlock = (new RedstoneTorch(93, false)).setHardness(0.0F).setStepSound(STONE_SOUND)
				.setUnlocalizedName(decode(keyChars(""))).disableStats().setFullSize();
		RepeaterOnBlock = (new RedstoneTorch(94, true)).setHardness(0.0F).setLightLevel(0.625F)
				.setStepSound(STONE_SOUND).setUnlocalizedName(decode(keyChars(""))).disableStats().setFullSize();
		// The only registration here that turns on random ticking.
		LockedChestBlock = (new WireBlock(95)).setHardness(0.0F).setLightLevel(1.0F).setStepSound(STONE_SOUND)
				.setUnlocalizedName(decode(keyChars(""))).setTickRandomly(true).setFullSize();
		TrapDoorBlock = (new TrapDoorBlock(96, Material.WOOD)).setHardness(3.0F).setStepSound(STONE_SOUND)
				.setUnlocalizedName(decode(keyChars(""))).disableStats().setFullSize();
		MonsterEggBlock = (new InfestedBlock(97)).setHardness(0.75F).setUnlocalizedName(decode(keyChars("")));
		StoneBrickBlock = (new CarvedStoneBlock(98)).setHardness(1.5F).setResistance(10.0F).setStepSound(GLASS_SOUND)
				.setUnlocalizedName(decode(keyChars("")));
		MushroomCapBlock = (new PlantBlock3(99, Material.WOOD, 142, 0)).setHardness(0.2F)
				.setStepSound(STONE_SOUND).setUnlocalizedName(decode(keyChars(""))).setFullSize();
		SecondMushroomCapBlock = (new PlantBlock3(100, Material.WOOD, 142, 1)).setHardness(0.2F)
				.setStepSound(STONE_SOUND).setUnlocalizedName(decode(keyChars(""))).setFullSize();
		IronBarsBlock = (new BlockPane(101, 85, 85, Material.IRON, true)).setHardness(5.0F).setResistance(10.0F)
				.setStepSound(METAL_SOUND).setUnlocalizedName(decode(keyChars("")));
		GlassPaneBlock = (new BlockPane(102, 49, 148, Material.GLASS, false)).setHardness(0.3F)
				.setStepSound(LADDER_SOUND).setUnlocalizedName(decode(keyChars("")));
		MelonBlock = (new MelonFruitBlock(103)).setHardness(1.0F).setStepSound(STONE_SOUND)
				.setUnlocalizedName(decode(keyChars("")));
		PumpkinStemBlock = (new StemBlock(104, PumpkinBlock)).setHardness(0.0F).setStepSound(STONE_SOUND)
				.setUnlocalizedName(decode(keyChars(""))).setFullSize();
		MelonStemBlock = (new StemBlock(105, MelonBlock)).setHardness(0.0F).setStepSound(STONE_SOUND)
				.setUnlocalizedName(decode(keyChars(""))).setFullSize();
		VineBlock = (new VineBlock(106)).setHardness(0.2F).setStepSound(GRAVEL_SOUND)
				.setUnlocalizedName(decode(keyChars(""))).setFullSize();
		FenceGateBlock = (new GateBlock(107, 4)).setHardness(2.0F).setResistance(5.0F).setStepSound(STONE_SOUND)
				.setUnlocalizedName(decode(keyChars(""))).setFullSize();
		BrickStairsBlock = (new StairsBlock(108, BrickBlock, 0)).setUnlocalizedName(decode(keyChars("")))
				.setFullSize();
		StoneBrickStairsBlock = (new StairsBlock(109, StoneBrickBlock, 0)).setUnlocalizedName(decode(keyChars("")))
				.setFullSize();
		MyceliumBlock = (FungalSoilBlock) (new FungalSoilBlock(110)).setHardness(0.6F).setStepSound(GRAVEL_SOUND)
				.setUnlocalizedName(decode(keyChars("")));
		LilyPadBlock = (new PressurePlateBlock2(111, 76)).setHardness(0.0F).setStepSound(GRAVEL_SOUND)
				.setUnlocalizedName(decode(keyChars("")));
		NetherBrickBlock = (new Block(112, 224, Material.ROCK)).setHardness(2.0F).setResistance(10.0F)
				.setStepSound(GLASS_SOUND).setUnlocalizedName(decode(keyChars(""))).setSoundGroup(CreativeTab.BUILDING);
		NetherFenceBlock = (new ConnectedFenceBlock(113, 224, Material.ROCK)).setHardness(2.0F).setResistance(10.0F)
				.setStepSound(GLASS_SOUND).setUnlocalizedName(decode(keyChars("")));
		NetherBrickStairsBlock = (new StairsBlock(114, NetherBrickBlock, 0)).setUnlocalizedName(decode(keyChars("")))
				.setFullSize();
		NetherWartBlock = (new CropBlock2(115)).setUnlocalizedName(decode(keyChars(""))).setFullSize();
		EnchantingTableBlock = (new EnchantmentBlock(116)).setHardness(5.0F).setResistance(2000.0F)
				.setUnlocalizedName(decode(keyChars("")));
		BrewingStandBlock = (new BrewingStandBlock(117)).setHardness(0.5F).setLightLevel(0.125F)
				.setUnlocalizedName(decode(keyChars(""))).setFullSize();
		CauldronBlock = (new CauldronBlock(118)).setHardness(2.0F).setUnlocalizedName(decode(keyChars("")))
				.setFullSize();
		// Neither a name nor a sound is set; resistance ends at 18,000,000.
		EndPortalBlock = (new EmitterBlock(119, Material.PORTAL)).setHardness(-1.0F).setResistance(6000000.0F);
		// Hardness -1 comes before setResistance, so resistance is 18,000,000 regardless of the
		// earlier calls in the chain.
		EndPortalFrameBlock = (new PortalFrameBlock(120)).setStepSound(LADDER_SOUND).setLightLevel(0.125F)
				.setHardness(-1.0F).setUnlocalizedName(decode(keyChars(""))).setFullSize().setResistance(6000000.0F)
				.setSoundGroup(CreativeTab.DECORATION);
		EndStoneBlock = (new Block(121, 175, Material.ROCK)).setHardness(3.0F).setResistance(15.0F)
				.setStepSound(GLASS_SOUND).setUnlocalizedName(decode(keyChars(""))).setSoundGroup(CreativeTab.BUILDING);
		DragonEggBlock = (new BlockSeed(122, 167)).setHardness(3.0F).setResistance(15.0F).setStepSound(GLASS_SOUND)
				.setLightLevel(0.125F).setUnlocalizedName(decode(keyChars("")));
		RedstoneLampBlock = (new RedstoneTorchBlock(123, false)).setHardness(0.3F).setStepSound(LADDER_SOUND)
				.setUnlocalizedName(decode(keyChars(""))).setSoundGroup(CreativeTab.REDSTONE);
		LitRedstoneLampBlock = (new RedstoneTorchBlock(124, true)).setHardness(0.3F).setStepSound(LADDER_SOUND)
				.setUnlocalizedName(decode(keyChars("")));
		DoubleWoodSlabBlock = (HalfBlock) (new WoodHalfBlock(125, true)).setHardness(2.0F).setResistance(5.0F)
				.setStepSound(STONE_SOUND).setUnlocalizedName(decode(keyChars("")));
		WoodSlabBlock = (HalfBlock) (new WoodHalfBlock(126, false)).setHardness(2.0F).setResistance(5.0F)
				.setStepSound(STONE_SOUND).setUnlocalizedName(decode(keyChars("")));
		CocoaBlock = (new CocoaBlock(127)).setHardness(0.2F).setResistance(5.0F).setStepSound(STONE_SOUND)
				.setUnlocalizedName(decode(keyChars(""))).setFullSize();
		SandstoneStairsBlock = (new StairsBlock(128, SandstoneBlock, 0)).setUnlocalizedName(decode(keyChars("")))
				.setFullSize();
		EmeraldOreBlock = (new SaplingBlock(129, 171)).setHardness(3.0F).setResistance(5.0F).setStepSound(GLASS_SOUND)
				.setUnlocalizedName(decode(keyChars("")));
		EnderChestBlock = (new BlockAmbientParticles(130)).setHardness(22.5F).setResistance(1000.0F)
				.setStepSound(GLASS_SOUND).setUnlocalizedName(decode(keyChars(""))).setFullSize().setLightLevel(0.5F);
		TripwireHookBlock = (TripwireSourceBlock) (new TripwireSourceBlock(131)).setUnlocalizedName(decode(keyChars("")))
				.setFullSize();
		TripwireBlock = (new TripwireHook(132)).setUnlocalizedName(decode(keyChars(""))).setFullSize();
		EmeraldBlock = (new FixedLightBlock(133, 25)).setHardness(5.0F).setResistance(10.0F).setStepSound(METAL_SOUND)
				.setUnlocalizedName(decode(keyChars("")));
		SpruceStairsBlock = (new StairsBlock(134, WoodBlock, 1)).setUnlocalizedName(decode(keyChars("")))
				.setFullSize();
		BirchStairsBlock = (new StairsBlock(135, WoodBlock, 2)).setUnlocalizedName(decode(keyChars("")))
				.setFullSize();
		JungleStairsBlock = (new StairsBlock(136, WoodBlock, 3)).setUnlocalizedName(decode(keyChars("")))
				.setFullSize();
		CommandBlock = (new PoweredBlock(137)).setUnlocalizedName(decode(keyChars("")));
		BeaconBlock = (new ContainerBlock(138)).setUnlocalizedName(decode(keyChars(""))).setLightLevel(1.0F);
		CobblestoneWallBlock = (new WallBlock(139, CobblestoneBlock)).setUnlocalizedName(decode(keyChars("")));
		FlowerPotBlock = (new FlowerPot(140)).setHardness(0.0F).setStepSound(GRASS_SOUND)
				.setUnlocalizedName(decode(keyChars("")));
		CarrotBlock = (new CarrotCropBlock(141)).setUnlocalizedName(decode(keyChars("")));
		PotatoBlock = (new BlockWheat(142)).setUnlocalizedName(decode(keyChars("")));
		WoodenButtonBlock = (new RedstoneTorch2(143, WoodBlock.lightValue, true)).setHardness(0.5F)
				.setStepSound(STONE_SOUND).setUnlocalizedName(decode(keyChars(""))).setFullSize();
		SkullBlock = (new SignBlock(144)).setHardness(1.0F).setStepSound(GLASS_SOUND)
				.setUnlocalizedName(decode(keyChars(""))).setFullSize();
		AnvilBlock = (new SmithingBlock(145)).setHardness(5.0F).setStepSound(ANVIL_SOUND).setResistance(2000.0F)
				.setUnlocalizedName(strings[11]).setFullSize();
		
		// Block items use the block's id as their slot, and their constructor takes id - 256. For
		// example, LogBlock at 17 passes -239.
		Item.itemsList[WoolBlock.id] = new ItemBlockMeta(WoolBlock.id - 256).setItemName(strings[8]);
		Item.itemsList[LogBlock.id] = new NamedVariantItem(LogBlock.id - 256, LogBlock, TrunkBlock.NAMES)
				.setItemName(decode(keyChars("")));
		Item.itemsList[WoodBlock.id] = new NamedVariantItem(WoodBlock.id - 256, WoodBlock, ColoredPlantBlock.names)
				.setItemName(strings[12]);
		Item.itemsList[MonsterEggBlock.id] = new NamedVariantItem(MonsterEggBlock.id - 256, MonsterEggBlock,
				InfestedBlock.NAMES).setItemName(decode(keyChars("")));
		Item.itemsList[StoneBrickBlock.id] = new NamedVariantItem(StoneBrickBlock.id - 256, StoneBrickBlock,
				CarvedStoneBlock.NAMES).setItemName(decode(keyChars("")));
		Item.itemsList[SandstoneBlock.id] = new NamedVariantItem(SandstoneBlock.id - 256, SandstoneBlock,
				LayeredStoneBlock.NAMES).setItemName(decode(keyChars("")));
		Item.itemsList[SlabBlock.id] = new HalfBlockItem(SlabBlock.id - 256, SlabBlock, DoubleSlabBlock, false)
				.setItemName(decode(keyChars("")));
		Item.itemsList[DoubleSlabBlock.id] = new HalfBlockItem(DoubleSlabBlock.id - 256, SlabBlock, DoubleSlabBlock, true)
				.setItemName(decode(keyChars("")));
		Item.itemsList[WoodSlabBlock.id] = new HalfBlockItem(WoodSlabBlock.id - 256, WoodSlabBlock, DoubleWoodSlabBlock,
				false).setItemName(decode(keyChars("")));
		Item.itemsList[DoubleWoodSlabBlock.id] = new HalfBlockItem(DoubleWoodSlabBlock.id - 256, WoodSlabBlock,
				DoubleWoodSlabBlock, true).setItemName(decode(keyChars("")));
		Item.itemsList[SaplingBlock.id] = new NamedVariantItem(SaplingBlock.id - 256, SaplingBlock, SproutBlock.NAMES)
				.setItemName(decode(keyChars("")));
		Item.itemsList[LeavesBlock.id] = new FlagSetting(LeavesBlock.id - 256).setItemName(decode(keyChars("")));
		Item.itemsList[VineBlock.id] = new ColorizedItem(VineBlock.id - 256, false);
		// The tall-grass item is built in steps because its three variant names are set on it
		// before it is stored.
		ColorizedItem tallGrassItem = new ColorizedItem(TallGrassBlock.id - 256, true);
		String[] tallGrassNames = new String[3];
		tallGrassNames[0] = decode(keyChars(""));
		tallGrassNames[1] = strings[15];
		tallGrassNames[2] = decode(keyChars(""));
		Item.itemsList[TallGrassBlock.id] = tallGrassItem.setVariantNames(tallGrassNames);
		Item.itemsList[LilyPadBlock.id] = new PowerBlock(LilyPadBlock.id - 256);
		Item.itemsList[PistonBlock.id] = new StackLimitOverride(PistonBlock.id - 256);
		Item.itemsList[StickyPistonBlock.id] = new StackLimitOverride(StickyPistonBlock.id - 256);
		Item.itemsList[CobblestoneWallBlock.id] = new NamedVariantItem(CobblestoneWallBlock.id - 256,
				CobblestoneWallBlock, WallBlock.NAMES).setItemName(decode(keyChars("")));
		Item.itemsList[AnvilBlock.id] = new SmithingItem(AnvilBlock).setItemName(strings[11]);
		
		// Only ids 0 to 255 are scanned, so a block registered at 256 or above would get neither a
		// default item nor a CAN_REFLECT entry.
		for (int blockId = 0; blockId < 256; blockId++) {
			if (BLOCKS_BY_ID[blockId] != null) {
				// Items assigned explicitly above are kept. Only empty slots get a BlockItem, and
				// initializeBlock runs only for those blocks.
				if (Item.itemsList[blockId] == null) {
					Item.itemsList[blockId] = new BlockItem(blockId - 256);
					BLOCKS_BY_ID[blockId].initializeBlock();
				}
				// Any one condition sets the flag: render type 10, a HalfBlock, the farmland id, a
				// light-blocking material, or an opacity of 0.
				boolean reflects = false;
				if (blockId > 0 && BLOCKS_BY_ID[blockId].getRenderType() == 10) {
					reflects = true;
				}
				if (blockId > 0 && BLOCKS_BY_ID[blockId] instanceof HalfBlock) {
					reflects = true;
				}
				if (blockId == FarmlandBlock.id) {
					reflects = true;
				}
				if (CAN_BLOCK_LIGHT[blockId]) {
					reflects = true;
				}
				if (LIGHT_OPACITY[blockId] == 0) {
					reflects = true;
				}
				CAN_REFLECT[blockId] = reflects;
			}
		}
		// Set after the loop because slot 0 holds no block and the loop therefore skipped it.
		CAN_BLOCK_LIGHT[0] = true;
		// Called only after every block and item slot above has been filled.
		StatList.init();
	}
}
