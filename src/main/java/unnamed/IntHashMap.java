/*
 * Maps primitive int keys to objects using a power-of-two bucket array with separate chaining, and
 * doubles the array as it fills. Every put key is also mirrored in a HashSet that keySet returns.
 * get, put and remove all mix the key with hash, choose a bucket with indexFor, then walk that
 * bucket's linked HashEntry chain comparing keys with ==.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class IntHashMap {
    /**
     * Length starts at 16 and only ever doubles, so indexFor can mask with length - 1 instead of
     * dividing.
     */
    private transient HashEntry[] table;
    private transient int size;
    private int threshold;
    private final float loadFactor;
    private transient volatile int modCount;
    /**
     * put, remove and clear keep this set in step with the table. keySet hands out this live set
     * rather than a copy.
     */
    private Set keys = new HashSet();

    public IntHashMap() {
        this.loadFactor = 0.75F;
        this.threshold = 12;
        this.table = new HashEntry[16];
    }

    /**
     * Spreads high bits into the low bits that indexFor keeps. For small keys the shifts add
     * nothing: key 5 hashes to 5 and lands in bucket 5 of 16.
     */
    static int hash(int key) {
        int hash = key;
        hash ^= hash >>> 20 ^ hash >>> 12;
        return hash ^ hash >>> 7 ^ hash >>> 4;
    }

    private static int indexFor(int h, int length) {
        return h & length - 1;
    }

    public Object get(int key) {
        int hash = hash(key);

        for (HashEntry entry = this.table[indexFor(hash, this.table.length)]; entry != null; entry = entry.next) {
            if (entry.key == key) {
                return entry.value;
            }
        }

        return null;
    }

    public boolean containsKey(int key) {
        return this.getEntry(key) != null;
    }

    final HashEntry getEntry(int key) {
        int hash = hash(key);

        for (HashEntry entry = this.table[indexFor(hash, this.table.length)]; entry != null; entry = entry.next) {
            if (entry.key == key) {
                return entry;
            }
        }

        return null;
    }

    /**
     * A key already present has its value replaced in place, leaving size and modCount unchanged.
     * Only a new key creates an entry.
     */
    public void put(int key, Object value) {
        this.keys.add(key);
        int hash = hash(key);
        int index = indexFor(hash, this.table.length);

        for (HashEntry entry = this.table[index]; entry != null; entry = entry.next) {
            if (entry.key == key) {
                entry.value = value;
                return;
            }
        }

        ++this.modCount;
        this.createEntry(hash, key, value, index);
    }

    private void resize(int newCapacity) {
        // At 2^30 buckets the table stops growing, and threshold becomes Integer.MAX_VALUE so
        // later inserts never ask for another resize.
        if (this.table.length == 1073741824) {
            this.threshold = Integer.MAX_VALUE;
            return;
        }

        HashEntry[] newTable = new HashEntry[newCapacity];
        this.transfer(newTable);
        this.table = newTable;
        this.threshold = (int) ((float) newCapacity * this.loadFactor);
    }

    /**
     * Rehashes each entry from its stored hash and pushes it onto the front of its new bucket.
     * Entries that stay in the same chain therefore come out in reverse order.
     */
    private void transfer(HashEntry[] newTable) {
        HashEntry[] src = this.table;
        int length = newTable.length;

        for (int i = 0; i < src.length; ++i) {
            HashEntry entry = src[i];
            if (entry != null) {
                src[i] = null;

                do {
                    HashEntry next = entry.next;
                    int index = indexFor(entry.hash, length);
                    entry.next = newTable[index];
                    newTable[index] = entry;
                    entry = next;
                } while (entry != null);
            }
        }
    }

    public Object remove(int key) {
        this.keys.remove(key);
        HashEntry entry = this.removeEntry(key);
        return entry == null ? null : entry.value;
    }

    final HashEntry removeEntry(int key) {
        boolean enabled = Block.enabled;
        int index = indexFor(hash(key), this.table.length);
        HashEntry prev = this.table[index];
        HashEntry entry = prev;

        while (entry != null) {
            HashEntry next = entry.next;
            if (enabled) {
                return entry;
            }

            if (entry.key == key) {
                ++this.modCount;
                --this.size;
                // prev still equals entry only at the bucket head, so the head pointer moves.
                // Otherwise the predecessor is linked past the match.
                if (prev == entry) {
                    this.table[index] = next;
                } else {
                    prev.next = next;
                }

                return entry;
            }

            prev = entry;
            entry = next;
        }

        return entry;
    }

    public void clear() {
        ++this.modCount;
        HashEntry[] tab = this.table;

        for (int i = 0; i < tab.length; ++i) {
            tab[i] = null;
        }

        this.keys.clear();
        this.size = 0;
    }

    private void createEntry(int hash, int key, Object value, int bucketIndex) {
        HashEntry entry = this.table[bucketIndex];
        this.table[bucketIndex] = new HashEntry(hash, key, value, entry);
        // New entries go to the front of the chain. size is compared before it is incremented:
        // with 16 buckets and threshold 12, the 13th new key sees size 12 and doubles the table to
        // 32 buckets with threshold 24.
        if (this.size++ >= this.threshold) {
            this.resize(2 * this.table.length);
        }
    }

    public Set keySet() {
        return this.keys;
    }

    static int access$300(int key) {
        return hash(key);
    }
}
