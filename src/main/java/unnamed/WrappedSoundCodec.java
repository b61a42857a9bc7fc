/*
 * A codec subclass whose only change is to wrap the connection's input stream in a
 * KeyedInputStream, built with this codec and its url, before any decoding.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class WrappedSoundCodec extends paulscode.sound.Codec
{
	@Override
	protected InputStream openInputStream() throws IOException
	{
		return new KeyedInputStream(this, this.url, this.urlConnection.getInputStream());
	}
}
