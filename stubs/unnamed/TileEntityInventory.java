// Stand-in for the brewing stand tile entity, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TileEntityInventory extends InventoryTileEntity {
	public TileEntityInventory() {
		super(4);
	}
	private int brewTime;
	public int getProgress() {
		return this.brewTime;
	}
	public void setProgress(int brewTime) {
		this.brewTime = brewTime;
	}
}
