// Stand-in for the potion item, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PotionItem extends Item {
	public PotionItem(int id) {
		super(id);
		this.setHasSubtypes(true);
	}
	public static boolean isSplash(int damage) {
		return (damage & 16384) != 0;
	}
	public java.util.List getPotionEffects(ItemStack stack) {
			return null;
		}
}
