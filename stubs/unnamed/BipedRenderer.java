// Stand-in for the biped mob renderer with armour layer models, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BipedRenderer extends LivingEntityRenderer {
	protected DefaultModel primaryModel;
	protected DefaultModel outerLayerModel;
	protected DefaultModel innerLayerModel;
	protected float scale;
	public BipedRenderer(Model model, float shadowSize, float scale) {
		super(model, shadowSize);
		this.primaryModel = (DefaultModel) model;
		this.scale = scale;
		this.createLayerModels();
	}
	protected void createLayerModels() {
		this.outerLayerModel = new DefaultModel(1.0F);
		this.innerLayerModel = new DefaultModel(0.5F);
	}
}
