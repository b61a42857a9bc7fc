// Stand-in for the torch burn-out record, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class RedstoneUpdateInfo {
	public int x;
	public int y;
	public int z;
	public long updateTime;
	public RedstoneUpdateInfo(int x, int y, int z, long updateTime) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.updateTime = updateTime;
	}
}
