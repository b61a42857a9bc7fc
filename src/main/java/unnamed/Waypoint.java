/*
 * Sends a named point as a packet, with coordinates stored as fixed-point ints in eighths of a
 * unit and alpha stored as a byte at 63 steps per 1.0. The constructor encodes these values, the
 * getters divide them back, and the stream methods write name, three ints, a float and one
 * unsigned byte in the order they are read. Detail below an eighth is lost, so posX 2.3 becomes 18
 * and reads back as 2.25.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Waypoint extends Packet {

    private String name;
    private int x;
    private int y;
    private int z;
    private float scale;
    private int alpha;

    public Waypoint() {
        // Without a position, y starts at Integer.MAX_VALUE; the full constructor overwrites it.
        y = 0x7fffffff;
    }

    public Waypoint(String name, double posX, double posY, double posZ, float scale, 
            float alphaValue) {
        y = 0x7fffffff;
        this.name = name;
        // The cast truncates toward zero, so -2.3 becomes -18 (-2.25) rather than -19.
        x = (int)(8D * posX);
        y = (int)(8D * posY);
        z = (int)(8D * posZ);
        this.scale = scale;
        // Alpha 1.0 maps to 63 and 4.0 to 252, and anything above about 4.05 is clamped to 255 so
        // it fits the single byte written later.
        alpha = (int)(63F * alphaValue);
        if(alpha < 0)
        {
            if (!Block.enabled) 
            {
            	alpha = 0;
            }
        }
        if(alpha > 255)
        {
            alpha = 255;
        }
    }

    public void readFromStream(DataInputStream datainputstream)
        throws IOException {
        name = readString(datainputstream, 32);
        x = datainputstream.readInt();
        y = datainputstream.readInt();
        z = datainputstream.readInt();
        scale = datainputstream.readFloat();
        // Reading as unsigned brings stored values 128 to 255 back as positive numbers, matching
        // the clamp range.
        alpha = datainputstream.readUnsignedByte();
    }

    public void writeToStream(DataOutputStream dataoutputstream)
        throws IOException {
        writeString(name, dataoutputstream);
        dataoutputstream.writeInt(x);
        dataoutputstream.writeInt(y);
        dataoutputstream.writeInt(z);
        dataoutputstream.writeFloat(scale);
        dataoutputstream.writeByte(alpha);
    }

    public int getPacketSize() {
        return 24;
    }

    public void handle(PacketHandler handler) {
        handler.visit(this);
    }

    public String getName() {
        return name;
    }

    public double getX() {
        return x / 8F;
    }

    public double getY() {
        return y / 8F;
    }

    public double getZ() {
        return z / 8F;
    }

    public float getScale() {
        return scale;
    }

    public float getAlpha() {
        // This reverses the constructor's scaling, so a stored 252 returns 4.0.
        return (float)alpha / 63F;
    }
}
