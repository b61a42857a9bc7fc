// Stand-in for the GL lighting helper, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class GLState {
	public static void disableStandardItemLighting() {
		org.lwjgl.opengl.GL11.glDisable(org.lwjgl.opengl.GL11.GL_LIGHTING);
		org.lwjgl.opengl.GL11.glDisable(org.lwjgl.opengl.GL11.GL_LIGHT0);
		org.lwjgl.opengl.GL11.glDisable(org.lwjgl.opengl.GL11.GL_LIGHT1);
		org.lwjgl.opengl.GL11.glDisable(org.lwjgl.opengl.GL11.GL_COLOR_MATERIAL);
	}
	/**
	 * Only switches the lights on here; the real helper also sets both lights' directions and
	 * colours and the ambient light model.
	 */
	public static void enableStandardItemLighting() {
		org.lwjgl.opengl.GL11.glEnable(org.lwjgl.opengl.GL11.GL_LIGHTING);
		org.lwjgl.opengl.GL11.glEnable(org.lwjgl.opengl.GL11.GL_LIGHT0);
		org.lwjgl.opengl.GL11.glEnable(org.lwjgl.opengl.GL11.GL_LIGHT1);
		org.lwjgl.opengl.GL11.glEnable(org.lwjgl.opengl.GL11.GL_COLOR_MATERIAL);
		org.lwjgl.opengl.GL11.glColorMaterial(org.lwjgl.opengl.GL11.GL_FRONT_AND_BACK, org.lwjgl.opengl.GL11.GL_AMBIENT_AND_DIFFUSE);
	}
	public static void enableGuiLighting() {
		enableStandardItemLighting();
	}
	public static void pushState() {
		org.lwjgl.opengl.GL11.glPushAttrib(org.lwjgl.opengl.GL11.GL_ALL_ATTRIB_BITS);
	}
	public static void popState() {
		org.lwjgl.opengl.GL11.glPopAttrib();
	}
}
