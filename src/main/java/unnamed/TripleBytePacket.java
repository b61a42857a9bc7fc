/*
 * A movement packet that adds three signed byte deltas to the parent's payload, written and read
 * after the parent's fields in the order x, y, z.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class TripleBytePacket extends EntityMovePacket {

    public TripleBytePacket() {
    }

    /**
     * Parameters y, z and c map to deltaX, deltaY and deltaZ respectively; x goes to the parent
     * constructor.
     */
    public TripleBytePacket(int x, byte y, byte z, byte c) {
        super(x);
        deltaX = y;
        deltaY = z;
        deltaZ = c;
    }

    @Override
    public void readFromStream(DataInputStream datainputstream)
            throws IOException {
        // The parent's fields are read first to mirror the write order; reversing this would
        // misalign every following byte.
        super.readFromStream(datainputstream);
        deltaX = datainputstream.readByte();
        deltaY = datainputstream.readByte();
        deltaZ = datainputstream.readByte();
    }

    @Override
    public void writeToStream(DataOutputStream dataoutputstream)
            throws IOException {
        super.writeToStream(dataoutputstream);
        dataoutputstream.writeByte(deltaX);
        dataoutputstream.writeByte(deltaY);
        dataoutputstream.writeByte(deltaZ);
    }

    @Override
    public int getPacketSize() {
        // Reports 7 bytes in total, three of them being the delta bytes added here.
        return 7;
    }
}
