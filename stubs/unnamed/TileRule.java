// Stand-in for a connected-texture rule, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TileRule {
	public java.util.Properties properties;
	public String texturePath;
	public int textureId = -1;
	public int method;
	public int connect;
	public int faces = 63;
	public int symmetry = 1;
	public int width;
	public int height;
	public int[] tiles;
	public int[] metadatas;
	public int[] weights;
	public int[] sumWeights;
	public int sumAllWeights;
	public TileRule(java.util.Properties properties) {
		this.properties = properties;
	}
	public boolean isValid(String path) {
		return this.texturePath != null && this.tiles != null && this.tiles.length > 0;
	}
}
