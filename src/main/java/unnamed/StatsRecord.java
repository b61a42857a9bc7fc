/*
 * Copies an entity id, a tile position, a facing value and a kind title from a Unit into a packet.
 * It is written as an int, a string bounded by Strings.maxTitleLength, then four ints.
 * readFromStream must read fields in exactly the order writeToStream writes them, so a field added
 * to one needs the same position in the other.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class StatsRecord extends Packet
{

    public int slot;
    public int x;
    public int y;
    public int z;
    public int level;
    public String name;

    public StatsRecord()
    {
    }

    public StatsRecord(Unit unit)
    {
        slot = unit.entityId;
        x = unit.tileX;
        y = unit.tileY;
        z = unit.tileZ;
        // level takes the unit's facing value.
        level = unit.facing;
        name = unit.kind.title;
    }

    public void readFromStream(DataInputStream datainputstream)
        throws IOException
    {
        slot = datainputstream.readInt();
        name = readString(datainputstream, Strings.maxTitleLength);
        x = datainputstream.readInt();
        y = datainputstream.readInt();
        z = datainputstream.readInt();
        level = datainputstream.readInt();
    }

    public void writeToStream(DataOutputStream dataoutputstream)
        throws IOException
    {
        dataoutputstream.writeInt(slot);
        writeString(name, dataoutputstream);
        dataoutputstream.writeInt(x);
        dataoutputstream.writeInt(y);
        dataoutputstream.writeInt(z);
        dataoutputstream.writeInt(level);
    }

    public int getPacketSize()
    {
        return 24;
    }

    public void handle(PacketHandler handler)
    {
        handler.visit(this);
    }
}
