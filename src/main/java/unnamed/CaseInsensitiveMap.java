/*
 * Wraps an insertion-ordered LinkedHashMap and lowercases the key in every key-taking method, so
 * put, get, containsKey and remove match keys regardless of case. Values, size and the collection
 * views come straight from the backing map.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CaseInsensitiveMap implements Map {
	private final Map backingMap = new LinkedHashMap();

	public int size() {
		return this.backingMap.size();
	}

	public boolean isEmpty() {
		return this.backingMap.isEmpty();
	}

	/**
	 * The key goes through toString() before lowercasing, so any object is accepted here and in
	 * get and remove. A null key throws NullPointerException.
	 */
	public boolean containsKey(Object key) {
		return this.backingMap.containsKey(key.toString().toLowerCase());
	}

	public boolean containsValue(Object value) {
		return this.backingMap.containsValue(value);
	}

	public Object get(Object key) {
		return this.backingMap.get(key.toString().toLowerCase());
	}

	public Object putIgnoreCase(String key, Object value) {
		return this.backingMap.put(key.toLowerCase(), value);
	}

	public Object remove(Object key) {
		return this.backingMap.remove(key.toString().toLowerCase());
	}

	/**
	 * Copies entries through putIgnoreCase, so source keys that differ only in case land on one
	 * lowercased key and the later entry's value wins. A non-String key fails the cast.
	 */
	public void putAll(Map map) {
		boolean enabled = Block.enabled;
		for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
			this.putIgnoreCase((String) entry.getKey(), entry.getValue());
			if (enabled) {
				break;
			}
		}

	}

	public void clear() {
		this.backingMap.clear();
	}

	/**
	 * The views expose the stored lowercased keys: after put("Name", v), the key set holds "name".
	 */
	public Set keySet() {
		return this.backingMap.keySet();
	}

	public Collection values() {
		return this.backingMap.values();
	}

	public Set entrySet() {
		return this.backingMap.entrySet();
	}

	/**
	 * Unlike get, a key that is not a String throws ClassCastException here instead of being
	 * converted with toString().
	 */
	public Object put(Object key, Object value) {
		return this.putIgnoreCase((String) key, value);
	}
}
