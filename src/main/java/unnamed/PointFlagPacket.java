package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PointFlagPacket extends PacketPlayerFlying {
   /**
    * Creates a packet that carries the look.
    */
   public PointFlagPacket() {
      // Marks the look as present
      this.hasLook = true;
   }
   
   /**
    * Creates a packet that carries the look with preset values.
    * 
    * @param yaw is yaw value.
    * @param pitch is pitch value.
    * @param onGround is grounding condition.
    */
   public PointFlagPacket(float yaw, float pitch, boolean onGround) {
      this.yaw = yaw;
      this.pitch = pitch;
      this.onGround = onGround;
      this.hasLook = true;
   }
   
   /**
    * Reads data.
    */
   @Override
   public void readData(DataInputStream stream) throws IOException {
      this.yaw = stream.readFloat();
      this.pitch = stream.readFloat();
      super.readData(stream);
   }
   
   /**
    * Writes data.
    */
   @Override
   public void writeData(DataOutputStream stream) throws IOException {
      stream.writeFloat(this.yaw);
      stream.writeFloat(this.pitch);
      super.writeData(stream);   
   }
   
   /**
    * Returns the packet's size.
    */
   @Override
   public int getSize() {
      return 9;
   }
   
}
