// Stand-in for the cached portal spot, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PortalPosition extends BlockPos {
	public long lastUpdateTime;
	final PortalTeleporter teleporter;
	public PortalPosition(PortalTeleporter teleporter, int x, int y, int z, long lastUpdateTime) {
		super(x, y, z);
		this.teleporter = teleporter;
		this.lastUpdateTime = lastUpdateTime;
	}
}
