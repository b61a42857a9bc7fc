package QualeZo;

import static org.junit.Assert.*;

import com.jcraft.jogg.Packet;
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.*;
import org.junit.Test;

// sine.ogg: 0.5 s, 8 kHz, stereo, 440 Hz left and 660 Hz right (sox -n -r 8000 -c 2 sine.ogg synth 0.5 sine 440 sine 660)
public class VorbisTest {
	static List<Packet> packets() throws IOException {
		return OggToPcm.packets(VorbisTest.class.getResourceAsStream("sine.ogg"));
	}

	static List<CrcBuffer> pages() throws IOException {
		return OggToPcm.pages(VorbisTest.class.getResourceAsStream("sine.ogg"));
	}

	@Test
	public void decodesTheStreamToItsSamples() throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		assertEquals(4000, OggToPcm.decode(packets(), out));
		ByteBuffer pcm = ByteBuffer.wrap(out.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
		for (int ch = 0; ch < 2; ch++) {
			double c = 0, s = 0, e = 0, w = 2 * Math.PI * (440 + 220 * ch) / 8000;
			for (int k = 0; k < 4000; k++) {
				double v = pcm.getShort((2 * k + ch) * 2) / 32768.;
				c += v * Math.cos(w * k);
				s += v * Math.sin(w * k);
				e += v * v;
			}
			// each channel is its tone: level, and share of the energy
			assertEquals(.706, Math.hypot(c, s) / 2000, .01);
			assertTrue(2 * (c * c + s * s) / 4000 / e > .99);
		}
	}

	@Test
	public void refusesPacketsOfTheWrongKind() throws IOException {
		List<Packet> packets = packets();
		DecoderContext info = new DecoderContext();
		assertEquals(-1, info.headerIn(packets.get(3)));
		assertEquals(-1, info.headerIn(packets.get(2)));
		for (Packet op : packets.subList(0, 3))
			assertEquals(0, info.headerIn(op));
		ItemList block = new ItemList(new DecodeState(info));
		assertEquals(-1, block.decodePacket(packets.get(0)));
		assertEquals(0, block.decodePacket(packets.get(3)));
	}

	@Test
	public void crcTellsADamagedPage() throws IOException {
		CrcBuffer page = pages().get(2);
		byte[] stored = Arrays.copyOfRange(page.buf, 22, 26);
		Arrays.fill(page.buf, 22, 26, (byte) 0);
		page.updateCrc();
		assertArrayEquals(stored, Arrays.copyOfRange(page.buf, 22, 26));
		page.srcBuf[7] ^= 1;
		page.updateCrc();
		assertFalse(Arrays.equals(stored, Arrays.copyOfRange(page.buf, 22, 26)));
	}

	@Test
	public void packetsToPagesAndBack() throws IOException {
		List<Packet> packets = packets();
		PacketBuffer writer = new PacketBuffer(7), reader = new PacketBuffer(7);
		CrcBuffer page = new CrcBuffer();
		for (Packet op : packets) {
			writer.addPacket(op);
			while (writer.shouldFlush(page) != 0)
				assertEquals(0, reader.assemblePage(page));
		}
		Packet op = new Packet();
		for (Packet p : packets) {
			assertEquals(1, reader.getPacket(op));
			assertArrayEquals(p.packet_base, Arrays.copyOfRange(op.packet_base, op.packet, op.packet + op.bytes));
		}
		assertEquals(4000, op.granulepos);
		assertEquals(0, reader.getPacket(op));
	}

	@Test
	public void lostPageLeavesAHole() throws IOException {
		List<CrcBuffer> pages = pages();
		PacketBuffer stream = new PacketBuffer(pages.get(0).readInt());
		assertEquals(-1, new PacketBuffer(1).assemblePage(pages.get(0)));
		Packet op = new Packet();
		stream.assemblePage(pages.get(0));
		assertEquals(1, stream.getPacket(op));
		stream.assemblePage(pages.get(2));
		assertEquals(-1, stream.getPacket(op));
		assertEquals(1, stream.getPacket(op));
	}
}
