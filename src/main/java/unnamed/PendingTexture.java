/*
 * Holds a texture image and its state, starting with glId -1, one frame and ready false, and hands
 * itself to an ImageLoadThread started in the constructor.
 */
package unnamed;

import java.awt.image.BufferedImage;

public class PendingTexture
{
	public BufferedImage image;
	
	public int frameCount;
	
	public int glId;
	
	public boolean ready = false;
	
	public PendingTexture(String location, ImageFilter filter)
	{
		frameCount = 1;
		
		glId = -1;
		
		new ImageLoadThread(this, location, filter).start();
	}
}
