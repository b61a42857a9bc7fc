// Stand-in for the GUI drawing base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Gui {
	protected float zLevel;
	public static void drawRect(int left, int top, int right, int bottom, int color) {
		if (left < right) {
			int swap = left;
			left = right;
			right = swap;
		}
		if (top < bottom) {
			int swap = top;
			top = bottom;
			bottom = swap;
		}
		org.lwjgl.opengl.GL11.glEnable(org.lwjgl.opengl.GL11.GL_BLEND);
		org.lwjgl.opengl.GL11.glDisable(org.lwjgl.opengl.GL11.GL_TEXTURE_2D);
		org.lwjgl.opengl.GL11.glBlendFunc(org.lwjgl.opengl.GL11.GL_SRC_ALPHA, org.lwjgl.opengl.GL11.GL_ONE_MINUS_SRC_ALPHA);
		org.lwjgl.opengl.GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, (color >> 24 & 255) / 255.0F);
		org.lwjgl.opengl.GL11.glBegin(org.lwjgl.opengl.GL11.GL_QUADS);
		org.lwjgl.opengl.GL11.glVertex3d(left, bottom, 0.0D);
		org.lwjgl.opengl.GL11.glVertex3d(right, bottom, 0.0D);
		org.lwjgl.opengl.GL11.glVertex3d(right, top, 0.0D);
		org.lwjgl.opengl.GL11.glVertex3d(left, top, 0.0D);
		org.lwjgl.opengl.GL11.glEnd();
		org.lwjgl.opengl.GL11.glEnable(org.lwjgl.opengl.GL11.GL_TEXTURE_2D);
		org.lwjgl.opengl.GL11.glDisable(org.lwjgl.opengl.GL11.GL_BLEND);
	}
	protected void drawGradientRect(int left, int top, int right, int bottom, int startColor, int endColor) {
		org.lwjgl.opengl.GL11.glDisable(org.lwjgl.opengl.GL11.GL_TEXTURE_2D);
		org.lwjgl.opengl.GL11.glEnable(org.lwjgl.opengl.GL11.GL_BLEND);
		org.lwjgl.opengl.GL11.glDisable(org.lwjgl.opengl.GL11.GL_ALPHA_TEST);
		org.lwjgl.opengl.GL11.glBlendFunc(org.lwjgl.opengl.GL11.GL_SRC_ALPHA, org.lwjgl.opengl.GL11.GL_ONE_MINUS_SRC_ALPHA);
		org.lwjgl.opengl.GL11.glShadeModel(org.lwjgl.opengl.GL11.GL_SMOOTH);
		org.lwjgl.opengl.GL11.glBegin(org.lwjgl.opengl.GL11.GL_QUADS);
		org.lwjgl.opengl.GL11.glColor4f((startColor >> 16 & 255) / 255.0F, (startColor >> 8 & 255) / 255.0F, (startColor & 255) / 255.0F, (startColor >> 24 & 255) / 255.0F);
		org.lwjgl.opengl.GL11.glVertex3d(right, top, this.zLevel);
		org.lwjgl.opengl.GL11.glVertex3d(left, top, this.zLevel);
		org.lwjgl.opengl.GL11.glColor4f((endColor >> 16 & 255) / 255.0F, (endColor >> 8 & 255) / 255.0F, (endColor & 255) / 255.0F, (endColor >> 24 & 255) / 255.0F);
		org.lwjgl.opengl.GL11.glVertex3d(left, bottom, this.zLevel);
		org.lwjgl.opengl.GL11.glVertex3d(right, bottom, this.zLevel);
		org.lwjgl.opengl.GL11.glEnd();
		org.lwjgl.opengl.GL11.glShadeModel(org.lwjgl.opengl.GL11.GL_FLAT);
		org.lwjgl.opengl.GL11.glDisable(org.lwjgl.opengl.GL11.GL_BLEND);
		org.lwjgl.opengl.GL11.glEnable(org.lwjgl.opengl.GL11.GL_ALPHA_TEST);
		org.lwjgl.opengl.GL11.glEnable(org.lwjgl.opengl.GL11.GL_TEXTURE_2D);
	}
	public void drawCenteredString(UnicodeFontRenderer renderer, String text, int x, int y, int color) {
		renderer.drawStringWithShadow(text, x - renderer.getStringWidth(text) / 2, y, color);
	}
	public void drawString(UnicodeFontRenderer renderer, String text, int x, int y, int color) {
		renderer.drawStringWithShadow(text, x, y, color);
	}
	public void drawTexturedModalRect(int x, int y, int u, int v, int width, int height) {
		float scale = 0.00390625F;
		org.lwjgl.opengl.GL11.glBegin(org.lwjgl.opengl.GL11.GL_QUADS);
		org.lwjgl.opengl.GL11.glTexCoord2f(u * scale, (v + height) * scale);
		org.lwjgl.opengl.GL11.glVertex3d(x, y + height, this.zLevel);
		org.lwjgl.opengl.GL11.glTexCoord2f((u + width) * scale, (v + height) * scale);
		org.lwjgl.opengl.GL11.glVertex3d(x + width, y + height, this.zLevel);
		org.lwjgl.opengl.GL11.glTexCoord2f((u + width) * scale, v * scale);
		org.lwjgl.opengl.GL11.glVertex3d(x + width, y, this.zLevel);
		org.lwjgl.opengl.GL11.glTexCoord2f(u * scale, v * scale);
		org.lwjgl.opengl.GL11.glVertex3d(x, y, this.zLevel);
		org.lwjgl.opengl.GL11.glEnd();
	}
	public void drawSprite(int x, int y, int u, int v) {
		this.drawTexturedModalRect(x, y, u, v, 18, 18);
	}
	protected void drawHorizontalLink(int startX, int endX, int y, int color) {
		if (endX < startX) {
			int swap = startX;
			startX = endX;
			endX = swap;
		}
		drawRect(startX, y, endX + 1, y + 1, color);
	}
	protected void drawVerticalLink(int x, int startY, int endY, int color) {
		if (endY < startY) {
			int swap = startY;
			startY = endY;
			endY = swap;
		}
		drawRect(x, startY + 1, x + 1, endY, color);
	}
}
