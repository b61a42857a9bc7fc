/*
 * Sends an entity id with a one-byte level: the entity constructor copies the id, and the stream
 * methods write and read a four-byte int then one byte, matching the five bytes getPacketSize
 * reports.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class IntBytePacket extends Packet {

    public int entityId;
    public int level;

    public IntBytePacket() {
    }

    public IntBytePacket(Entity entity, int i) {
        entityId = entity.entityId;
        level = i;
    }

    @Override
    public void readFromStream(DataInputStream datainputstream) throws IOException {
        entityId = datainputstream.readInt();
        // The level is read back signed, so only -128..127 survives a round trip; writeByte keeps
        // just the low eight bits.
        level = datainputstream.readByte();
    }

    @Override
    public void writeToStream(DataOutputStream dataoutputstream) throws IOException {
        dataoutputstream.writeInt(entityId);
        dataoutputstream.writeByte(level);
    }

    @Override
    public void handle(PacketHandler pl) {
        pl.visit(this);
    }

    @Override
    public int getPacketSize() {
        return 5;
    }
}
