/*
 * Carries one slot update over a data stream: an int slot, a damage value sent as a 16-bit short,
 * and an item stack written by the shared Packet helpers. A sender fills it through the
 * three-argument constructor and writeToStream emits the fields in a fixed order. The receiver
 * fills an empty instance through readFromStream in that same order before handle passes it to the
 * packet handler. canReplace lets a queued update be superseded by a newer one for the same slot
 * and damage.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ItemSlotData extends Packet {
    public int slot;
    public int damage;
    private ItemStack stack;
    
    public ItemSlotData() {
        super();
    }
    
    /**
     * When Block.enabled is false, a null stack is stored as null and a non-null one is stored as
     * its copy().
     */
    public ItemSlotData(final int slot, final int damage, final ItemStack itemStack) {
        super();
        this.slot = slot;
        this.damage = damage;
        ItemStack copy;
        if (Block.enabled) {
            copy = itemStack.copy();
        }
        else {
            copy = ((itemStack == null) ? null : itemStack.copy());
        }
        this.stack = copy;
    }
    
    @Override
    public void readFromStream(final DataInputStream dataInputStream) throws IOException {
        this.slot = dataInputStream.readInt();
        // readShort sign-extends, so a damage above 32767 does not come back as sent: 40000 is
        // written as its low 16 bits and read back as -25536.
        this.damage = dataInputStream.readShort();
        this.stack = readItemStack(dataInputStream);
    }
    
    @Override
    public void writeToStream(final DataOutputStream dataOutputStream) throws IOException {
        dataOutputStream.writeInt(this.slot);
        dataOutputStream.writeShort(this.damage);
        writeItemStack(this.stack, dataOutputStream);
    }
    
    @Override
    public void handle(final PacketHandler packetHandler) {
        packetHandler.visit(this);
    }
    
    @Override
    public int getPacketSize() {
        return 8;
    }
    
    public ItemStack getStack() {
        return this.stack;
    }
    
    @Override
    public boolean isReplaceable() {
        return true;
    }
    
    @Override
    public boolean canReplace(final Packet packet) {
        // With Block.enabled false, this returns true only when the other packet has both the same
        // slot and the same damage. The cast throws ClassCastException for any other packet type.
        final boolean controlBlock = Block.enabled;
        final ItemSlotData itemSlotData = (ItemSlotData)packet;
        int slot = itemSlotData.slot;
        int slot2 = this.slot;
        int n;
        final int n2 = n = 0;
        if (!controlBlock) {
            if (slot != slot2) {
                return n2 != 0;
            }
            slot = itemSlotData.damage;
            slot2 = this.damage;
            if (controlBlock) {
                return slot != 0;
            }
        }
        if (slot == slot2) {
            n = 1;
        }
        return n != 0;
    }
}
