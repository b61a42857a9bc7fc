package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class ByteTag extends Packet {

   public int value = 0;


   @Override
   public void read(DataInputStream input) {
      try {
         this.value = input.readByte();
      } catch (Throwable e) {
         this.value = 0;
      }
   }

   @Override
   public void write(DataOutputStream output) {
   }

   @Override
   public void accept(PacketHandler handler) {
      handler.visit(this);
   }

   @Override
   public int getId() {
      return 0;
   }
}
