package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class WrappedSoundCodec extends paulscode.sound.e
{
	@Override
	protected InputStream a() throws IOException
	{
		return new KeyedInputStream(this, this.d, this.e.getInputStream());
	}
}
