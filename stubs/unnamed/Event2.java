// Stand-in for the one trade recipe, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Event2 {
	private ItemStack output;
	private boolean unavailable;
	public ItemStack getOutput() {
		return this.output;
	}
	public boolean isUnavailable() {
		return this.unavailable;
	}
}
