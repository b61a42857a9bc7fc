// Stand-in for the trading screen of a Listener, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ListenerScreen extends ContainerScreen {
	private Listener recipeHolder;
	public Listener getRecipeHolder() {
		return this.recipeHolder;
	}
	protected void drawBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
	}
	public ListenerScreen(PlayerInventory inventory, Listener listener, World world) {
			super(null);
			this.recipeHolder = listener;
		}
}
