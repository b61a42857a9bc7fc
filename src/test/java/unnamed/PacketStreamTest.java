/*
 * Checks packet reading and writing against the id table, and the login's encryption handshake.
 * write sends a packet through Packet.writePacket into a byte array. fill gives every instance
 * field a value of its type by reflection, so each packet round trip can be compared byte for
 * byte. The second test passes a secret and a token through an EncryptedSecretPacket, then
 * enciphers and deciphers a CommandString with it.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.KeyPair;
import java.util.AbstractMap.SimpleEntry;
import java.util.Arrays;

import javax.crypto.SecretKey;

import org.junit.Test;

public class PacketStreamTest {

	// each packet of the id table, its fields set, is read back from its id and stream code and writes the same bytes again
	@Test
	public void eachPacketReadsBackAsWritten() throws Exception {
		for (Object type : Packet.getPacketClasses()) {
			if (type == ChunkPacket.class || type == ChunkDataPacket.class) {
				continue; // compressed chunk data, built from a world: MultiplayerTest carries it
			}
			// Each class is built with newInstance, so every listed packet needs a constructor
			// that takes no arguments.
			byte[] written = write(fill((Packet)((Class)type).newInstance()));
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(written));
			Packet read = Packet.readPacket(in);
			assertEquals(type, read.getClass());
			// Nothing left to read means the reader used exactly the bytes the writer produced.
			assertEquals(type + " left bytes unread", 0, in.available());
			// Writing the read packet again must give the same bytes, so every field survived the
			// round trip.
			assertArrayEquals(type.toString(), written, write(read));
		}
	}

	// the login's handshake: the client's secret and the server's token go under the server's public key, then the secret enciphers the connection (the tree's CipherOutputStream and FeedbackCipher one way, the JDK's AES/CFB8 the other)
	@Test
	public void theSharedSecretReachesTheServerAndEnciphersTheConnection() throws Exception {
		KeyPair serverKeys = ServerSetup.create();
		byte[] token = {1, 2, 3, 4};
		SecretKey secret = CryptManager.generateSecretKey();
		// The packet is written and read back, so the test uses the form that came through the
		// stream code, not the object it built.
		EncryptedSecretPacket sent = (EncryptedSecretPacket)Packet.readPacket(new DataInputStream(new ByteArrayInputStream(write(new EncryptedSecretPacket(secret, serverKeys.getPublic(), token)))));
		assertArrayEquals(token, sent.decryptToken(serverKeys.getPrivate()));
		SecretKey received = sent.decryptSecret(serverKeys.getPrivate());
		assertArrayEquals(secret.getEncoded(), received.getEncoded());

		ByteArrayOutputStream wire = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(CryptManager.encryptOutputStream(secret, wire));
		Packet.writePacket(new CommandString("hello"), out);
		out.flush();
		byte[] plain = write(new CommandString("hello"));
		// The enciphered bytes have the plain length, so the cipher adds none, yet they differ
		// from the plain bytes.
		assertEquals(plain.length, wire.size());
		assertEquals(false, Arrays.equals(plain, wire.toByteArray()));
		DataInputStream in = new DataInputStream(CryptManager.decryptInputStream(received, new ByteArrayInputStream(wire.toByteArray())));
		assertEquals("hello", ((CommandString)Packet.readPacket(in)).text);
	}

	private static byte[] write(Packet packet) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		Packet.writePacket(packet, out);
		out.flush();
		return bytes.toByteArray();
	}

	// every field a value of its type (numbers count up from 2); entity data of each kind, blocks for the explosion
	private static Packet fill(Packet packet) throws Exception {
		// n starts at 1 and goes up before each field, so the first field gets 2; the walk climbs
		// superclasses up to, but not including, Packet.
		int n = 1;
		for (Class type = packet.getClass(); type != Packet.class; type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers())) {
					continue;
				}
				field.setAccessible(true);
				Class t = field.getType();
				++n;
				Object value = t == int.class ? (Object)n : t == byte.class ? (Object)(byte)n : t == short.class ? (Object)(short)n : t == long.class ? (Object)(long)n
						: t == float.class ? (Object)(float)n : t == double.class ? (Object)(double)n : t == boolean.class ? (Object)true : t == String.class ? "s" + n
						: t == ItemStack.class ? new ItemStack(1, n, 0) : t == GameMode.class ? GameMode.CREATIVE : t == Properties2.class ? Properties2.FLAT
						: t == int[].class ? new int[]{n, n + 1} : t == byte[].class ? new byte[]{(byte)n} : t == String[].class ? new String[]{"a", "b", "c", "d"}
						: t == ItemStack[].class ? new ItemStack[]{null, new ItemStack(1, 1, 0)} : t == java.security.PublicKey.class ? ServerSetup.create().getPublic() : null;
				// NBTTagCompound and List fields are set after the chain, because the chain leaves
				// them null.
				if (t == NBTTagCompound.class) {
					NBTTagCompound tag = new NBTTagCompound();
					tag.setInteger("n", n);
					value = tag;
				} else if (t == java.util.List.class) {
					// affectedBlocks gets one BlockPos. Any other List gets entries keyed 0 to 5
					// holding, in order, a byte, a short, an int, a float, a String and an
					// ItemStack.
					value = field.getName().equals("affectedBlocks") ? Arrays.asList(new BlockPos(1, 2, 3)) : Arrays.asList(new SimpleEntry(0, (byte)1), new SimpleEntry(1, (short)2), new SimpleEntry(2, 3), new SimpleEntry(3, 4.0F), new SimpleEntry(4, "s"), new SimpleEntry(5, new ItemStack(1, 1, 0)));
				}
				// Fields of other types keep their default values.
				if (value != null) {
					field.set(packet, value);
				}
			}
		}
		return packet;
	}
}
