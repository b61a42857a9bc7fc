// Stand-in for the texture-pack list held by TextureManager, which no file of the tree holds: the default pack and the zips in the texture-packs folder.
package unnamed;

public class ResourceProvider {
	private final java.io.File packDir;
	public ResourceProvider(java.io.File packDir) {
		this.packDir = packDir;
		this.selectedPack = new DefaultResourcePack();
		this.availablePacks.add(this.selectedPack);
	}
	private ResourcePack selectedPack;
	public ResourcePack getSelectedPack() {
		return this.selectedPack;
	}
	private java.util.List availablePacks = new java.util.ArrayList();
	private String serverPackUrl;
	public java.util.List getAvailablePacks() {
		return this.availablePacks;
	}
	// the default pack, then a pack for each zip in the folder (the same pack as before for a zip already listed)
	public void updateAvailablePacks() {
		java.util.List packs = new java.util.ArrayList();
		packs.add(this.availablePacks.get(0));
		java.io.File[] files = this.packDir.listFiles();
		if (files != null) {
			java.util.Arrays.sort(files);
			for (java.io.File file : files) {
				if (file.isFile() && file.getName().endsWith(".zip")) {
					ResourcePack pack = new FileResourcePack(file);
					for (Object listed : this.availablePacks) {
						if (listed instanceof FileResourcePack && ((FileResourcePack)listed).file.equals(file)) {
							pack = (ResourcePack)listed;
						}
					}
					packs.add(pack);
				}
			}
		}
		// The game's list also takes pack folders and falls back to the default when the selected
		// pack disappears; this one does neither.
		this.availablePacks = packs;
	}
	public void setSelectedPack(ResourcePack pack) {
		this.selectedPack = pack;
	}
	public void select(String url) {
		this.serverPackUrl = url;
	}
}
