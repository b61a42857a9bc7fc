// Stand-in for a textured quad of a ModelBox face, which no file of the tree holds: only the members the tree calls.
package unnamed;

/**
 * Keeps a face's vertices, maps a pixel rectangle onto them as texture coordinates divided by the
 * texture size, can reverse their order, and draws them as one quad.
 */
public class TexturedPolygon {
	public TexturedVertex[] vertexPositions;
	public TexturedPolygon(TexturedVertex[] vertices) {
		this.vertexPositions = vertices;
	}
	public TexturedPolygon(TexturedVertex[] vertices, int u1, int v1, int u2, int v2, float textureWidth, float textureHeight) {
		this(vertices);
		vertices[0] = vertices[0].withUV((float) u2 / textureWidth, (float) v1 / textureHeight);
		vertices[1] = vertices[1].withUV((float) u1 / textureWidth, (float) v1 / textureHeight);
		vertices[2] = vertices[2].withUV((float) u1 / textureWidth, (float) v2 / textureHeight);
		vertices[3] = vertices[3].withUV((float) u2 / textureWidth, (float) v2 / textureHeight);
	}
	public void flipFace() {
		TexturedVertex[] flipped = new TexturedVertex[this.vertexPositions.length];
		for (int i = 0; i < this.vertexPositions.length; ++i) {
			flipped[i] = this.vertexPositions[this.vertexPositions.length - i - 1];
		}
		this.vertexPositions = flipped;
	}
	public void render(Tessellator tessellator, float scale) {
		PathPoint edge1 = this.vertexPositions[1].pos.subtract(this.vertexPositions[0].pos);
		PathPoint edge2 = this.vertexPositions[1].pos.subtract(this.vertexPositions[2].pos);
		PathPoint normal = edge2.crossProduct(edge1).normalize();
		tessellator.startDrawingQuads();
		tessellator.setNormal((float) normal.xCoord, (float) normal.yCoord, (float) normal.zCoord);
		for (int i = 0; i < this.vertexPositions.length; ++i) {
			TexturedVertex vertex = this.vertexPositions[i];
			tessellator.addVertexWithUV(vertex.pos.xCoord * (double) scale, vertex.pos.yCoord * (double) scale, vertex.pos.zCoord * (double) scale, (double) vertex.texU, (double) vertex.texV);
		}
		tessellator.draw();
	}
}
