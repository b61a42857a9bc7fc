/*
 * Packs the sections of a chunk into one compressed buffer and reads that buffer back. The
 * building constructor calls buildChunkData, which fills the static inflateBuffer with per-section
 * arrays chosen by a bitmask, copies the used part out, and deflates it into compressedBuffer.
 * readFromStream reads the header and the compressed bytes into the same inflateBuffer, then
 * inflates them into inflatedData, which getData returns. Because the building and reading paths
 * both use inflateBuffer as scratch space, its contents are only valid until the next build or
 * read.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class ChunkPacket extends Packet {

    /**
     * Used when the packet is to be filled by readFromStream; like the other constructor, it sets
     * isChunkDataPacket.
     */
    public ChunkPacket() {
        this.isChunkDataPacket = true;
    }

    /**
     * The int i is a section mask: bit n selects section n, so i = 0b101 asks for sections 0 and
     * 2, filtered further by buildChunkData.
     */
    public ChunkPacket(Chunk2 chunk, boolean flag, int i) {
        this.isChunkDataPacket = true;
        this.chunkX = chunk.xPosition;
        this.chunkZ = chunk.zPosition;
        this.groundUp = flag;
        ChunkPacketData ci = buildChunkData(chunk, flag, i);
        // A level of -1 asks Deflater for its default compression level.
        Deflater deflater = new Deflater(-1);
        this.addBitMask = ci.addBitMask;
        this.primaryBitMask = ci.primaryBitMask;

        try {
            this.inflatedData = ci.data;
            deflater.setInput(ci.data, 0, ci.data.length);
            deflater.finish();
            // The output array is the size of the uncompressed data, so deflate writes at most
            // data.length bytes, and compressedSize records how many it actually wrote.
            this.compressedBuffer = new byte[ci.data.length];
            this.compressedSize = deflater.deflate(this.compressedBuffer);
        } finally {
            // end() frees the Deflater's native memory even if deflating throws.
            deflater.end();
        }

    }

    /**
     * Works in ordered passes over the same section selection: bitmasks, then block ids, block
     * light, the getSkyLightArray arrays, the getAuxLightArray arrays (only when the dimension's
     * hasNoSky is false), extended ids, and finally the biome array when groundUp is set. Each
     * copy advances offset, so the byte layout follows this pass order and the section order.
     */
    public static ChunkPacketData buildChunkData(Chunk2 chunk, boolean groundUp, int i) {
        boolean opaque = Block.enabled;
        int offset = 0;
        ChunkSection[] sections = chunk.getSections();
        int j = 0;
        ChunkPacketData ci = new ChunkPacketData();
        // rawData is the shared static inflateBuffer rather than a new array, so the result must
        // be copied out at the end.
        byte[] rawData = inflateBuffer;
        int section;

        boolean flag = groundUp;
        // When Block.enabled is false, a groundUp request marks the chunk as loaded, and flag is
        // cleared so that the first pass starts at section 0.
        if (!opaque) {
            if (flag) {
                chunk.isChunkLoaded = true;
            }

            flag = false;
        }
        int temp = flag ? 1 : 0;
        // when set, the extended block ids are copied starting at the current section
        boolean extPass = false;

        passes: {
            // A non-null section is selected when its bit is set in i. With groundUp, empty
            // sections are skipped even if their bit is set.
            for (section = temp; section < sections.length; ++section) {
                ChunkSection section1 = sections[section];
                if (opaque) {
                    extPass = true;
                    break passes;
                }
                if (section1 != null) {
                    if (!opaque) {
                        int temp1 = groundUp ? 1 : 0;
                        if (!opaque) {
                            if (temp1 != 0) {
                                temp = sections[section].isEmpty() ? 1 : 0;
                                if (!opaque) {
                                    if (temp != 0) {
                                        continue;
                                    }

                                    temp = i & 1 << section;
                                }
                            } else {
                                temp = i & 1 << section;
                            }
                        }
                    } else {
                        temp = groundUp ? 1 : 0;
                    }
                    if (temp != 0) {
                        // Example: with i = 0b101 and sections 0 and 2 non-null and non-empty,
                        // primaryBitMask becomes 5.
                        ci.primaryBitMask |= 1 << section;
                        if (!opaque) {
                            if (sections[section].getExtBlockIds() != null) {
                                ci.addBitMask |= 1 << section;
                                // j counts the selected sections that have extended ids; a
                                // non-zero count turns on the extended-id pass later.
                                ++j;
                            }
                        }
                    }
                }
            }

            // Second pass, with the same selection rule: block ids go first in the output, one
            // array per selected section in ascending order.
            for (section = 0; section < sections.length; ++section) {
                ChunkSection section1 = sections[section];
                if (opaque) {
                    extPass = true;
                    break passes;
                }
                if (section1 != null) {
                    if (!opaque) {
                        int temp1 = groundUp ? 1 : 0;
                        if (!opaque) {
                            if (temp1 != 0) {
                                temp = sections[section].isEmpty() ? 1 : 0;
                                if (!opaque) {
                                    if (temp != 0) {
                                        continue;
                                    }

                                    temp = i & 1 << section;
                                }
                            } else {
                                temp = i & 1 << section;
                            }
                        }
                    } else {
                        temp = groundUp ? 1 : 0;
                    }
                    if (temp != 0) {
                        byte[] blockIds = sections[section].getBlockIds();

                        System.arraycopy(blockIds, 0, rawData, offset, blockIds.length);
                        offset += blockIds.length;
                    }
                }
            }

            // Third pass: block light arrays follow all the block ids.
            for (section = 0; section < sections.length; ++section) {
                ChunkSection section1 = sections[section];
                if (opaque) {
                    extPass = true;
                    break passes;
                }
                if (section1 != null) {
                    if (!opaque) {
                        int temp1 = groundUp ? 1 : 0;
                        if (!opaque) {
                            if (temp1 != 0) {
                                temp = sections[section].isEmpty() ? 1 : 0;
                                if (!opaque) {
                                    if (temp != 0) {
                                        continue;
                                    }

                                    temp = i & 1 << section;
                                }
                            } else {
                                temp = i & 1 << section;
                            }
                        }
                    } else {
                        temp = groundUp ? 1 : 0;
                    }
                    if (temp != 0) {
                        NibbleArray2 lightArray = sections[section].getBlockLightArray();

                        System.arraycopy(lightArray.data, 0, rawData, offset, lightArray.data.length);
                        offset += lightArray.data.length;
                    }
                }
            }

            // Fourth pass: the getSkyLightArray data follows the block light.
            for (section = 0; section < sections.length; ++section) {
                ChunkSection section1 = sections[section];
                if (opaque) {
                    extPass = true;
                    break passes;
                }
                if (section1 != null) {
                    if (!opaque) {
                        int temp1 = groundUp ? 1 : 0;
                        if (!opaque) {
                            if (temp1 != 0) {
                                temp = sections[section].isEmpty() ? 1 : 0;
                                if (!opaque) {
                                    if (temp != 0) {
                                        continue;
                                    }

                                    temp = i & 1 << section;
                                }
                            } else {
                                temp = i & 1 << section;
                            }
                        }
                    } else {
                        temp = groundUp ? 1 : 0;
                    }
                    if (temp != 0) {
                        NibbleArray2 lightArray = sections[section].getSkyLightArray();

                        System.arraycopy(lightArray.data, 0, rawData, offset, lightArray.data.length);
                        offset += lightArray.data.length;
                    }
                }
            }

            // The getAuxLightArray pass runs only when the dimension's hasNoSky is false, so a
            // dimension without sky contributes one fewer array per section.
            temp = chunk.world.dimension.hasNoSky ? 1 : 0;
            if (!opaque) {
                if (temp == 0) {
                    for (section = 0; section < sections.length; ++section) {
                        ChunkSection section1 = sections[section];
                        if (opaque) {
                            extPass = true;
                            break passes;
                        }
                        if (section1 != null) {
                            if (!opaque) {
                                int temp1 = groundUp ? 1 : 0;
                                if (!opaque) {
                                    if (temp1 != 0) {
                                        temp = sections[section].isEmpty() ? 1 : 0;
                                        if (!opaque) {
                                            if (temp != 0) {
                                                continue;
                                            }

                                            temp = i & 1 << section;
                                        }
                                    } else {
                                        temp = i & 1 << section;
                                    }
                                }
                            } else {
                                temp = groundUp ? 1 : 0;
                            }
                            if (temp != 0) {
                                NibbleArray2 lightArray = sections[section].getAuxLightArray();

                                System.arraycopy(lightArray.data, 0, rawData, offset, lightArray.data.length);
                                offset += lightArray.data.length;
                            }
                        }
                    }
                }

                temp = j;

                // The extended-id pass starts from section 0 only when the first pass found at
                // least one section with extended ids.
                if (temp > 0) {
                    extPass = true;
                    section = 0;
                }
            }
        }

        if (extPass) {
            // Copies extended ids for sections that are selected, not skipped as empty under
            // groundUp, and have extended ids. The ordering matches the addBitMask bits set in the
            // first pass.
            for (; section < sections.length; ++section) {
                ChunkSection section1 = sections[section];
                if (section1 != null) {
                    temp = groundUp ? 1 : 0;
                    if (!opaque) {
                        if (temp != 0) {
                            temp = sections[section].isEmpty() ? 1 : 0;
                        }
                    }

                    if (temp == 0 && sections[section].getExtBlockIds() != null && (i & 1 << section) != 0) {
                        NibbleArray2 lightArray = sections[section].getExtBlockIds();

                        System.arraycopy(lightArray.data, 0, rawData, offset, lightArray.data.length);
                        offset += lightArray.data.length;
                    }
                }
                if (opaque) {
                    break;
                }
            }
        }

        // The biome array is added only for groundUp packets, after all section data.
        if (extPass || !opaque) {
            temp = groundUp ? 1 : 0;
        }

        if (temp != 0) {
            byte[] biome = chunk.getBiomeArray();

            System.arraycopy(biome, 0, rawData, offset, biome.length);
            offset += biome.length;
        }

        // Copying out the first offset bytes detaches the result from the shared scratch buffer.
        ci.data = new byte[offset];
        System.arraycopy(rawData, 0, ci.data, 0, offset);
        return ci;
    }

    @Override
    public void readFromStream(DataInputStream datainputstream) throws IOException {
        this.chunkX = datainputstream.readInt();
        this.chunkZ = datainputstream.readInt();
        this.groundUp = datainputstream.readBoolean();
        this.primaryBitMask = datainputstream.readShort();
        this.addBitMask = datainputstream.readShort();
        this.compressedSize = datainputstream.readInt();
        // Rejects sizes that are negative or larger than MAX_CHUNK_DATA_SIZE before reading any
        // payload bytes.
        if (this.compressedSize < 0 || this.compressedSize > MAX_CHUNK_DATA_SIZE) {
            throw new IOException("Invalid compressed chunk size: " + this.compressedSize);
        }
        // The shared buffer only ever grows here, and it is reused by later reads and builds.
        if (inflateBuffer.length < this.compressedSize) {
            inflateBuffer = new byte[this.compressedSize];
        }

        datainputstream.readFully(inflateBuffer, 0, this.compressedSize);
        int i = 0;

        int inflatedSize;
        // Counts the set bits among the low 16 bits of primaryBitMask. readShort sign-extends the
        // value, but this does not change bits 0 to 15.
        for (inflatedSize = 0; inflatedSize < 16; ++inflatedSize) {
            i += this.primaryBitMask >> inflatedSize & 1;
        }

        // Each counted section adds 16*16*16*3 = 12288 bytes, and groundUp adds 256. For example,
        // two sections with groundUp give 24576 + 256 = 24832.
        inflatedSize = 16 * 16 * 16 * i * 3;
        if (this.groundUp) {
            inflatedSize += 16 * 16;
        }

        this.inflatedData = new byte[inflatedSize];
        Inflater inflater = new Inflater();

        inflater.setInput(inflateBuffer, 0, this.compressedSize);

        try {
            // Decompresses into the array that was just sized from the header. Malformed input is
            // reported as an IOException that carries inflateErrorMessage.
            inflater.inflate(this.inflatedData);
        } catch (DataFormatException dataformatexception) {
            throw new IOException(inflateErrorMessage);
        } finally {
            inflater.end();
        }

    }

    @Override
    public void writeToStream(DataOutputStream dataoutputstream) throws IOException {
        dataoutputstream.writeInt(this.chunkX);
        dataoutputstream.writeInt(this.chunkZ);
        dataoutputstream.writeBoolean(this.groundUp);
        // Only the low 16 bits are written, which matches the two-byte field that readFromStream
        // reads back.
        dataoutputstream.writeShort((short) (this.primaryBitMask & '\uffff'));
        dataoutputstream.writeShort((short) (this.addBitMask & '\uffff'));
        dataoutputstream.writeInt(this.compressedSize);
        dataoutputstream.write(this.compressedBuffer, 0, this.compressedSize);
    }

    @Override
    public void handle(PacketHandler nethandler) {
        nethandler.visit(this);
    }

    @Override
    public int getPacketSize() {
        // The header takes 4 + 4 + 1 + 2 + 2 + 4 = 17 bytes, before the compressed payload.
        return 17 + this.compressedSize;
    }

    public byte[] getData() {
        return this.inflatedData;
    }

    public int chunkX;
    public int chunkZ;
    public int primaryBitMask;
    public int addBitMask;
    private byte[] compressedBuffer;
    private byte[] inflatedData;
    public boolean groundUp;
    private int compressedSize;
    /**
     * This limit equals the largest size readFromStream can compute: 16 sections × 12288 bytes +
     * 256 = 196864.
     */
    private static final int MAX_CHUNK_DATA_SIZE = 196864;
    /**
     * This scratch buffer is shared by all instances, by buildChunkData and by readFromStream. It
     * is created at the maximum size.
     */
    private static byte[] inflateBuffer = new byte[MAX_CHUNK_DATA_SIZE];

	/**
	 * This message text is used for the IOException thrown when inflation fails, and it is
	 * assigned once in the static initializer.
	 */
	private static final String inflateErrorMessage;

	static {
		String a = "";
		char[] c = a.toCharArray();

		for (int i = 0, len = c.length; i < len; ++i) {
			switch (i % 5) {
			case 0:
				c[i] = (char) (c[i] ^ 12);
				break;
			case 1:
				c[i] = (char) (c[i] ^ 117);
				break;
			case 2:
				c[i] = (char) (c[i] ^ 26);
				break;
			case 3:
				c[i] = (char) (c[i] ^ 13);
				break;
			default:
				c[i] = (char) (c[i] ^ 38);
				break;
			}
		}

		a = new String(c);
		a = a.intern();

		inflateErrorMessage = a;
	}
}
