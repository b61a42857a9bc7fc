/*
 * Carries an entity id, three fixed-point coordinates and a short value, and can be built from an
 * EntityXPOrb. It is serialized as four ints and a short, and handle dispatches it to a
 * PacketHandler.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class RegionPacket extends Packet {

    public RegionPacket() {
    }

    public RegionPacket(EntityXPOrb entityxporb) {
        this.entityId = entityxporb.entityId;
        // Positions are stored in units of 1/32 and floored, so a posX of 1.5 becomes 48 and -0.01
        // becomes -1.
        this.x = MathHelper.floorDouble(entityxporb.posX * 32.0D);
        this.y = MathHelper.floorDouble(entityxporb.posY * 32.0D);
        this.z = MathHelper.floorDouble(entityxporb.posZ * 32.0D);
        // The orb's xp value is stored in yaw, and only its low 16 bits survive writeShort.
        this.yaw = entityxporb.getXpValue();
    }

    @Override
    public void readFromStream(DataInputStream datainputstream) throws IOException {
        this.entityId = datainputstream.readInt();
        this.x = datainputstream.readInt();
        this.y = datainputstream.readInt();
        this.z = datainputstream.readInt();
        // readShort sign-extends, so written values above 32767 come back negative.
        this.yaw = datainputstream.readShort();
    }

    @Override
    public void writeToStream(DataOutputStream dataoutputstream) throws IOException {
        dataoutputstream.writeInt(this.entityId);
        dataoutputstream.writeInt(this.x);
        dataoutputstream.writeInt(this.y);
        dataoutputstream.writeInt(this.z);
        dataoutputstream.writeShort(this.yaw);
    }

    @Override
    public void handle(PacketHandler nethandler) {
        nethandler.visit(this);
    }

    @Override
    public int getPacketSize() {
        // 4 ints plus 1 short: 4*4 + 2 = 18 bytes.
        return 18;
    }

    public int entityId;
    public int x;
    public int y;
    public int z;
    public int yaw;
}
