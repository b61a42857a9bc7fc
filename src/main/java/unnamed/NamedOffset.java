/*
 * Holds an immutable name with an x and a y float offset. The label methods prefix the name with
 * one of two static constants, and getLabel returns the primary form.
 */
package unnamed;

public class NamedOffset {
	public final String name;
	public final float x;
	public final float y;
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
					key = 74;
					break;
				case 1:
					key = 85;
					break;
				case 2:
					key = 70;
					break;
				case 3:
					key = 7;
					break;
				default:
					key = 64;
					break;
				}
				chars[i] = (char)(chars[i] ^ key);
			}
			labels[n] = new String(chars).intern();
		}
	}

	public NamedOffset(String name, float x, float y) {
		this.name = name;
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return this.x;
	}

	public float getY() {
		return this.y;
	}

	public String getPrimaryLabel() {
		// Concatenation puts "null" in place of a null name.
		return labels[0] + this.name;
	}

	public String getSecondaryLabel() {
		return labels[1] + this.name;
	}

	public String getLabel() {
		return this.getPrimaryLabel();
	}
}
