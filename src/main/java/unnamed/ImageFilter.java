package unnamed;

import java.awt.image.BufferedImage;

public interface ImageFilter {
	public BufferedImage apply(BufferedImage image);
}
