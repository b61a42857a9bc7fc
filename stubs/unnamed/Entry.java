// Stand-in for the long-key hash entry, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Entry {
	final long key;
	Object value;
	Entry next;
	final int hash;
	Entry(int hash, long key, Object value, Entry next) {
		this.hash = hash;
		this.key = key;
		this.value = value;
		this.next = next;
	}
	public final long getKey() {
		return this.key;
	}
	public final Object getValue() {
		return this.value;
	}
}
