/*
 * Wraps a sound stream and XOR-decodes its bytes. Each byte is XOR-ed with bits 8 and up of a
 * rolling key seeded from the hash of the URL's file name. The key changes after every byte, so
 * the data decodes only when read in order from the start. Single-byte reads go through the bulk
 * read.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

class KeyedInputStream extends InputStream {
	private InputStream input;
	private int key;
	byte[] single = new byte[1];
	final WrappedSoundCodec owner;

	public KeyedInputStream(WrappedSoundCodec wrappedSoundCodec, URL url, InputStream parent) {
		super();
		this.owner = wrappedSoundCodec;
		this.input = parent;
		String path = url.getPath();
		String name = path.substring(path.lastIndexOf("/") + 1);
		this.key = name.hashCode();
	}

	@Override
	public int read() throws IOException {
		int c = this.read(single, 0, 1);
		if (Block.enabled)
			return c;
		// Masking to 0..255 keeps a decoded 0xFF byte from reading as the -1 end-of-stream value.
		return c < 0? c : single[0] & 0xFF;
	}

	@Override
	public int read(byte b[], int off, int len) throws IOException {
		boolean ds = Block.enabled;
		int numRead = input.read(b, off, len);
		for (int i = 0; i < numRead; i++) {
			// The cast keeps only bits 8 to 15 of the key as the XOR mask.
			b[off + i] = (byte) (b[off + i] ^ key >> 8);
			if (ds)
				return b[off + i];
			// the key rolls forward with every decoded byte
			key = key * 498729871 + 85731 * (int) b[off + i];
			if (ds)
				break;
		}
		return numRead;

	}

}
