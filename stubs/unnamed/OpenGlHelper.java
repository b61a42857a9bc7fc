// Stand-in for the GL texture-unit helper, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class OpenGlHelper {
	public static int defaultTexUnit = org.lwjgl.opengl.GL13.GL_TEXTURE0;
	public static int lightmapTexUnit = org.lwjgl.opengl.GL13.GL_TEXTURE1;
	public static void setActiveTexture(int unit) {
		org.lwjgl.opengl.GL13.glActiveTexture(unit);
	}
	public static void setLightmapCoords(int unit, float u, float v) {
		org.lwjgl.opengl.GL13.glMultiTexCoord2f(unit, u, v);
	}
}
