// Stand-in for a server list entry, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class GuiScreen2 {
	private boolean resourcesAccepted;
	private boolean resourcesAsked;
	public void setResult(boolean accepted) {
		this.resourcesAccepted = accepted;
		this.resourcesAsked = true;
	}
	public boolean isEnabled() {
		return this.resourcesAsked && this.resourcesAccepted;
	}
	public boolean canAsk() {
		return !this.resourcesAsked;
	}
	public void load(String url) {
		// the server resource-pack download is absent from the tree
	}
	public String name;
	public String address;
	public GuiScreen2() {
	}
	public GuiScreen2(String name, String address) {
		this.name = name;
		this.address = address;
	}
	public static GuiScreen2 fromNbt(NBTTagCompound tag) {
		return new GuiScreen2(tag.getString("name"), tag.getString("ip"));
	}
	public NBTTagCompound toNbt() {
		NBTTagCompound tag = new NBTTagCompound();
		tag.setString("name", this.name);
		tag.setString("ip", this.address);
		return tag;
	}
}
