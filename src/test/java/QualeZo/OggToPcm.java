/*
 * Decodes an Ogg Vorbis file in three passes. pages reads raw bytes into copied pages, packets
 * reassembles them into copied packets, and decode sends the first three packets to the header
 * parser and the rest to synthesis, writing each sample as two bytes.
 */
package QualeZo;

import com.jcraft.jogg.Packet;
import com.jcraft.jogg.Page;
import com.jcraft.jogg.SyncState;
import java.io.*;
import java.util.*;

// Example: decodes an Ogg/Vorbis file to raw PCM, signed 16-bit little-endian, channels interleaved
public class OggToPcm {
	public static void main(String[] args) throws IOException {
		try (InputStream in = new FileInputStream(args[0]); OutputStream out = new BufferedOutputStream(new FileOutputStream(args[1]))) {
			System.out.println(decode(packets(in), out) + " samples");
		}
	}

	// the stream's pages, found by the Ogg library's sync and copied out
	static List<CrcBuffer> pages(InputStream in) throws IOException {
		SyncState sync = new SyncState();
		List<CrcBuffer> list = new ArrayList<>();
		Page p = new Page();
		// pageout returns 1 for each complete page, so the inner loop drains every page a read
		// made available before reading more.
		for (int off = sync.buffer(4096), n; (n = in.read(sync.data, off, 4096)) >= 0; off = sync.buffer(4096)) {
			sync.wrote(n);
			while (sync.pageout(p) == 1) {
				CrcBuffer c = new CrcBuffer();
				c.buf = p.header_base;
				c.pos = p.header;
				c.length = p.header_len;
				c.srcBuf = p.body_base;
				c.srcPos = p.body;
				c.srcLength = p.body_len;
				// The page fields point into the sync state's buffers, so each page is copied
				// before the next read.
				list.add(c.copy());
			}
		}
		return list;
	}

	// the stream's packets, taken out of its pages by PacketBuffer
	static List<Packet> packets(InputStream in) throws IOException {
		List<CrcBuffer> pages = pages(in);
		PacketBuffer stream = new PacketBuffer(pages.get(0).readInt());
		List<Packet> list = new ArrayList<>();
		for (CrcBuffer page : pages) {
			stream.assemblePage(page);
			Packet op;
			for (int r; (r = stream.getPacket(op = new Packet())) != 0;)
				if (r == 1) {
					// Only results of 1 are kept, each trimmed into its own array starting at
					// offset 0.
					op.packet_base = Arrays.copyOfRange(op.packet_base, op.packet, op.packet + op.bytes);
					op.packet = 0;
					list.add(op);
				}
		}
		return list;
	}

	static long decode(List<Packet> packets, OutputStream out) throws IOException {
		DecoderContext info = new DecoderContext();
		// Fewer than three packets makes subList throw IndexOutOfBoundsException.
		for (Packet op : packets.subList(0, 3))
			if (info.headerIn(op) < 0)
				throw new IOException("not a Vorbis stream");
		DecodeState dsp = new DecodeState(info);
		ItemList block = new ItemList(dsp);
		long total = 0;
		for (Packet op : packets.subList(3, packets.size())) {
			if (block.decodePacket(op) != 0)
				continue;
			int count = dsp.blockIn(block);
			for (int i = 0; i < count; i++)
				for (float[] c : dsp.pcm) {
					// Rounds to nearest and clamps: 0.5 gives floor(16384.5) = 16384, and 1.0
					// gives 32768, clamped to 32767.
					int v = Math.max(-32768, Math.min(32767, (int) Math.floor(c[i] * 32768 + .5)));
					// write keeps only the low eight bits, so the low byte goes first; -1 is
					// written as 0xFF, 0xFF.
					out.write(v);
					out.write(v >> 8);
				}
			total += count;
		}
		return total;
	}
}
