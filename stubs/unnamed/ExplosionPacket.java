// Stand-in for the explosion packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ExplosionPacket extends Packet {
	public double x;
	public double y;
	public double z;
	public float size;
	public java.util.List affectedBlocks;
	public float motionX;
	public float motionY;
	public float motionZ;
	public float getMotionX() {
		return this.motionX;
	}
	public float getMotionY() {
		return this.motionY;
	}
	public float getMotionZ() {
		return this.motionZ;
	}
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
}
