// Stand-in for the region-file chunk write buffer, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ChunkBuffer extends java.io.ByteArrayOutputStream {
	private final RegionFile region;
	private final int chunkX;
	private final int chunkZ;
	public ChunkBuffer(RegionFile region, int chunkX, int chunkZ) {
		super(8096);
		this.region = region;
		this.chunkX = chunkX;
		this.chunkZ = chunkZ;
	}
	public void close() {
		this.region.writeChunk(this.chunkX, this.chunkZ, this.buf, this.count);
	}
}
