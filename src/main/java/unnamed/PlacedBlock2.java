/*
 * A fixed-size packet pairing an int id with three values taken from a PotionEffect: its effect id
 * and amplifier, each kept as one byte, and its duration as a short. writeToStream and
 * readFromStream use the same field order, and handle dispatches to the packet handler. canReplace
 * lets a newer packet supersede a queued one with the same blockId and meta.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PlacedBlock2 extends Packet {
    public int blockId;
    public byte meta;
    public byte lightLevel;
    public short ticks;
    
    public PlacedBlock2() {
        super();
    }
    
    public PlacedBlock2(final int blockId, final PotionEffect potionEffect) {
        super();
        this.blockId = blockId;
        // Only the low 8 bits survive: effect id 300 becomes 300 & 0xFF = 44, and 200 is stored as
        // the signed byte -56.
        this.meta = (byte)(potionEffect.getEffectId() & 0xFF);
        this.lightLevel = (byte)(potionEffect.getAmplifier() & 0xFF);
        // The cast keeps the low 16 bits, so a duration of 40000 becomes -25536.
        this.ticks = (short)potionEffect.getDuration();
    }
    
    @Override
    public void readFromStream(final DataInputStream dataInputStream) throws IOException {
        this.blockId = dataInputStream.readInt();
        this.meta = dataInputStream.readByte();
        this.lightLevel = dataInputStream.readByte();
        this.ticks = dataInputStream.readShort();
    }
    
    @Override
    public void writeToStream(final DataOutputStream dataOutputStream) throws IOException {
        dataOutputStream.writeInt(this.blockId);
        dataOutputStream.writeByte(this.meta);
        dataOutputStream.writeByte(this.lightLevel);
        dataOutputStream.writeShort(this.ticks);
    }
    
    @Override
    public void handle(final PacketHandler packetHandler) {
        packetHandler.visit(this);
    }
    
    @Override
    public int getPacketSize() {
        // Matches the bytes written: 4 for the int, 1 each for the two bytes and 2 for the short.
        return 8;
    }
    
    @Override
    public boolean isReplaceable() {
        return true;
    }
    
    @Override
    public boolean canReplace(final Packet packet) {
        // With Block.enabled false, this is true only when both blockId and meta match. Both bytes
        // widen to int the same way, so a meta of -56 still equals -56. The cast throws
        // ClassCastException for any other packet type.
        final boolean controlBlock = Block.enabled;
        final PlacedBlock2 placedBlock2 = (PlacedBlock2)packet;
        int byteValue = placedBlock2.blockId;
        int byteValue2 = this.blockId;
        int n;
        final int n2 = n = 0;
        if (!controlBlock) {
            if (byteValue != byteValue2) {
                return n2 != 0;
            }
            byteValue = placedBlock2.meta;
            byteValue2 = this.meta;
            if (controlBlock) {
                return byteValue != 0;
            }
        }
        if (byteValue == byteValue2) {
            n = 1;
        }
        return n != 0;
    }
}
