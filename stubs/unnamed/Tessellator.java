// Stand-in for the vertex batcher that draws through GL, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Tessellator {
	public static Tessellator instance = new Tessellator();
	public static boolean debugMode;
	private static final java.util.Map<Integer, int[]> arrays = new java.util.HashMap<Integer, int[]>();
	private int bufferSize;
	private boolean isDrawing;
	private int drawMode;
	private int vertexCount;
	private boolean dynamic;
	private double xOffset;
	private double yOffset;
	private double zOffset;
	public Tessellator() {
		}
	public Tessellator(int bufferSize) {
			this.bufferSize = bufferSize;
		}
	public static int[] getArray(int id) {
			return arrays.get(id);
		}
	public static void registerArray(int id, int[] array) {
			arrays.put(id, array);
		}
	public void startDrawingQuads() {
			this.startDrawing(org.lwjgl.opengl.GL11.GL_QUADS);
		}
	public void startDrawing(int mode) {
			this.drawMode = mode;
			this.vertexCount = 0;
			this.isDrawing = true;
			// The public batcher buffers vertices and draws them as arrays, but this stub sends
			// each call straight to GL in immediate mode.
			org.lwjgl.opengl.GL11.glBegin(mode);
		}
	public int draw() {
			int count = this.vertexCount;
			if (this.isDrawing) {
				org.lwjgl.opengl.GL11.glEnd();
				this.isDrawing = false;
			}
			this.vertexCount = 0;
			return count;
		}
	public void addVertex(double x, double y, double z) {
			++this.vertexCount;
			org.lwjgl.opengl.GL11.glVertex3d(x + this.xOffset, y + this.yOffset, z + this.zOffset);
		}
	public void setTextureUV(double u, double v) {
			org.lwjgl.opengl.GL11.glTexCoord2d(u, v);
		}
	public void addVertexWithUV(double x, double y, double z, double u, double v) {
			this.setTextureUV(u, v);
			this.addVertex(x, y, z);
		}
	public void setNormal(float x, float y, float z) {
			org.lwjgl.opengl.GL11.glNormal3f(x, y, z);
		}
	public void setColorFloatRGB(float red, float green, float blue) {
			org.lwjgl.opengl.GL11.glColor3f(red, green, blue);
		}
	public void setColorFloatRGBA(float red, float green, float blue, float alpha) {
			org.lwjgl.opengl.GL11.glColor4f(red, green, blue, alpha);
		}
	public void setColorOpaque_I(int color) {
			org.lwjgl.opengl.GL11.glColor3ub((byte) (color >> 16 & 255), (byte) (color >> 8 & 255), (byte) (color & 255));
		}
	public void setColorRGBA_I(int color, int alpha) {
			org.lwjgl.opengl.GL11.glColor4ub((byte) (color >> 16 & 255), (byte) (color >> 8 & 255), (byte) (color & 255), (byte) alpha);
		}
	public void setTranslation(double x, double y, double z) {
			this.xOffset = x;
			this.yOffset = y;
			this.zOffset = z;
		}
	public void setDynamic(boolean dynamic) {
			this.dynamic = dynamic;
		}
	public boolean isRoot;
	private int brightness;
	public void setBrightness(int brightness) {
		// The brightness is only stored here, and setDynamic has no effect. The public batcher
		// writes lightmap coordinates per vertex.
		this.brightness = brightness;
	}
}
