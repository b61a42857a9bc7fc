/*
 * Packet carrying two small signed offsets, written and read as one byte each in X-then-Y order;
 * handle passes it to the handler's visit overload for this type.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ByteCoordPacket extends Packet {
   public int offsetX;
   public int offsetY;
   
   public ByteCoordPacket() {}
   
   /**
    * Constructs new byte coordinate packet.
    */
   public ByteCoordPacket(int offsetX, int offsetY) {
      this.offsetX = offsetX;
      this.offsetY = offsetY;
   }
   
   @Override
   public void handle(PacketHandler handler) {
      handler.visit(this);
   }
   
   /**
    * Reads both offsets as bytes.
    */
   @Override
   public void readFromStream(DataInputStream stream) throws IOException {
      // readByte sign-extends, so each offset comes back in the range -128 to 127.
      this.offsetX = stream.readByte();
      this.offsetY = stream.readByte();
   }
   
   /**
    * Writes both offsets as bytes.
    */
   @Override
   public void writeToStream(DataOutputStream stream) throws IOException {
      // writeByte keeps only the low 8 bits, so an offset of 200 goes out and reads back as -56.
      stream.writeByte(this.offsetX);
      stream.writeByte(this.offsetY);
   }
   
   /**
    * Returns the packet's size.
    */
   @Override
   public int getPacketSize() {
      return 2;
   }
}
