package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class TripleBytePacket extends EntityMovePacket {

    public TripleBytePacket() {
    }

    public TripleBytePacket(int x, byte y, byte z, byte c) {
        super(x);
        valueA = y;
        valueB = z;
        valueC = c;
    }

    @Override
    public void readFields(DataInputStream datainputstream)
            throws IOException {
        super.readFields(datainputstream);
        valueA = datainputstream.readByte();
        valueB = datainputstream.readByte();
        valueC = datainputstream.readByte();
    }

    @Override
    public void writeFields(DataOutputStream dataoutputstream)
            throws IOException {
        super.writeFields(dataoutputstream);
        dataoutputstream.writeByte(valueA);
        dataoutputstream.writeByte(valueB);
        dataoutputstream.writeByte(valueC);
    }

    @Override
    public int getPacketId() {
        return 7;
    }
}
