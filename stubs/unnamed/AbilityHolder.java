// Stand-in for the item rarity, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class AbilityHolder {
	public int colorCode;
}
