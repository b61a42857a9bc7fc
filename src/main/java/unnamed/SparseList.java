/*
 * Wraps an ArrayList whose slots may be null and keeps nonNullCount in step through every mutator
 * here, so compact can judge from the share of filled slots whether squeezing out the nulls is
 * worth doing.
 */
package unnamed;

import java.util.ArrayList;

public class SparseList {
	
	private ArrayList items = null;
	private int compactThreshold = 0;
	private float loadFactor = 1.0F;
	private int nonNullCount = 0;
	
	public SparseList() {
		this(10, 0.75F);
	}
	
	public SparseList(int initialCapacity) {
		this(initialCapacity, 0.75F);
	}
	
	/**
	 * compactThreshold is both the ArrayList's initial capacity and the size the list must exceed
	 * before compact acts.
	 */
	public SparseList(int compactThreshold, float loadFactor) {
		this.items = new ArrayList(compactThreshold);
		this.compactThreshold = compactThreshold;
		this.loadFactor = loadFactor;
	}
	
	public void addAt(int index, Object element) {
		if(element != null) {
			++ this.nonNullCount;
		}
		
		this.items.add(index, element);
	}
	
	public boolean add(Object element) {
		if(element != null) {
			++ this.nonNullCount;
		}
		
		return this.items.add(element);
	}
	
	/**
	 * The count changes only when the slot changes identity: null to an object adds one, an object
	 * to null subtracts one, and one object to another leaves it as is.
	 */
	public Object set(int index, Object element) {
		Object previous = this.items.set(index, element);
		if(element != previous) {
			if(previous == null) {
				++ this.nonNullCount;
			}
			
			if(element == null) {
				-- this.nonNullCount;
			}
		}
		
		return previous;
	}
	
	public Object removeAt(int index) {
		Object removed = this.items.remove(index);
		if(removed != null) {
			-- this.nonNullCount;
		}
		
		return removed;
	}
	
	public void clear() {
		this.items.clear();
		this.nonNullCount = 0;
	}
	
	// Drops null slots once the list is larger than the threshold and the share of non-null entries is at most the load factor.
	public void compact() {
		if(this.nonNullCount <= 0 && this.items.size() <= 0) {
			this.clear();
			return;
		}
		int count = this.items.size();
		// With threshold 10 and load factor 0.75, twelve slots with eight filled give 8/12 ≈ 0.67,
		// so the nulls are dropped and the eight entries stay in order.
		if(count > this.compactThreshold) {
			count = this.nonNullCount;
			if((float)count * 1.0F / (float)this.items.size() <= this.loadFactor) {
				int writeIndex = 0;
				
				int readIndex;
				for(readIndex = 0; readIndex < this.items.size(); ++readIndex) {
					Object element = this.items.get(readIndex);
					if(element != null) {
						if(readIndex != writeIndex) {
							this.items.set(writeIndex, element);
						}
						
						++writeIndex;
					}
				}
				
				// Removing from the end backwards drops the leftover tail slots, whose entries
				// were already copied forward, without shifting any kept element.
				for(readIndex = this.items.size() - 1; readIndex >= writeIndex; --readIndex) {
					this.items.remove(readIndex);
				}
				
			}
		}
	}
	
	public boolean contains(Object element) {
		return this.items.contains(element);
	}
	
	public Object get(int index) {
		return this.items.get(index);
	}
	
	public boolean isEmpty() {
		return this.items.isEmpty();
	}
	
	public int size() {
		return this.items.size();
	}
	
	public int getNonNullCount() {
		return this.nonNullCount;
	}
}
