/*
 * Matches maps by a single MapKey. test reports whether the map holds the key, and apply returns
 * the stored value cast to Resource. Either method throws ClassCastException when given something
 * other than a Map, and apply also throws it when the value has another type.
 */
package unnamed;

import java.util.Map;

final class MapEntryMatcher extends BaseMatcher {
	final MapKey key;
	private static final String[] labels;

	// XOR-decoded string constants
	static {
		String[] encoded = new String[] { "", "" };
		labels = new String[encoded.length];
		for(int n = 0; n < encoded.length; ++n) {
			char[] chars = encoded[n].toCharArray();
			for(int i = 0; i < chars.length; ++i) {
				int key;
				switch(i % 5) {
				case 0:
					key = 16;
					break;
				case 1:
					key = 47;
					break;
				case 2:
					key = 38;
					break;
				case 3:
					key = 75;
					break;
				default:
					key = 24;
					break;
				}
				chars[i] = (char)(chars[i] ^ key);
			}
			labels[n] = new String(chars).intern();
		}
	}

	MapEntryMatcher(MapKey key) {
		this.key = key;
	}

	public boolean matches(Map map) {
		return map.containsKey(this.key);
	}

	public String keyName() {
		// String concatenation turns the name into a string, giving "null" when getName returns
		// null.
		return "" + this.key.getName() + "";
	}

	public Resource lookup(Map map) {
		return (Resource)map.get(this.key);
	}

	@Override
	public String toString() {
		return labels[1] + this.key.getName() + labels[0];
	}

	@Override
	public Object apply(Object o) {
		return this.lookup((Map)o);
	}

	public boolean test(Object o) {
		return this.matches((Map)o);
	}
}
