/*
 * Inherits readinit, read, adv and write from the Ogg Buffer and adds one static field.
 */
package QualeZo;

// The Ogg library's bit packer, with the counter that PacketBuffer's stray flag line bumps
class BitStream extends com.jcraft.jogg.Buffer {
	static int state;
}
