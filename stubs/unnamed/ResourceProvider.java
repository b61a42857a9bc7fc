// Stand-in for the texture-pack list held by TextureManager, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ResourceProvider {
	public ResourceProvider() {
		this.selectedPack = new DefaultResourcePack();
		this.availablePacks.add(this.selectedPack);
	}
	private ResourcePack selectedPack;
	public ResourcePack getSelectedPack() {
		return this.selectedPack;
	}
	private final java.util.List availablePacks = new java.util.ArrayList();
	private String serverPackUrl;
	public java.util.List getAvailablePacks() {
		return this.availablePacks;
	}
	public void setSelectedPack(ResourcePack pack) {
		this.selectedPack = pack;
	}
	public void select(String url) {
		this.serverPackUrl = url;
	}
}
