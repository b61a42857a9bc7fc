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
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.x = stream.readDouble();
		this.y = stream.readDouble();
		this.z = stream.readDouble();
		this.size = stream.readFloat();
		this.affectedBlocks = new java.util.ArrayList();
		for (int i = stream.readInt(); i > 0; --i) {
			this.affectedBlocks.add(new BlockPos(stream.readInt(), stream.readInt(), stream.readInt()));
		}
		this.motionX = stream.readFloat();
		this.motionY = stream.readFloat();
		this.motionZ = stream.readFloat();
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeDouble(this.x);
		stream.writeDouble(this.y);
		stream.writeDouble(this.z);
		stream.writeFloat(this.size);
		stream.writeInt(this.affectedBlocks.size());
		// Each block goes out as three ints here, unlike the real explosion packet, which writes
		// each one as three signed bytes offset from the floored center.
		for (int i = 0; i < this.affectedBlocks.size(); ++i) {
			BlockPos pos = (BlockPos)this.affectedBlocks.get(i);
			stream.writeInt(pos.x);
			stream.writeInt(pos.y);
			stream.writeInt(pos.z);
		}
		stream.writeFloat(this.motionX);
		stream.writeFloat(this.motionY);
		stream.writeFloat(this.motionZ);
	}
}
