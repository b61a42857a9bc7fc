// Stand-in for the Set of pending entries indexed by chunk, which no file of the tree holds: only the members the tree calls.
package unnamed;

/**
 * chunkIterator scans every entry for those whose x >> 4 and z >> 4 match the chunk, and its
 * remove deletes from the whole set.
 */
public class SpatialIndexSet extends java.util.AbstractSet {
	private final java.util.Set entries = new java.util.HashSet();
	public java.util.Iterator iterator() {
		return this.entries.iterator();
	}
	public int size() {
		return this.entries.size();
	}
	public boolean add(Object entry) {
		return this.entries.add(entry);
	}
	public boolean remove(Object entry) {
		return this.entries.remove(entry);
	}
	public boolean contains(Object entry) {
		return this.entries.contains(entry);
	}
	public java.util.Iterator chunkIterator(int chunkX, int chunkZ) {
		java.util.List inChunk = new java.util.ArrayList();
		for (java.util.Iterator it = this.entries.iterator(); it.hasNext();) {
			TrackedEntry entry = (TrackedEntry)it.next();
			if (entry.x >> 4 == chunkX && entry.z >> 4 == chunkZ) {
				inChunk.add(entry);
			}
		}
		final java.util.Iterator inner = inChunk.iterator();
		return new java.util.Iterator() {
			private Object current;
			public boolean hasNext() {
				return inner.hasNext();
			}
			public Object next() {
				this.current = inner.next();
				return this.current;
			}
			public void remove() {
				SpatialIndexSet.this.entries.remove(this.current);
			}
		};
	}
}
