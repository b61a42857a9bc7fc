/*
 * Packet holding a name, a boolean flag and a short-range number, serialized in that order and
 * dispatched to the handler's visit overload.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class NamedTaggedValue extends Packet {
   // Public fields
   public String name;
   public boolean taggedValue;
   public int value;
   
   public NamedTaggedValue() {}
   
   public NamedTaggedValue(String name, boolean taggedValue, int value) {
      this.name = name;
      this.taggedValue = taggedValue;
      this.value = value;
   }
   
   @Override
   public void readFromStream(DataInputStream stream) throws IOException {
      this.name = readString(stream, 16);
      // Any nonzero byte reads as true, while writing emits only 0 or 1.
      this.taggedValue = stream.readByte() != 0;
      this.value = stream.readShort();
   }
   
   @Override
   public void writeToStream(DataOutputStream stream) throws IOException {
      writeString(this.name, stream);
      byte flag = 0;
      if (this.taggedValue) {
         flag = 1;
      }
      
      stream.writeByte(flag);
      // writeShort keeps the low 16 bits, so a value of 40000 reads back as -25536.
      stream.writeShort(this.value);
   }
   
   // Dispatches this packet to the handler
   @Override
   public void handle(PacketHandler handler) { 
      handler.visit(this);
   }
   
   @Override
   public int getPacketSize() {
      // For the name "abc" this gives 3 + 2 + 1 + 2 = 8, where the final 1 and 2 are the flag byte
      // and the short.
      return this.name.length() + 2 + 1 + 2;
   }
}
