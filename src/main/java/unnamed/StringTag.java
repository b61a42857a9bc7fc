/*
 * Packet carrying a single string. readFromStream reads the string, passing a limit of 256 to
 * readString, and writeToStream writes it back. handle dispatches to the PacketHandler's visit
 * method for this type. The reported size is the string length, and isReplaceable and canReplace
 * both always return true.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class StringTag extends Packet
{
    public String value;
    
    public StringTag() {
    }
    
    public StringTag(final String value) {
        this.value = value;
    }
    
    @Override
    public void readFromStream(final DataInputStream par1DataInput) throws IOException {
        this.value = readString(par1DataInput, 256);
    }
    
    @Override
    public void writeToStream(final DataOutputStream par1DataOutput) throws IOException {
        writeString(this.value, par1DataOutput);
    }
    
    @Override
    public void handle(final PacketHandler packetHandler) {
        packetHandler.visit(this);
    }
    
    @Override
    public int getPacketSize() {
        // value must be set before this call, since it is dereferenced.
        return this.value.length();
    }
    
    @Override
    public boolean isReplaceable() {
        return true;
    }
    
    @Override
    public boolean canReplace(final Packet par1NBTBase) {
        return true;
    }
}
