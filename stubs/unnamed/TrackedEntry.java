// Stand-in for the scheduled block update kept in the server world's TreeSet and spatial index, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TrackedEntry implements Comparable {
	private static long nextEntryId;
	public int x;
	public int y;
	public int z;
	public int blockId;
	public long scheduledTime;
	private final long entryId = nextEntryId++;
	public TrackedEntry(int x, int y, int z, int blockId) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.blockId = blockId;
	}
	public boolean equals(Object other) {
		if (!(other instanceof TrackedEntry)) {
			return false;
		}
		TrackedEntry entry = (TrackedEntry)other;
		return this.x == entry.x && this.y == entry.y && this.z == entry.z && this.blockId == entry.blockId;
	}
	public int hashCode() {
		return (this.x * 1024 * 1024 + this.z * 1024 + this.y) * 256 + this.blockId;
	}
	public int compareTo(Object other) {
		TrackedEntry entry = (TrackedEntry)other;
		return this.scheduledTime < entry.scheduledTime ? -1 : (this.scheduledTime > entry.scheduledTime ? 1 : (this.entryId < entry.entryId ? -1 : (this.entryId > entry.entryId ? 1 : 0)));
	}
}
