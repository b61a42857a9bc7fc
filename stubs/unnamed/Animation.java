// Stand-in for a custom texture animation, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Animation {
	public String name;
	public byte[] data;
	public int x;
	public int y;
	public int width;
	public int height;
	public java.util.Properties properties;
	public int frameDuration;
	public Animation(String name, byte[] data, int width, int height, java.util.Properties properties, int frameDuration) {
		this.name = name;
		this.data = data;
		this.width = width;
		this.height = height;
		this.properties = properties;
		this.frameDuration = frameDuration;
	}
	public boolean fillBuffer(java.nio.ByteBuffer buffer, boolean enabled, boolean stitched, StringBuffer log) {
		return false;
	}
}
