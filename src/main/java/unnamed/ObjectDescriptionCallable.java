/*
 * Describes a tile entity for a Callable: its registered name from TileEntity.namesByClass, then a
 * separator, then the canonical class name.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.Callable;

class ObjectDescriptionCallable implements Callable {

	final TileEntity tileEntity;
	/**
	 * Built once in the static block by XOR with a repeating five-entry key.
	 */
	private static final String nameSeparator;

	static {
		char[] chars = "".toCharArray();

		// each character is xor-ed with a key that repeats every five characters
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
			case 0:
				key = 33;
				break;
			case 1:
				key = 124;
				break;
			case 2:
				key = 67;
				break;
			case 3:
				key = 112;
				break;
			default:
				key = 74;
				break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		nameSeparator = new String(chars).intern();
	}

	ObjectDescriptionCallable(TileEntity tileEntity) {
		this.tileEntity = tileEntity;
	}

	public String describe() {
		Class tileEntityClass = this.tileEntity.getClass();
		Map namesByClass = TileEntity.namesByClass;
		// A class missing from the map gives null, and string concatenation renders it as "null".
		return ((String) namesByClass.get(tileEntityClass)) + nameSeparator + this.tileEntity.getClass().getCanonicalName();
	}

	/**
	 * call delegates to describe.
	 */
	public Object call() {
		return this.describe();
	}
}
