// Stand-in for the GL buffer allocation helper, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BufferAllocator {
	public static java.nio.ByteBuffer allocateBytes(int size) {
		return java.nio.ByteBuffer.allocateDirect(size).order(java.nio.ByteOrder.nativeOrder());
	}
	public static java.nio.IntBuffer createIntBuffer(int size) {
		return allocateBytes(size << 2).asIntBuffer();
	}
	public static java.nio.FloatBuffer createDirectFloatBuffer(int size) {
		return allocateBytes(size << 2).asFloatBuffer();
	}
	public static void fillIds(java.nio.IntBuffer ids) {
		org.lwjgl.opengl.GL11.glGenTextures(ids);
	}
}
