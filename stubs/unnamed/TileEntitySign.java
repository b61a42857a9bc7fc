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
	// the text is kept with the chunk under the stand-in's own keys
	public void writeToNBT(NBTTagCompound tag) {
		super.writeToNBT(tag);
		for (int i = 0; i < 4; ++i) {
			tag.setString("Text" + (i + 1), this.signText[i]);
		}
	}
	public void readFromNBT(NBTTagCompound tag) {
		super.readFromNBT(tag);
		for (int i = 0; i < 4; ++i) {
			this.signText[i] = tag.getString("Text" + (i + 1));
		}
	}
	// the packet that shows the text to a client
	public UpdateSignPacket getUpdatePacket() {
		UpdateSignPacket packet = new UpdateSignPacket();
		packet.x = this.xCoord;
		packet.y = this.yCoord;
		packet.z = this.zCoord;
		packet.lines = new String[]{this.signText[0], this.signText[1], this.signText[2], this.signText[3]};
		return packet;
	}
}
