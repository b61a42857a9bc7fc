/*
 * Carries a batch of chunks in one packet. The List constructor joins each chunk's serialized data
 * in the static scratchBuffer and deflates it. writeToStream sends a header, the compressed bytes,
 * then coordinates and masks for each chunk. readFromStream reads them in that same order,
 * inflates the payload and slices it back into per-chunk arrays using lengths derived from the
 * masks. scratchBuffer is shared by all instances and reused between packets.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class ChunkDataPacket extends Packet
{
    private int[] chunkXs;
    private int[] chunkZs;
    public int[] primaryMasks;
    public int[] secondaryMasks;
    private byte[] compressedData;
    private byte[][] chunkData;
    private int compressedSize;
    private boolean hasSkylight;
    /**
     * Only ever replaced by a larger array. It holds the joined uncompressed data when a packet is
     * built and the compressed bytes when one is read.
     */
    private static byte[] scratchBuffer = new byte[0];
    private static final String corruptDataMessage = "";

    public ChunkDataPacket() {}

    public ChunkDataPacket(List v)
    {
        int count = v.size();
        this.chunkXs = new int[count];
        this.chunkZs = new int[count];
        this.primaryMasks = new int[count];
        this.secondaryMasks = new int[count];
        this.chunkData = new byte[count][];
        // Skylight is taken from the first chunk's dimension only, and an empty list gives false.
        this.hasSkylight = !v.isEmpty() && !((Chunk2)v.get(0)).world.dimension.hasNoSky;
        int offset = 0;

        for (int i = 0; i < count; ++i)
        {
            Chunk2 chunk = (Chunk2)v.get(i);
            ChunkPacketData buffer = ChunkPacket.buildChunkData(chunk, true, 65535);

            // Grows to exactly the size needed, copying the earlier chunks' bytes, which lie in
            // [0, offset).
            if (scratchBuffer.length < offset + buffer.data.length)
            {
                byte[] grown = new byte[offset + buffer.data.length];
                System.arraycopy(scratchBuffer, 0, grown, 0, scratchBuffer.length);
                scratchBuffer = grown;
            }

            System.arraycopy(buffer.data, 0, scratchBuffer, offset, buffer.data.length);
            offset += buffer.data.length;
            this.chunkXs[i] = chunk.xPosition;
            this.chunkZs[i] = chunk.zPosition;
            this.primaryMasks[i] = buffer.primaryBitMask;
            this.secondaryMasks[i] = buffer.addBitMask;
            this.chunkData[i] = buffer.data;
        }

        // -1 is Deflater's default compression level.
        Deflater deflater = new Deflater( -1);

        try
        {
            deflater.setInput(scratchBuffer, 0, offset);
            deflater.finish();
            this.compressedData = new byte[offset];
            // compressedSize records how many bytes of compressedData are valid, and it is the
            // count writeToStream sends.
            this.compressedSize = deflater.deflate(this.compressedData);
        }
        finally
        {
            deflater.end();
        }
    }

    @Override
    public void readFromStream(DataInputStream v) throws IOException
    {
        boolean enabled = Block.enabled;
        short count = v.readShort();
        this.compressedSize = v.readInt();
        this.hasSkylight = v.readBoolean();

        // Rejects negative values, any count whose worst case overflows an int (counts above
        // 10908), and a compressed size above the per-chunk bound times count. For example, a
        // count of 2 allows up to 393728 bytes.
        if (count < 0 || this.compressedSize < 0 || 196864L * count > Integer.MAX_VALUE || (long)this.compressedSize > 196864L * count)
        {
            throw new IOException(corruptDataMessage);
        }

        this.chunkXs = new int[count];
        this.chunkZs = new int[count];
        this.primaryMasks = new int[count];
        this.secondaryMasks = new int[count];
        this.chunkData = new byte[count][];

        if (!enabled && scratchBuffer.length < this.compressedSize)
        {
            scratchBuffer = new byte[this.compressedSize];
        }

        if (!enabled)
        {
            // readFully blocks until compressedSize bytes arrive and throws EOFException if the
            // stream ends first.
            v.readFully(scratchBuffer, 0, this.compressedSize);
        }

        // 196864 bytes of room for the uncompressed data of each chunk
        byte[] inflated = new byte[enabled ? scratchBuffer.length * this.compressedSize : 196864 * count];
        Inflater inflater = new Inflater();
        inflater.setInput(scratchBuffer, 0, this.compressedSize);

        try
        {
            inflater.inflate(inflated);
        }
        catch (DataFormatException e)
        {
            throw new IOException(corruptDataMessage);
        }
        finally
        {
            inflater.end();
        }

        int offset = 0;

        for (int i = 0; i < count; ++i)
        {
            // The per-chunk headers follow the compressed block in the stream, matching the order
            // used by writeToStream.
            this.chunkXs[i] = v.readInt();
            this.chunkZs[i] = v.readInt();
            // readShort sign-extends, but the bit count only looks at bits 0 to 15, so a mask with
            // bit 15 set still counts correctly.
            this.primaryMasks[i] = v.readShort();
            this.secondaryMasks[i] = v.readShort();
            int sections = 0;
            int addSections = 0;
            int length;

            // count the set bits of both masks
            for (length = 0; length < 16; ++length)
            {
                sections += this.primaryMasks[i] >> length & 1;
                addSections += this.secondaryMasks[i] >> length & 1;

                if (enabled)
                {
                    break;
                }
            }

            // Example: primary mask 0x0003 (2 sections), add mask 0, with skylight gives 16384 +
            // 256 + 4096 = 20736 bytes.
            length = 2048 * (4 * sections) + 256 + 2048 * addSections;

            if (this.hasSkylight)
            {
                length += 2048 * sections;
            }

            if (!enabled)
            {
                // Stops masks from claiming more data than was inflated. offset advances so chunks
                // are sliced back to back in the order they were sent.
                if (offset + length > inflated.length)
                {
                    throw new IOException(corruptDataMessage);
                }

                this.chunkData[i] = new byte[length];
                System.arraycopy(inflated, offset, this.chunkData[i], 0, length);
                offset += length;
            }

            if (enabled)
            {
                break;
            }
        }
    }

    @Override
    public void writeToStream(DataOutputStream v) throws IOException
    {
        v.writeShort(this.chunkXs.length);
        v.writeInt(this.compressedSize);
        v.writeBoolean(this.hasSkylight);
        v.write(this.compressedData, 0, this.compressedSize);

        for (int i = 0; i < this.chunkXs.length; ++i)
        {
            v.writeInt(this.chunkXs[i]);
            v.writeInt(this.chunkZs[i]);
            // Only the low 16 bits of each mask are sent, matching the readShort on the other
            // side.
            v.writeShort((short)(this.primaryMasks[i] & '\uffff'));
            v.writeShort((short)(this.secondaryMasks[i] & '\uffff'));
        }
    }

    @Override
    public void handle(PacketHandler v)
    {
        v.visit(this);
    }

    @Override
    public int getPacketSize()
    {
        // Adds 12 bytes per chunk for two ints and two shorts.
        return 6 + this.compressedSize + 12 * this.getChunkCount();
    }

    public int getChunkX(int v)
    {
        return this.chunkXs[v];
    }

    public int getChunkZ(int v)
    {
        return this.chunkZs[v];
    }

    public int getChunkCount()
    {
        return this.chunkXs.length;
    }

    public byte[] getChunkData(int v)
    {
        return this.chunkData[v];
    }
}
