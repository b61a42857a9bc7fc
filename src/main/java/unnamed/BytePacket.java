/*
 * Carries a single byte value over a data stream: the read method fills value from one signed
 * byte, the write method emits its low eight bits, and handle passes the packet to the handler's
 * visit overload.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class BytePacket extends Packet {

    public int value;

    public BytePacket() {
    }

    public BytePacket(int value) {
        this.value = value;
    }

    @Override
    public void readFromStream(DataInputStream datainputstream) throws IOException {
        // readByte sign-extends, so a sent 200 comes back as -56.
        value = datainputstream.readByte();
    }

    @Override
    public void writeToStream(DataOutputStream dataoutputstream) throws IOException {
        dataoutputstream.writeByte(value & 255);
    }

    @Override
    public void handle(PacketHandler pl) {
        pl.visit(this);
    }

    @Override
    public int getPacketSize() {
        return 1;
    }
}
