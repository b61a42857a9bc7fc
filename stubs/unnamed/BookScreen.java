// Stand-in for the book screen, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BookScreen extends Screen {
	private final Player player;
	private final ItemStack book;
	private final boolean editable;
	public BookScreen(Player player, ItemStack book, boolean editable) {
			this.player = player;
			this.book = book;
			this.editable = editable;
		}
}
