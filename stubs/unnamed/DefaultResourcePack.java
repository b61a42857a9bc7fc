// Stand-in for the game's default resource pack, the art shipped with the game, which no file of the tree holds: a resource that is not on the class path is a blank placeholder image.
package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class DefaultResourcePack implements ResourcePack {
	private static byte[] placeholder;

	public InputStream getResourceStream(String name) {
		InputStream stream = name == null || name.isEmpty() ? null : DefaultResourcePack.class.getResourceAsStream(name);
		return stream != null ? stream : new ByteArrayInputStream(placeholder());
	}

	private static synchronized byte[] placeholder() {
		if (placeholder == null) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try {
				ImageIO.write(new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB), "png", out);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
			placeholder = out.toByteArray();
		}
		return placeholder;
	}

	public void addListener(TextureManager listener) {
	}

	public void removeListener(TextureManager listener) {
	}

	public String getPackName() {
		return "Default";
	}

	public String getPackDescription() {
		return "";
	}

	public String getPackVersion() {
		return "";
	}

	public String getPackPath() {
		return "";
	}

	public int getPackFormat() {
		return 1;
	}
}
