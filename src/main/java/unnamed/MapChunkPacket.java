/*
 * Carries the block changes for one chunk. The building constructor reads each packed position
 * from buf and looks up the current id and metadata in the chunk. It writes each change as 4 bytes
 * into data. Both stream methods use the layout int x, int z, short count, int byte length, then
 * the bytes. Counts of 64 or more produce no data, so they are sent with length 0.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MapChunkPacket extends Packet {
    public int xPosition;
    public int zPosition;
    public byte[] data;
    public int size;
    /**
     * Shared by all instances and only ever grown, in the large-count branch.
     */
    private static byte[] buffer = new byte[0];

    public MapChunkPacket() {
    	this.isChunkDataPacket = true;
    }

    /**
     * The y parameter is used as the chunk's z coordinate.
     */
    public MapChunkPacket(int x, int y, short[] buf, int size, World world) {
    	this.isChunkDataPacket = true;
    	this.xPosition = x;
        this.zPosition = y;
        this.size = size;
        Chunk2 chunk = world.getChunkFromChunkCoords(x, y);
        try {
            // large updates only grow the shared buffer and carry no block data
            if (size >= 64) {
                System.out.println(strings[1] + size);
                if (buffer.length < 4 * size) {
                    buffer = new byte[4 * size];
                }
                return;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream(4 * size);
            
            DataOutputStream dos = new DataOutputStream(baos);
            
            // each entry: packed position, then block id (12 bits) and metadata (4 bits)
            for (int i = 0; i < size; i++) {
                // The packed short holds x in the top 4 bits, z in the next 4 and y in the low 8,
                // e.g. 0x3A40 gives x=3, z=10, y=64.
                int xyz = buf[i] >> 12 & 0xf;
                int z = buf[i] >> 8 & 0xf;
                int y1 = buf[i] & 0xff;
                
                dos.writeShort(buf[i]);
                
                short s = (short)(chunk.getBlockId(xyz, y1, z) & 0xfff);
                int meta = chunk.getBlockMetadata(xyz, y1, z) & 0xf;
                // Id 1 with meta 2 packs to 0x0012.
                s = (short)(s << 4 | meta);
                
                dos.writeShort(s);
            }
            
            data = baos.toByteArray();
            
            // Each entry is two shorts, so the bytes must total 4 per entry; this RuntimeException
            // is not caught by the IOException handler.
            if (data.length != 4 * size) {
            	throw new RuntimeException(strings[2] + (4 * size) + strings[0] + data.length);
            }
        }
        catch (IOException e) {
            System.err.println(e.getMessage());
            data = null;
        }
    }

    @Override
    public void readFromStream(DataInputStream stream) throws IOException {
        xPosition = stream.readInt();
        zPosition = stream.readInt();
        // Read as unsigned, so the count ranges 0..65535.
        size = stream.readShort() & 0xFFFF;
        int length = stream.readInt();
        // Rejects an oversized length before allocating; a length of 0 leaves data untouched.
        if (length > 4 * size) {
            throw new IOException("Chunk data length " + length + " exceeds " + (4 * size));
        }
        if (length > 0) {
            data = new byte[length];
            stream.readFully(data);
        }
    }

    @Override
    public void writeToStream(DataOutputStream stream) throws IOException {
    	stream.writeInt(xPosition);
    	stream.writeInt(zPosition);
    	stream.writeShort((short)size);
    	if (data != null) {
    		stream.writeInt(data.length);
    		stream.write(data);
    	}
    	else {
    		// A missing payload is written as length 0.
    		stream.writeInt(0);
    	}
    }
    
    @Override
    public void handle(PacketHandler handler) {
    	handler.visit(this);
    }

    @Override
    public int getPacketSize() {
        // The header is 4 + 4 + 2 bytes, plus 4 bytes per entry.
        return 10 + size * 4;
    }
    
    private static final String[] strings;
    static {
    	strings = new String[3];
    	strings[0] = "".intern();
    	strings[1] = "".intern();
    	strings[2] = "".intern();
    }
}
