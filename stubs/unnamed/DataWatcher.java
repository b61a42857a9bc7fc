// Stand-in for the entity's synced data table (index to value, sent to clients), which no file of the tree holds: only the members the tree calls.
package unnamed;

public class DataWatcher {
	private final java.util.Map<Integer, Object> values = new java.util.HashMap<Integer, Object>();
	private final java.util.Set<Integer> changed = new java.util.HashSet<Integer>();
	public void addObject(int index, Object value) {
		this.values.put(index, value);
	}
	// a watched entry of a type that starts empty (an item stack)
	public void addObjectByDataType(int index, int type) {
		this.values.put(index, null);
	}
	public void updateObject(int index, Object value) {
		this.values.put(index, value);
		this.changed.add(index);
	}
	public void setObjectWatched(int index) {
		this.changed.add(index);
	}
	public Object getWatchableObject(int index) {
		return this.values.get(index);
	}
	public byte getWatchableObjectByte(int index) {
		return ((Number) this.values.get(index)).byteValue();
	}
	public short getWatchableObjectShort(int index) {
		return ((Number) this.values.get(index)).shortValue();
	}
	public int getWatchableObjectInt(int index) {
		return ((Number) this.values.get(index)).intValue();
	}
	public String getWatchableObjectString(int index) {
		return (String) this.values.get(index);
	}
	public ItemStack getWatchableObjectItemStack(int index) {
		return (ItemStack) this.values.get(index);
	}
	public void updateFromList(java.util.List entries) {
		for (int i = 0; i < entries.size(); ++i) {
			java.util.Map.Entry entry = (java.util.Map.Entry)entries.get(i);
			this.updateObject(((Integer)entry.getKey()).intValue(), entry.getValue());
		}
	}
	// the entries a spawn packet carries, and those changed since the last call (for metadata packets)
	public java.util.List getAllWatched() {
		return new java.util.ArrayList(this.values.entrySet());
	}
	public java.util.List getChanged() {
		java.util.List entries = new java.util.ArrayList();
		for (Integer index : this.changed) {
			entries.add(new java.util.AbstractMap.SimpleEntry(index, this.values.get(index)));
		}
		this.changed.clear();
		return entries;
	}
}
