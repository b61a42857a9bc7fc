/*
 * Defines an enchantment type in the general category whose costs and weight are fixed, whatever
 * the level or constructor arguments.
 */
package unnamed;

public class SimpleTile extends EnchantmentType {

	private static final String cachedLabel;

	public SimpleTile(int enchantmentId, int weight) {
		super(enchantmentId, weight, EnchantmentCategory.general);
		// cachedLabel is set by the static initializer, which runs at class load before any
		// constructor.
		this.setDescriptionId(cachedLabel);
	}

	@Override
	public int getMinCost(int enchantmentLevel) {
		return 1;
	}

	@Override
	public int getMaxCost(int enchantmentLevel) {
		// With getMinCost fixed at 1, the maximum is 41 for every level.
		return this.getMinCost(enchantmentLevel) + 40;
	}

	@Override
	public int getWeight() {
		// Returns 1 whatever weight was passed to the constructor.
		return 1;
	}

	static {
		char[] chars = "".toCharArray();
		int index = 0;

		// Decode the literal by XOR with a repeating five-value key
		while (index < chars.length) {
			switch(index % 5) {
			case 0:
				chars[index] ^= 81;
				break;
			case 1:
				chars[index] ^= 96;
				break;
			case 2:
				chars[index] ^= 7;
				break;
			case 3:
				chars[index] ^= 99;
				break;
			default:
				chars[index] ^= 9;
				break;
			}

			++index;
		}

		cachedLabel = new String(chars).intern();
	}
}
