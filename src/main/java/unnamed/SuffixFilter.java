/*
 * Filename filter that accepts a name only when it ends with a fixed suffix, built once in the
 * static initializer.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

class SuffixFilter implements FilenameFilter {
	final Game owner;

	SuffixFilter(Game owner) {
		this.owner = owner;
	}

	@Override
	public boolean accept(File dir, String name) {
		// Case-sensitive match on the name alone; dir and owner play no part.
		return name.endsWith(SuffixFilter.suffix);
	}

	private static final String suffix;

	static {
		String value = "";
		char[] chars = value.toCharArray();
		int index = 0;
		int length = chars.length;
		for (; length > index; ++index) {
			switch (index % 5) {
			case 0:
				chars[index] ^= 15;
				break;
			case 1:
				chars[index] ^= 22;
				break;
			case 2:
				chars[index] ^= 73;
				break;
			case 3:
				chars[index] ^= 7;
				break;
			default:
				chars[index] ^= 95;
				break;
			}
		}
		value = new String(chars).intern();
		suffix = value;
	}
}
