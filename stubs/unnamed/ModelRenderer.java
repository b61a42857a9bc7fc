// Stand-in for a model part, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ModelRenderer {
	public float textureWidth = 64.0F;
	public float textureHeight = 32.0F;
	private int textureOffsetX;
	private int textureOffsetY;
	public float rotationPointX;
	public float rotationPointY;
	public float rotationPointZ;
	public float rotateAngleX;
	public float rotateAngleY;
	public float rotateAngleZ;
	public float offsetX;
	public float offsetY;
	public float offsetZ;
	public boolean mirror;
	public boolean showModel = true;
	public boolean isHidden;
	public java.util.List cubeList = new java.util.ArrayList();
	public java.util.List childModels;
	public ModelRenderer(Model model) {
		if (model != null) {
			this.textureWidth = (float) model.textureWidth;
			this.textureHeight = (float) model.textureHeight;
			model.boxes.add(this);
		}
	}
	public ModelRenderer(Model model, int textureOffsetX, int textureOffsetY) {
		this(model);
		this.setTextureOffset(textureOffsetX, textureOffsetY);
	}
	public void addChild(ModelRenderer child) {
		if (this.childModels == null) {
			this.childModels = new java.util.ArrayList();
		}
		this.childModels.add(child);
	}
	public ModelRenderer setTextureOffset(int x, int y) {
		this.textureOffsetX = x;
		this.textureOffsetY = y;
		return this;
	}
	public ModelRenderer setTextureSize(int width, int height) {
		this.textureWidth = (float) width;
		this.textureHeight = (float) height;
		return this;
	}
	public ModelRenderer addBox(float x, float y, float z, int width, int height, int depth) {
		this.cubeList.add(new ModelBox(this, this.textureOffsetX, this.textureOffsetY, x, y, z, width, height, depth, 0.0F));
		return this;
	}
	public void addBox(float x, float y, float z, int width, int height, int depth, float scale) {
		this.cubeList.add(new ModelBox(this, this.textureOffsetX, this.textureOffsetY, x, y, z, width, height, depth, scale));
	}
	public void setRotationPoint(float x, float y, float z) {
		this.rotationPointX = x;
		this.rotationPointY = y;
		this.rotationPointZ = z;
	}
	public void render(float scale) {
		if (this.isHidden || !this.showModel) {
			return;
		}
		// Draws every box through the tessellator on each call; the game's class instead compiles
		// its boxes into a GL display list on the first render and replays that list afterwards.
		org.lwjgl.opengl.GL11.glPushMatrix();
		org.lwjgl.opengl.GL11.glTranslatef(this.offsetX, this.offsetY, this.offsetZ);
		this.postRender(scale);
		for (int i = 0; i < this.cubeList.size(); ++i) {
			((ModelBox) this.cubeList.get(i)).render(Tessellator.instance, scale);
		}
		if (this.childModels != null) {
			for (int i = 0; i < this.childModels.size(); ++i) {
				((ModelRenderer) this.childModels.get(i)).render(scale);
			}
		}
		org.lwjgl.opengl.GL11.glPopMatrix();
	}
	public void postRender(float scale) {
		if (this.isHidden || !this.showModel) {
			return;
		}
		org.lwjgl.opengl.GL11.glTranslatef(this.rotationPointX * scale, this.rotationPointY * scale, this.rotationPointZ * scale);
		if (this.rotateAngleZ != 0.0F) {
			org.lwjgl.opengl.GL11.glRotatef(this.rotateAngleZ * (180F / (float) Math.PI), 0.0F, 0.0F, 1.0F);
		}
		if (this.rotateAngleY != 0.0F) {
			org.lwjgl.opengl.GL11.glRotatef(this.rotateAngleY * (180F / (float) Math.PI), 0.0F, 1.0F, 0.0F);
		}
		if (this.rotateAngleX != 0.0F) {
			org.lwjgl.opengl.GL11.glRotatef(this.rotateAngleX * (180F / (float) Math.PI), 1.0F, 0.0F, 0.0F);
		}
	}
}
