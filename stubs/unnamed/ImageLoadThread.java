// Stand-in for the thread that loads an image for a PendingTexture, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ImageLoadThread extends Thread {
	private final PendingTexture texture;
	private final String location;
	private final ImageFilter filter;
	public ImageLoadThread(PendingTexture texture, String location, ImageFilter filter) {
		this.texture = texture;
		this.location = location;
		this.filter = filter;
	}
}
