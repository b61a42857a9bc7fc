/*
 * Stores up to 1024 chunks, a 32 by 32 grid, in one file of 4096-byte sectors. Sector 0 holds one
 * offset entry per chunk and sector 1 one timestamp per chunk. The constructor loads both tables
 * and builds a free-sector map from them. getChunkInputStream decompresses a stored GZIP or
 * DEFLATE payload. getChunkOutputStream hands a deflating ChunkBuffer this file and the
 * coordinates. writeChunk overwrites, relocates or appends sectors, then rewrites that chunk's
 * table entries on disk.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

public class RegionFile
{
    /**
     * Zero sectors are appended at the end of the file when no free run is large enough.
     */
    private static final byte[] EMPTY_SECTOR = new byte[4096];
    private final File file;
    private RandomAccessFile raf;
    //Holds the offsets of chunks
    private final int[] offsets;
    /**
     * Seconds since the epoch per chunk, mirrored in sector 1.
     */
    private final int[] timestamps;
    //A list of booleans that describe all free sectors
    private ArrayList freeSectors;
    /**
     * Grows by 8192 for newly written tables and by 4096 for each appended sector.
     */
    private int fileSize;
    private long lastModified;

    public RegionFile(File regionFile)
    {
        offsets = new int[1024];
        timestamps = new int[1024];
        lastModified = 0L;
        file = regionFile;
        fileSize = 0;

        try
        {
            boolean exists = regionFile.exists();
            if(exists)
            {
                lastModified = regionFile.lastModified();
            }

            raf  = new RandomAccessFile(regionFile, "rw"); // the region format reads and rewrites its tables in place
            long fileLength = raf.length();
            // A file shorter than one sector gets two tables of 1024 zero ints, so every chunk
            // starts absent.
            if(fileLength < 4096L)
            {
                int i;
                for(i = 0; i < 1024; i++)
                {
                    raf.writeInt(0);
                }

                for(i = 0; i < 1024; i++)
                {
                    raf.writeInt(0);
                }

                fileSize += 8192;
            }
            fileLength = raf.length() & 0xfffL;
            if(fileLength != 0L)
            {
                // pad the file up to a whole number of sectors
                raf.seek(raf.length());
                for(int low = 0; low < (raf.length() & 0xfffL); low++)
                {
                    raf.write(0);
                }
            }
            // Counts whole sectors, so an 8192-byte file gives 2, the two table sectors.
            int low = (int)raf.length() / 4096;
            freeSectors = new ArrayList(low);
            for(int k = 0; k < low; k++)
            {
                freeSectors.add(Boolean.valueOf(true));
            }

            // Sectors 0 and 1 hold the tables and are never handed out.
            freeSectors.set(0, false);
            freeSectors.set(1, false);
            raf.seek(0L);
            for(int i1 = 0; i1 < 1024; i1++)
            {
                // An entry such as 0x00000302 means sector 3 and 2 sectors, so sectors 3 and 4 are
                // marked used.
                int l = raf.readInt();
                offsets[i1] = l;
                if(l != 0)
                {
                    int i3 = (l >> 8);
                    int m = l & 0xff;
                    // An entry that runs past the end of the file stays in offsets but marks no
                    // sectors.
                    if(i3 + m > freeSectors.size())
                    {
                        continue;
                    }

                    for(int i2 = 0; i2 < m; i2++)
                    {
                        freeSectors.set(i3 + i2, false);
                    }
                }
            }
            for(int j1 = 0; j1 < 1024; j1++)
            {
                // The reads continue at byte 4096, so these values come from sector 1.
                int j2 = raf.readInt();
                timestamps[j1] = j2;
            }

        }
        catch(IOException ioexception)
        {
            // On an IO error the object is left partly initialised, and raf may be null.
            ioexception.printStackTrace();
        }
    }

    /**
     *
     * @param x X-Chunk-Coordinate
     * @param z Z-Chunk-Coordinate
     * @return a stream over the decompressed chunk data, or null
     */
    public synchronized DataInputStream getChunkInputStream(int x, int z)
    {
        if(isOutOfBounds(x, z)) {
            return null;
        }

        try
        {
            //Get the offset of the chunk in the region
            int i = getOffset(x, z);
            //if i is zero then there is no chunk
            if(i == 0)
            {
                return null;
            }
            //Sector number and sector count are stored in one int named offset, the low 8 bits are the number of sectors and the upper 24 bits the sector number
            //The sector number says how many 4kb block there are before the chunk block
            int sectorNumber = i >> 8;
            //sectors stores the number of sectors the chunk occupies
            int sectors = i & 0xff;
            //if the number of sectors plus the sectornumber is bigger then the size of freeSectors than return null
            if(sectorNumber + sectors > freeSectors.size()) {
                return null;
            }
            //Set the pointer before the data in the file
            raf.seek(sectorNumber * 4096);
            int k = raf.readInt();
            //if the stored length does not fit into the chunk's sectors, then return null
            if(k > 4096 * sectors)
            {
                return null;
            }
            //if the stored length is not positive then return null
            if(k <= 0)
            {
                return null;
            }
            //Read the compression byte, determines compression type
            byte byte0 = raf.readByte();
            if(byte0 == 1)
            {
                //GZIP compression type
                byte abyte1[] = new byte[k - 1];
                raf.read(abyte1);
                return new DataInputStream(new BufferedInputStream(new GZIPInputStream(new ByteArrayInputStream(abyte1))));
            }
            if(byte0 == 2)
            {
                //DEFLATE compression type
                byte abyte0[] = new byte[k - 1];
                raf.read(abyte0);
                return new DataInputStream(new BufferedInputStream(new InflaterInputStream(new ByteArrayInputStream(abyte0))));
            }
            //If the compression type is unknown return null
            return null;
        }
        catch(IOException ioexception) { }
        return null;
    }

    public DataOutputStream getChunkOutputStream(int x, int z)
    {
        if(isOutOfBounds(x, z))
        {
            return null;
        } else
        {
            // Output is always deflated, which matches the type 2 that writeSector records.
            return new DataOutputStream(new DeflaterOutputStream(new ChunkBuffer(this, x, z)));
        }
    }

    protected synchronized void writeChunk(int x, int z, byte buffer[], int size)
    {
        try
        {
            int i = getOffset(x, z);
            int offsetIndex = i >> 8;
            int sectors = i & 0xff;
            // Adds 5 for the length and type bytes. Size 5000 gives 5005/4096 = 1, plus 1 = 2
            // sectors; size 4091 also gives 2.
            int chunkSectors = (size + 5) / 4096 + 1;
            // A count of 256 or more cannot fit the 8-bit field, so such a chunk is not written
            // and its timestamp is not updated.
            if(chunkSectors >= 256) {
                return;
            }
            // An unchanged sector count means the chunk can be overwritten in place.
            if(offsetIndex != 0 && sectors == chunkSectors)
            {
                writeSector(offsetIndex, buffer, size);
            } else
            {
                // The old sectors are freed first so the search below may reuse them. An absent
                // chunk has count 0 and frees nothing.
                for(int k = 0; k < sectors; k++)
                {
                    freeSectors.set(offsetIndex + k, Boolean.valueOf(true));
                }

                // First-fit scan: a used sector resets the run, and each new run moves
                // sectorOffset to its start. With free map [used, used, free, used, free, free]
                // and 2 sectors needed, the scan stops at offset 4.
                int sectorOffset = freeSectors.indexOf(Boolean.valueOf(true));
                int contiguousSectors = 0;
                if(sectorOffset != -1)
                {
                    for(int l = sectorOffset; l < freeSectors.size(); l++)
                    {
                        if(contiguousSectors != 0)
                        {
                            if(((Boolean)freeSectors.get(l)).booleanValue())
                            {
                                contiguousSectors++;
                            } else
                            {
                                contiguousSectors = 0;
                            }
                        } else
                        if(((Boolean)freeSectors.get(l)).booleanValue())
                        {
                            sectorOffset = l;
                            contiguousSectors = 1;
                        }
                        if(contiguousSectors >= chunkSectors)
                        {
                            break;
                        }
                    }

                }
                if(contiguousSectors >= chunkSectors)
                {
                    offsetIndex = sectorOffset;
                    setOffset(x, z, sectorOffset << 8 | chunkSectors);
                    for(int i1 = 0; i1 < chunkSectors; i1++)
                    {
                        freeSectors.set(offsetIndex + i1, Boolean.valueOf(false));
                    }

                    writeSector(offsetIndex, buffer, size);
                } else
                {
                    // No run is large enough, so the chunk goes in zero sectors appended at the
                    // end of the file, marked used.
                    raf.seek(raf.length());
                    offsetIndex = freeSectors.size();
                    for(int l = 0; l < chunkSectors; l++)
                    {
                        raf.write(EMPTY_SECTOR);
                        freeSectors.add(Boolean.valueOf(false));
                    }

                    fileSize += 4096 * chunkSectors;
                    writeSector(offsetIndex, buffer, size);
                    setOffset(x, z, offsetIndex << 8 | chunkSectors);
                }
            }
            // The timestamp is in seconds and is written on each path that stores the chunk.
            setTimestamp(x, z, (int)(System.currentTimeMillis() / 1000L));
        }
        catch(IOException ioexception)
        {
            ioexception.printStackTrace();
        }
    }

    private void writeSector(int sectorNumber, byte data[], int length)
        throws IOException
    {
        raf.seek(sectorNumber * 4096);
        // length + 1 records the data plus the type byte, and type 2 marks DEFLATE for the reader.
        raf.writeInt(length + 1);
        raf.writeByte(2);
        raf.write(data, 0, length);
    }

    private boolean isOutOfBounds(int xOffset, int yOffset)
    {
        // Valid coordinates are 0..31 on each axis.
        if(xOffset < 0 || xOffset >= 32 || yOffset < 0 || yOffset >= 32)
        {
            return true;
        } else
        {
            return false;
        }
    }

    private int getOffset(int x, int z)
    {
        // The index is x + z * 32, so chunk (3, 2) is entry 67.
        return offsets[x + z * 32];
    }

    public boolean hasChunk(int x, int z)
    {
        // There is no bounds check here, so callers must pass 0..31.
        return getOffset(x, z) != 0;
    }

    private void setOffset(int x, int z, int offset)
        throws IOException
    {
        offsets[x + z * 32] = offset;
        // The entry's byte position is index * 4 within sector 0, while timestamps sit at 4096 +
        // index * 4.
        raf.seek((x + z * 32) * 4);
        raf.writeInt(offset);
    }

    private void setTimestamp(int xOffset, int zOffset, int timestamp)
        throws IOException
    {
        timestamps[xOffset + zOffset * 32] = timestamp;
        raf.seek(4096 + (xOffset + zOffset * 32) * 4);
        raf.writeInt(timestamp);
    }
    
    public void close()
            throws IOException
        {
            // raf is null if opening the file failed in the constructor.
            if(raf != null)
            {
                raf.close();
            }
        }

    private static final String accessMode = decode("");

    // Decodes an obfuscated string constant with a cycling XOR key
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        for(int i = 0; i < chars.length; i++)
        {
            int key;
            switch(i % 5)
            {
                case 0:
                    key = 77;
                    break;
                case 1:
                    key = 42;
                    break;
                case 2:
                    key = 112;
                    break;
                case 3:
                    key = 39;
                    break;
                default:
                    key = 47;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
    
}
