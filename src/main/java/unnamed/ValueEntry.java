/*
 * A five-byte packet holding an int key and a one-byte kind, written and read in that order;
 * handle passes it to the packet handler's visit. Unlike the slot packets above, it does not
 * override isReplaceable or canReplace.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ValueEntry extends Packet {
    public int key;
    public byte kind;
    
    public ValueEntry() {
        super();
    }
    
    public ValueEntry(final int key, final byte kind) {
        super();
        this.key = key;
        this.kind = kind;
    }
    
    @Override
    public void readFromStream(final DataInputStream dataInputStream) throws IOException {
        this.key = dataInputStream.readInt();
        this.kind = dataInputStream.readByte();
    }
    
    @Override
    public void writeToStream(final DataOutputStream dataOutputStream) throws IOException {
        dataOutputStream.writeInt(this.key);
        dataOutputStream.writeByte(this.kind);
    }
    
    @Override
    public void handle(final PacketHandler packetHandler) {
        packetHandler.visit(this);
    }
    
    @Override
    public int getPacketSize() {
        // 4 bytes for the int plus 1 for the byte.
        return 5;
    }
}
