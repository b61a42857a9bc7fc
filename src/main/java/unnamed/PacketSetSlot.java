package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PacketSetSlot extends Packet
{
    public int slotIndex;

    public int damage;

    public ItemStack stack;

    public PacketSetSlot() {}

    public PacketSetSlot(int slotIndex, int damage, ItemStack stack)
    {
        this.slotIndex = slotIndex;
        this.damage = damage;
        this.stack = stack == null ? stack : stack.copy();
    }

    /**
     * Passes this packet on to the handler for processing.
     */
    @Override
    public void handle(PacketHandler par1NetHandler)
    {
        par1NetHandler.visit(this);
    }

    /**
     * Reads the raw packet data from the data stream.
     */
    @Override
    public void readFromStream(DataInputStream par1DataInputStream) throws IOException
    {
        this.slotIndex = par1DataInputStream.readByte();
        this.damage = par1DataInputStream.readShort();
        this.stack = readItemStack(par1DataInputStream);
    }

    /**
     * Writes the raw packet data to the data stream.
     */
    @Override
    public void writeToStream(DataOutputStream par1DataOutputStream) throws IOException
    {
        par1DataOutputStream.writeByte(this.slotIndex);
        par1DataOutputStream.writeShort(this.damage);
        writeItemStack(this.stack, par1DataOutputStream);
    }

    /**
     * Returns the size of the packet.
     */
    @Override
    public int getPacketSize()
    {
        return 8;
    }
}
