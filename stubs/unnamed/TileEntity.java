// Stand-in for the tile entity base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TileEntity {
	public World world;
	public int xCoord;
	public int yCoord;
	public int zCoord;
	public int blockMetadata = -1;
	protected boolean tileEntityInvalid;
	public void setWorld(World world) {
		this.world = world;
	}
	public boolean isInvalid() {
		return this.tileEntityInvalid;
	}
	public void invalidate() {
		this.tileEntityInvalid = true;
	}
	public void validate() {
		this.tileEntityInvalid = false;
	}
	public void updateContainingBlockInfo() {
		this.blockMetadata = -1;
	}
	public boolean canUpdate() {
		return true;
	}
	public void updateEntity() {
	}
	public void addToCrashReport(CrashReportCategory category) {
	}
	public void readFromNBT(NBTTagCompound tag) {
		this.xCoord = tag.getInteger("x");
		this.yCoord = tag.getInteger("y");
		this.zCoord = tag.getInteger("z");
	}
	/**
	 * A class missing from namesByClass is written without an id here, where the real tile entity
	 * throws instead.
	 */
	public void writeToNBT(NBTTagCompound tag) {
		if (namesByClass.containsKey(this.getClass())) {
			tag.setString("id", (String)namesByClass.get(this.getClass()));
		}
		tag.setInteger("x", this.xCoord);
		tag.setInteger("y", this.yCoord);
		tag.setInteger("z", this.zCoord);
	}
	public void receiveClientEvent(int id, int value) {
	}
	// a change to what it holds: its chunk is saved again
	public void markDirty() {
		if (this.world != null) {
			this.world.getChunkFromBlockCoords(this.xCoord, this.zCoord).setChunkModified();
		}
	}
	public static final java.util.Map namesByClass = new java.util.HashMap();
	private static final java.util.Map classesByName = new java.util.HashMap();
	private static void register(Class tileClass, String name) {
		namesByClass.put(tileClass, name);
		classesByName.put(name, tileClass);
	}
	static {
		register(TileEntityFurnace.class, "Furnace");
		register(ChestBlockEntity.class, "Chest");
		register(DispenserBlockEntity.class, "Dispenser");
		register(TileEntitySign.class, "Sign");
		register(TileEntityMobSpawner.class, "MobSpawner");
		register(TileEntityPiston.class, "Piston");
		register(TileEntityInventory.class, "BrewingStand");
		register(WanderingMob.class, "EnchantTable");
		register(TileEntityPlant.class, "EnderChest");
		register(TileEntityCommandBlock.class, "CommandBlock");
		register(TileEntitySkull.class, "Skull");
		register(JukeboxTileEntity.class, "RecordPlayer");
		register(EmitterTileEntity.class, "EndPortal");
		register(GlintTileEntity.class, "PortalGlint");
		register(MachineTileEntity.class, "Machine");
	}
	public static TileEntity createAndLoadEntity(NBTTagCompound tag) {
		Class tileClass = (Class)classesByName.get(tag.getString("id"));
		if (tileClass == null) {
			return null;
		}
		try {
			TileEntity tileEntity = (TileEntity)tileClass.newInstance();
			tileEntity.readFromNBT(tag);
			return tileEntity;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	public Block blockType;
	public Block getBlock() {
		return this.blockType;
	}
	public int getMetadata() {
		return this.blockMetadata;
	}
}
