/*
 * Maps long keys to objects with separate chaining in a power-of-two bucket array that starts at
 * 1024 and doubles as entries pass three quarters of capacity. Lookup, insert and removal all hash
 * with mixLong and mask with indexFor, and resizing reuses the hash stored in each entry.
 */
package unnamed;

public class LongHashMap {

	private transient Entry[] table = new Entry[1024];
	private transient int size;
	private int threshold = (int) (0.75f * (float) table.length);
	private final float loadFactor = 0.75f;

	private transient volatile int modCount;

	// Spreads entropy of incomplete longs into the int
	private static int mixLong(long key) {
		// Folds high bits into the low ones before truncation: key 1L<<32 shifts to 32, xors to
		// 0x100000020 and casts to 32, so it no longer collides with key 0.
		return (int) (key ^ (key >>> 27));
	}

	// Supplemental hash that spreads the higher bits downward; not used by this map
	private static int mixInt(int h) {
		h ^= h >>> 20 ^ h >>> 12;
		return h ^ h >>> 7 ^ h >>> 4;
	}

	private static int indexFor(int h, int length) {
		// Masking equals modulo only because the length is a power of two: hash 1030 with length
		// 1024 gives 6, and negative hashes still yield a valid index.
		return h & length - 1;
	}

	public int size() {
		return size;
	}

	/**
	 * get the value for this key
	 */
	public Object get(long key) {
		int hash = mixLong(key);
		for(Entry e = table[indexFor(hash, table.length)]; e != null; e = e.next)
			if(e.key == key) return e.value;
		return null;
	}

	/**
	 * get whether this key is used
	 */
	public boolean containsKey(long key) {
		return getEntry(key) != null;
	}

	final Entry getEntry(long key) {
		int hash = mixLong(key);
		for(Entry e = table[indexFor(hash, table.length)]; e != null; e = e.next)
			if(e.key == key) return e;
		return null;
	}

	/**
	 * Maps the key to the given value
	 */
	public void put(long key, Object value) {
		int hash = mixLong(key);
		int i = indexFor(hash, table.length);
		for(Entry e = table[i]; e != null; e = e.next)
			if(e.key == key) {
				// An existing key keeps its entry and only swaps the value, so size and modCount
				// stay unchanged.
				e.value = value;
				return;
			}

		modCount++;
		createEntry(hash, key, value, i);
	}

	private void resize(int newCapacity) {
		if(table.length == 1073741824) threshold = Integer.MAX_VALUE;
		else {
			Entry[] newTable = new Entry[newCapacity];
			transfer(newTable);
			table = newTable;
			threshold = (int) ((float) newCapacity * loadFactor);
		}
	}

	private void transfer(Entry[] newTable) {
		Entry[] oldTable = table;
		int newCapacity = newTable.length;
		for(int j = 0; j < oldTable.length; ++j) {
			Entry e = oldTable[j];
			if(e != null) {
				oldTable[j] = null;
				do {
					Entry next = e.next;
					int i = indexFor(e.hash, newCapacity);
					// Entries are pushed onto the head of each new bucket, so chain order is
					// reversed.
					e.next = newTable[i];
					newTable[i] = e;
					e = next;
				} while (e != null);
			}
		}
	}

	/**
	 * remove the key and return the old value
	 */
	public Object remove(long key) {
		Entry e = removeEntry(key);
		return e == null ? null : e.value;
	}

	final Entry removeEntry(long key) {
		int hash = mixLong(key);
		int i = indexFor(hash, table.length);
		Entry prev = table[i];
		Entry e = prev;

		while (e != null) {
			Entry next = e.next;
			if(e.key == key) {
				++modCount;
				--size;
				// prev equals e only for the bucket head, which is unlinked by replacing the table
				// slot itself.
				if(prev == e) table[i] = next;
				else prev.next = next;
				break;
			}
			prev = e;
			e = next;
		}

		return e;
	}

	private void createEntry(int hash, long key, Object value, int bucketIndex) {
		Entry e = table[bucketIndex];
		table[bucketIndex] = new Entry(hash, key, value, e);
		// The check uses size before incrementing: with threshold 768 the table doubles as the
		// 769th entry is added.
		if(size++ >= threshold) resize(2 * table.length);
	}

	static int hashOf(long key) {
		return mixLong(key);
	}

	/**
	 * Ratio of occupied (non-null) buckets to the number of stored entries
	 */
	public double usedBucketRatio() {
		int used = 0;
		for(int i = 0; i < table.length; i++)
			if(table[i] != null) used++;
		// An empty map divides zero by zero and yields NaN.
		return (double) used * 1.0 / (double) size;
	}
}
