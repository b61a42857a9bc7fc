// Stand-in for the sign tile entity, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TileEntitySign extends TileEntity {
	public String[] signText = new String[]{"", "", "", ""};
	private boolean editable = true;
	public boolean isEditable() {
		return this.editable;
	}
	public void setEditable(boolean editable) {
		this.editable = editable;
	}
	private int signType;
	public int getSignType() {
		return this.signType;
	}
	private String message;
	public String getMessage() {
		return this.message;
	}
	public int editLine = -1;
}
