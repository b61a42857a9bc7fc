// Stand-in for the block material, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Material {
	public static final Material AIR = new Material(MapColor.COLOR_0);
	public static final Material GRASS = new Material(MapColor.COLOR_1);
	public static final Material GROUND = new Material(MapColor.COLOR_10);
	public static final Material WOOD = new Material(MapColor.COLOR_13);
	public static final Material ROCK = new Material(MapColor.COLOR_11);
	public static final Material IRON = new Material(MapColor.COLOR_6);
	public static final Material WATER = new Material(MapColor.COLOR_12);
	public static final Material LAVA = new Material(MapColor.COLOR_4);
	public static final Material LEAVES = new Material(MapColor.COLOR_7);
	public static final Material PLANTS = new Material(MapColor.COLOR_7);
	public static final Material VINE = new Material(MapColor.COLOR_7);
	public static final Material CLOTH = new Material(MapColor.COLOR_3);
	public static final Material SAND = new Material(MapColor.COLOR_2);
	public static final Material CIRCUITS = new Material(MapColor.COLOR_0);
	public static final Material GLASS = new Material(MapColor.COLOR_0);
	public static final Material ICE = new Material(MapColor.COLOR_5);
	public static final Material SNOW = new Material(MapColor.COLOR_8);
	public static final Material CLAY = new Material(MapColor.COLOR_9);
	public static final Material PORTAL = new Material(MapColor.COLOR_0);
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
	public boolean isLiquid() {
		return false;
	}
	public boolean isSolid() {
		return true;
	}
	public boolean blocksMovement() {
		return true;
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
	public static final Material FIRE = new Material(MapColor.COLOR_0);
	public static final Material CRAFTED_SNOW = new Material(MapColor.COLOR_8);
	public static final Material CACTUS = new Material(MapColor.COLOR_7);
	public static final Material PUMPKIN = new Material(MapColor.COLOR_7);
	public static final Material DRAGON_EGG = new Material(MapColor.COLOR_7);
	public static final Material WEB = new Material(MapColor.COLOR_3);
	public static final Material REDSTONE_LIGHT = new Material(MapColor.COLOR_0);
	public static final Material SPONGE = new Material(MapColor.COLOR_3);
	public static final Material TNT = new Material(MapColor.COLOR_4);
	public static final Material CAKE = new Material(MapColor.COLOR_0);
	private boolean toolNotRequired = true;
	public boolean isToolNotRequired() {
			return this.toolNotRequired;
		}
}
