/*
 * Vertex holding a position plus a texture coordinate pair. withUV and the copying constructor
 * reuse the same position object, so retexturing does not duplicate positions.
 */
package unnamed;

public class TexturedVertex {
	public PathPoint pos;
	public float texU;
	public float texV;

	public TexturedVertex(float x, float y, float z, float u, float v) {
		this(PathPoint.create(x, y, z), u, v);
	}

	public TexturedVertex withUV(float u, float v) {
		// The new vertex shares this vertex's pos reference, so a change to one position object
		// affects both vertices.
		return new TexturedVertex(this, u, v);
	}

	public TexturedVertex(TexturedVertex vertex, float u, float v) {
		this.pos = vertex.pos;
		this.texU = u;
		this.texV = v;
	}

	public TexturedVertex(PathPoint pos, float u, float v) {
		this.pos = pos;
		this.texU = u;
		this.texV = v;
	}
}
