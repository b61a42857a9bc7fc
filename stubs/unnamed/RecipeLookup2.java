// Stand-in for the trade recipe list, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class RecipeLookup2 {
	public static RecipeLookup2 read(java.io.DataInputStream stream) throws java.io.IOException {
		return new RecipeLookup2(); // the trade-recipe layout is absent from the tree: nothing is read
	}
	public Event2 findRecipe(ItemStack first, ItemStack second, int tier) {
		// Always null here; the game returns the matching trade.
		return null;
	}
}
