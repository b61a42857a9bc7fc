// Stand-in for the item rarity, which no file of the tree holds: the colour (a formatting code) an item's name is shown in, white for a common item and aqua for an enchanted one.
package unnamed;

public class AbilityHolder {
	public static final AbilityHolder common = new AbilityHolder(15);
	public static final AbilityHolder rare = new AbilityHolder(11);
	public int colorCode;
	private AbilityHolder(int colorCode) {
		this.colorCode = colorCode;
	}
}
