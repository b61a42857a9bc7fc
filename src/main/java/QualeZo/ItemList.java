/*
 * Holds the decoding state for one block of an Ogg packet. It parses the header bits that choose
 * the mode and block flags, copies position fields from the packet, prepares zeroed per-channel
 * floor buffers of the block's length, and then passes itself to the mapping handler for that
 * mode. The same instance and its buffers are reused from packet to packet.
 */
package QualeZo;

import com.jcraft.jogg.Packet;

public class ItemList {
	DecodeState context;
	int mode;

	long startSample;
	long endSample;

	int blockSize;

	BitStream bits = new BitStream();

	float[][] floorCurves = new float[0][];

	int floorClass;

	int offset;
	int flag;
	int zeroFlag;
	int stepCount;
	int sizeCount;
	int channels;
	int bufferLength;

	/**
	 * A nonzero encodeMode sets up the bit stream for writing; otherwise decodePacket sets it up
	 * for reading on each call.
	 */
	public ItemList(DecodeState context) {
		this.context = context;
		if (context.encodeMode != 0)
			bits.writeinit();
	}

	public void setContext(DecodeState c) {
		context = c;
	}

	public int finish() {
		if (context != null) {
			if (context.encodeMode != 0)
				bits.writeclear();
		}
		return (0);
	}

	public int decodePacket(Packet op) {
		DecoderContext decoderContext = context.info;

		this.bits.readinit(op.packet_base, op.packet, op.bytes);

		// The first bit must be 0. A set bit, or a failed read that returns -1, rejects the packet
		// with -1.
		if (bits.read(1) != 0) {
			return (-1);
		}

		int type = bits.read(context.modeBits);
		if (type == -1) {
			return (-1);
		}
		if (type >= decoderContext.modes.length || decoderContext.modes[type] == null
				|| type >= context.modeLooks.length) {
			return (-1);
		}
		mode = type;

		floorClass = decoderContext.modes[mode].blockFlag;

		if (floorClass != 0) {
			flag = bits.read(1);
			zeroFlag = bits.read(1);
			if (zeroFlag == -1) {
				return -1;
			}
		} else {
			flag = 0;
			zeroFlag = 0;
		}

		startSample = op.granulepos;
		endSample = op.packetno - 3;
		offset = op.e_o_s;

		blockSize = decoderContext.blockSizes[floorClass];

		// floorCurves only grows. A buffer that is already long enough is zeroed over its first
		// blockSize entries rather than reallocated, so values past blockSize are left as they
		// were.
		if (floorCurves.length < decoderContext.channels) {
			floorCurves = new float[decoderContext.channels][];
		}

		for (int i=0; i < decoderContext.channels; i++) {
			if ((floorCurves[i] == null) || (floorCurves[i].length < blockSize)) {
				floorCurves[i] = new float[blockSize];
			} else {
				for (int j=0; j < blockSize; j++) {
					floorCurves[i][j] = (float) 0;
				}
			}
		}

		int mappingType = decoderContext.mappingTypes[decoderContext.modes[mode].mapping];

		return (MappingTypes.handlers[mappingType].inverse(this, this.context.modeLooks[mode]));
	}

}
