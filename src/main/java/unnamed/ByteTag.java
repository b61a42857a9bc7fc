/*
 * Packet that carries one signed byte: reading stores it in value, falling back to 0 if the read
 * throws, and handling passes the packet to the handler's visit.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class ByteTag extends Packet {

   public int value = 0;


   @Override
   public void readFromStream(DataInputStream input) {
      try {
         this.value = input.readByte();
      } catch (Throwable e) {
         this.value = 0;
      }
   }

   @Override
   public void writeToStream(DataOutputStream output) {
   }

   @Override
   public void handle(PacketHandler handler) {
      handler.visit(this);
   }

   @Override
   public int getPacketSize() {
      return 0;
   }
}
