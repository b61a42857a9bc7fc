// Stand-in for the sound library's stream codec (paulscode.sound, served by no registry): only the members the tree calls.
package paulscode.sound;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public abstract class Codec {
	protected URL url;
	protected URLConnection urlConnection;

	protected abstract InputStream openInputStream() throws IOException;
}
