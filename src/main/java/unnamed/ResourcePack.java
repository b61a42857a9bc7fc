/*
 * Contract for a source of named resources opened as input streams. It also gives descriptive pack
 * details and lets TextureManager listeners be added and removed.
 */
package unnamed;

import java.io.InputStream;

public interface ResourcePack {

	void addListener(TextureManager listener);

	void removeListener(TextureManager listener);

	InputStream getResourceStream(String name);

	String getPackName();

	String getPackDescription();

	String getPackVersion();

	String getPackPath();

	int getPackFormat();

}
