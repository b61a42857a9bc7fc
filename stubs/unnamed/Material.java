// Stand-in for the block material, which no file of the tree holds: the members the tree calls, with each material's kind (liquid, passable, replaceable, needing a tool).
package unnamed;

/**
 * Every material here reports mobility flag 0, because nothing calls setMobilityFlag, whereas in
 * the game plants get 1 and pistons 2.
 */
public class Material {
	public static final Material AIR = new Material(MapColor.COLOR_0).passable().setReplaceable();
	public static final Material GRASS = new Material(MapColor.COLOR_1);
	public static final Material GROUND = new Material(MapColor.COLOR_10);
	public static final Material WOOD = new Material(MapColor.COLOR_13);
	public static final Material ROCK = new Material(MapColor.COLOR_11).toolRequired();
	public static final Material IRON = new Material(MapColor.COLOR_6).toolRequired();
	public static final Material WATER = new Material(MapColor.COLOR_12).liquid();
	public static final Material LAVA = new Material(MapColor.COLOR_4).liquid();
	public static final Material LEAVES = new Material(MapColor.COLOR_7).setTranslucent();
	public static final Material PLANTS = new Material(MapColor.COLOR_7).passable();
	public static final Material VINE = new Material(MapColor.COLOR_7).passable().setReplaceable();
	public static final Material CLOTH = new Material(MapColor.COLOR_3);
	public static final Material SAND = new Material(MapColor.COLOR_2);
	public static final Material CIRCUITS = new Material(MapColor.COLOR_0).passable();
	public static final Material GLASS = new Material(MapColor.COLOR_0).setTranslucent();
	public static final Material ICE = new Material(MapColor.COLOR_5).setTranslucent();
	public static final Material SNOW = new Material(MapColor.COLOR_8).toolRequired();
	public static final Material CLAY = new Material(MapColor.COLOR_9);
	public static final Material PORTAL = new SolidMaterial(MapColor.COLOR_0);
	public static final Material PISTON = new Material(MapColor.COLOR_11);
	public final MapColor mapColor;
	private boolean translucent;
	private boolean replaceable;
	private boolean ignoresBlocks;
	private boolean solidRenderType;
	private int mobilityFlag;
	public Material(MapColor mapColor) {
		this.mapColor = mapColor;
	}
	protected Material setIgnoresBlocks() {
		this.ignoresBlocks = true;
		return this;
	}
	protected Material setRenderTypeSolid() {
		this.solidRenderType = true;
		return this;
	}
	protected Material setTranslucent() {
		this.translucent = true;
		return this;
	}
	public Material setReplaceable() {
		this.replaceable = true;
		return this;
	}
	protected Material setMobilityFlag(int mobilityFlag) {
		this.mobilityFlag = mobilityFlag;
		return this;
	}
	private boolean isLiquid;
	private boolean passable;
	// water and lava: liquid, passable, replaceable
	private Material liquid() {
		this.isLiquid = true;
		this.setReplaceable();
		return this.passable();
	}
	// neither solid nor in the way (air, plants, circuits, fire, ...)
	private Material passable() {
		this.passable = true;
		return this;
	}
	private Material toolRequired() {
		this.toolNotRequired = false;
		return this;
	}
	public boolean isLiquid() {
		return this.isLiquid;
	}
	public boolean isSolid() {
		return !this.passable;
	}
	public boolean blocksMovement() {
		return !this.passable;
	}
	public boolean isTranslucent() {
		return this.translucent;
	}
	public boolean isReplaceable() {
		return this.replaceable;
	}
	public boolean isOpaque() {
		return this.translucent ? false : this.blocksMovement();
	}
	public int getMobilityFlag() {
		return this.mobilityFlag;
	}
	public static final Material FIRE = new Material(MapColor.COLOR_0).passable().setReplaceable();
	public static final Material CRAFTED_SNOW = new Material(MapColor.COLOR_8).toolRequired().passable().setReplaceable().setTranslucent().toolRequired();
	public static final Material CACTUS = new Material(MapColor.COLOR_7);
	public static final Material PUMPKIN = new Material(MapColor.COLOR_7);
	public static final Material DRAGON_EGG = new Material(MapColor.COLOR_7);
	public static final Material WEB = new Material(MapColor.COLOR_3).passable().toolRequired();
	public static final Material REDSTONE_LIGHT = new Material(MapColor.COLOR_0);
	public static final Material SPONGE = new Material(MapColor.COLOR_3);
	public static final Material TNT = new Material(MapColor.COLOR_4).setTranslucent();
	public static final Material CAKE = new Material(MapColor.COLOR_0);
	private boolean toolNotRequired = true;
	public boolean isToolNotRequired() {
			return this.toolNotRequired;
		}
}
