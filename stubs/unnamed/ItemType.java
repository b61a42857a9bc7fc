// Stand-in for the map data, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ItemType extends NamedToggle {
	public int xCenter;
	public int zCenter;
	public byte dimension;
	public byte scale;
	public byte[] colors = new byte[16384];
	private java.util.Map playerTrackers = new java.util.HashMap();
	public ItemType(String name) {
		super(name);
	}
	public void start(NBTTagCompound tag) {
	}
	public void stop(NBTTagCompound tag) {
	}
	public BlockUpdateTracker getPlayerTracker(Player player) {
		BlockUpdateTracker tracker = (BlockUpdateTracker)this.playerTrackers.get(player);
		if (tracker == null) {
			tracker = new BlockUpdateTracker(this, player);
			this.playerTrackers.put(player, tracker);
		}
		return tracker;
	}
	public void updateVisiblePlayers(Player player, ItemStack stack) {
		this.getPlayerTracker(player);
	}
	public byte[] getUpdateData(ItemStack stack, World world, Player player) {
		return this.getPlayerTracker(player).nextPacket(stack);
	}
	// the rows of a column whose colours changed go to each player's client again
	public void markColumnDirty(int x, int minZ, int maxZ) {
		this.enable();
		for (java.util.Iterator trackers = this.playerTrackers.values().iterator(); trackers.hasNext();) {
			BlockUpdateTracker tracker = (BlockUpdateTracker)trackers.next();
			if (tracker.startIndices[x] < 0 || tracker.startIndices[x] > minZ) {
				tracker.startIndices[x] = minZ;
			}
			tracker.endIndices[x] = Math.max(tracker.endIndices[x], maxZ);
		}
	}
	public void update(byte[] data) {
		// the column form that BlockUpdateTracker.nextPacket writes: type 0, column, first row, then the rows
		if (data[0] == 0) {
			int column = data[1] & 255;
			int offset = data[2] & 255;
			for (int c = 0; c < data.length - 3; ++c) {
				this.colors[(c + offset) * 128 + column] = data[c + 3];
			}
		}
	}
	public java.util.Map entries = new java.util.LinkedHashMap();
}
