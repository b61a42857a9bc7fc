// Stand-in for a village record, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TrackedSite {
	private World world;
	private final java.util.List candidates = new java.util.ArrayList();
	private BlockPos center = new BlockPos(0, 0, 0);
	private int radius;
	private int tick;
	private int lastDoorAddTick;
	private int numVillagers;
	public TrackedSite() {
	}
	public TrackedSite(World world) {
		this.world = world;
	}
	public void setWorld(World world) {
		this.world = world;
	}
	/**
	 * Only stores the tick. A real village also drops lost doors and recounts its villagers here.
	 */
	public void update(int tick) {
		this.tick = tick;
	}
	public boolean isDepleted() {
		return this.candidates.isEmpty();
	}
	public BlockPos getCenter() {
		return this.center;
	}
	public int getRadius() {
		return this.radius;
	}
	public java.util.List getCandidates() {
		return this.candidates;
	}
	public void add(Candidate candidate) {
		this.candidates.add(candidate);
		this.lastDoorAddTick = this.tick;
	}
	public Candidate findCandidate(int x, int y, int z) {
		for (int i = 0; i < this.candidates.size(); ++i) {
			Candidate candidate = (Candidate)this.candidates.get(i);
			if (candidate.x == x && candidate.z == z && Math.abs(candidate.y - y) <= 1) {
				return candidate;
			}
		}
		return null;
	}
	public int getNumDoors() {
		return this.candidates.size();
	}
	public int getTicksSinceLastDoorAdd() {
		return this.tick - this.lastDoorAddTick;
	}
	public int getNumVillagers() {
		return this.numVillagers;
	}
	public boolean isInRange(int x, int y, int z) {
		return this.center.getDistanceSquared(x, y, z) < (float)(this.radius * this.radius);
	}
	/**
	 * Reads and writes nothing, unlike a real village.
	 */
	public void read(NBTTagCompound tag) {
	}
	public void write(NBTTagCompound tag) {
	}
	public boolean isActive() {
			return !this.isDepleted();
		}
}
