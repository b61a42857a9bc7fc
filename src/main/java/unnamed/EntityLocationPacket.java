/*
 * Sends an entity's id and position, with flags set to 1 for a LightningBolt and 0 otherwise.
 * Coordinates are fixed-point at 1/32 block, and both write and read use the order id, flags, x,
 * y, z.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class EntityLocationPacket extends Packet
{
    public int entityId;
    public int posX;
    public int posY;
    public int posZ;
    public int flags;

    public EntityLocationPacket() {}

    public EntityLocationPacket(Entity e)
    {
        this.entityId = e.entityId;
        // Example: posX 10.5 becomes 336, and -0.01 floors to -1, not 0.
        this.posX = MathHelper.floorDouble(e.posX * 32.0d);
        this.posY = MathHelper.floorDouble(e.posY * 32.0d);
        this.posZ = MathHelper.floorDouble(e.posZ * 32.0d);
        this.flags = e instanceof LightningBolt ? 1 : 0;
    }

    @Override
    public void readFromStream(DataInputStream v) throws IOException
    {
        this.entityId = v.readInt();
        this.flags = v.readByte();
        this.posX = v.readInt();
        this.posY = v.readInt();
        this.posZ = v.readInt();
    }

    @Override
    public void writeToStream(DataOutputStream v) throws IOException
    {
        v.writeInt(this.entityId);
        v.writeByte(this.flags);
        v.writeInt(this.posX);
        v.writeInt(this.posY);
        v.writeInt(this.posZ);
    }

    @Override
    public void handle(PacketHandler v)
    {
        v.visit(this);
    }

    @Override
    public int getPacketSize()
    {
        // 4-byte id + 1 flag byte + three 4-byte coordinates = 17.
        return 17;
    }
}
