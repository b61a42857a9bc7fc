// Stand-in for the key-to-value registry function, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class LookupFunction {
	protected final java.util.Map values = new java.util.HashMap();
	public void put(Object key, Object value) {
		this.values.put(key, value);
	}
	public Object apply(Object key) {
		return this.values.get(key);
	}
}
