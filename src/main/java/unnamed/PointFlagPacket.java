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
      this.hasRotation = true;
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
      this.hasRotation = true;
   }
   
   /**
    * Reads data.
    */
   @Override
   public void readFromStream(DataInputStream stream) throws IOException {
      this.yaw = stream.readFloat();
      this.pitch = stream.readFloat();
      super.readFromStream(stream);
   }
   
   /**
    * Writes data.
    */
   @Override
   public void writeToStream(DataOutputStream stream) throws IOException {
      stream.writeFloat(this.yaw);
      stream.writeFloat(this.pitch);
      super.writeToStream(stream);   
   }
   
   /**
    * Returns the packet's size.
    */
   @Override
   public int getPacketSize() {
      return 9;
   }
   
}
