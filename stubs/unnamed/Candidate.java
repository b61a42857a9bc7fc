// Stand-in for a village door record, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Candidate {
	public final int x;
	public final int y;
	public final int z;
	public final int insideDirectionX;
	public final int insideDirectionZ;
	public int lastSeen;
	public Candidate(int x, int y, int z, int insideDirectionX, int insideDirectionZ, int lastSeen) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.insideDirectionX = insideDirectionX;
		this.insideDirectionZ = insideDirectionZ;
		this.lastSeen = lastSeen;
	}
	public int distanceSq(int x, int y, int z) {
			int dx = x - this.x;
			int dy = y - this.y;
			int dz = z - this.z;
			return dx * dx + dy * dy + dz * dz;
		}
}
