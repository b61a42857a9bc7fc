/*
 * Immediate-mode 2D drawing for GUI panels: lines, filled, translucent and gradient rectangles,
 * framed boxes, textured quads, a scissor helper and a filled circle. Most shapes reduce to the
 * static drawRect or drawTranslucentRect, which split an ARGB int into float channels, switch to
 * untextured blended drawing, emit one quad through the shared Tessellator and turn texturing back
 * on. The framed variants double their coordinates and scale the GL matrix by 0.5, so their
 * one-unit lines are half a GUI pixel thick, then scale back by 2. nestingDepth and
 * GlobalFlags.drawToggle are shared state read and changed across these methods, so the order of
 * calls affects later output.
 */
package org.dalmerix.doritos.hud;

import org.lwjgl.opengl.GL11;
import org.dalmerix.doritos.core.GameContext;

import unnamed.Tessellator;
import unnamed.ScaledResolution;
import unnamed.GlobalFlags;

public class DrawHelper
{
	/**
	 * Depth given to vertices by the gradient and textured methods; the static rect methods always
	 * use 0.
	 */
	protected float zLevel = 0.0F;
	public static int nestingDepth;

	/**
	 * Either end order works; the rect's right edge is endX + 1 so the endX column is included,
	 * e.g. (5, 2, y) fills columns 2 to 5.
	 */
	public void drawHorizontalLine(int startX, int endX, int y, int color)
	{
		if (endX < startX)
		{
			int i1 = startX;
			startX = endX;
			endX = i1;
		}

		drawRect(startX, y, endX + 1, y + 1, color);
	}

	/**
	 * Unlike the horizontal case the rect spans startY + 1 to endY, so (x, 2, 6) covers rows 3 to
	 * 5 and leaves both end rows out.
	 */
	public void drawVerticalLine(int x, int startY, int endY, int color)
	{
		if (endY < startY)
		{
			int i1 = startY;
			startY = endY;
			endY = i1;
		}

		drawRect(x, startY + 1, x + 1, endY, color);
	}

	public static void drawRect(int left, int top, int right, int bottom, int color)
	{
		float alpha;
		// Corners are only ordered, and alpha only taken from the colour, while nestingDepth is zero.
		if (DrawHelper.nestingDepth == 0)
		{
			// The larger x goes into left and the larger y into top; the quad covers the same area
			// whichever order the caller passes.
			if (left < right)
			{
				int n = left;
				left = right;
				right = n;
			}
			if (top < bottom)
			{
				int n = top;
				top = bottom;
				bottom = n;
			}
			// Alpha is the top byte: 0x80FF0000 gives 128 / 255, about 0.5, and a colour with no
			// alpha byte such as 0xFF0000 gives 0 and draws fully transparent.
			alpha = (color >> 24 & 0xFF) / 255.0f;
		}
		else
		{
			alpha = (left & right) / 255.0f;
		}
		float red = (color >> 16 & 0xFF) / 255.0f;
		float green = (color >> 8 & 0xFF) / 255.0f;
		float blue = (color & 0xFF) / 255.0f;
		final Tessellator instance = Tessellator.instance;
		// 3042 is GL_BLEND, 3553 GL_TEXTURE_2D and 770/771 SRC_ALPHA/ONE_MINUS_SRC_ALPHA, so the
		// quad is drawn untextured with ordinary alpha blending.
		GL11.glEnable(3042);
		GL11.glDisable(3553);
		GL11.glBlendFunc(770, 771);
		GL11.glColor4f(red, green, blue, alpha);
		instance.startDrawingQuads();
		instance.addVertex(left, bottom, 0.0);
		instance.addVertex(right, bottom, 0.0);
		instance.addVertex(right, top, 0.0);
		instance.addVertex(left, top, 0.0);
		instance.draw();
		// Afterwards texturing is on and blending off whatever the state was before the call, so a
		// caller that needs blending must enable it again.
		GL11.glEnable(3553);
		GL11.glDisable(3042);
	}

	/**
	 * Same quad as drawRect, but alpha is fixed at 0.4 and the colour's top byte is ignored.
	 */
	public static void drawTranslucentRect(int left, int top, int right, int bottom, int color)
	{
		int depth = DrawHelper.nestingDepth;
		if (depth == 0)
		{
			if (left < right)
			{
				int n = left;
				left = right;
				right = n;
			}
			if (top < bottom)
			{
				int n = top;
				top = bottom;
				bottom = n;
			}
		}
		float red = (color >> 16 & 0xFF) / 255.0f;
		float green = (color >> 8 & 0xFF) / 255.0f;
		float blue = (color & 0xFF) / 255.0f;
		final Tessellator instance = Tessellator.instance;
		GL11.glEnable(3042);
		GL11.glDisable(3553);
		GL11.glBlendFunc(770, 771);
		GL11.glColor4f(red, green, blue, 0.4f);
		instance.startDrawingQuads();
		instance.addVertex(left, bottom, 0.0);
		instance.addVertex(right, bottom, 0.0);
		instance.addVertex(right, top, 0.0);
		instance.addVertex(left, top, 0.0);
		instance.draw();
		GL11.glEnable(3553);
		GL11.glDisable(3042);
		// When the flag is set, nestingDepth becomes one more than at entry, which sends later
		// drawRect and drawTranslucentRect calls down their non-zero branch.
		if (GlobalFlags.drawToggle)
		{
			nestingDepth = depth + 1;
		}
	}

	/**
	 * Colour runs from startColor along the startY edge to endColor along the endY edge; smooth
	 * shading (7425) is needed for the blend, and alpha testing (3008) is off so low-alpha pixels
	 * are kept.
	 */
	public void drawGradientRect(int startX, int startY, int endX, int endY, int startColor, int endColor)
	{
		float f = (startColor >> 24 & 255) / 255.0F;
		float f1 = (startColor >> 16 & 255) / 255.0F;
		float f2 = (startColor >> 8 & 255) / 255.0F;
		float f3 = (startColor & 255) / 255.0F;
		float f4 = (endColor >> 24 & 255) / 255.0F;
		float f5 = (endColor >> 16 & 255) / 255.0F;
		float f6 = (endColor >> 8 & 255) / 255.0F;
		float f7 = (endColor & 255) / 255.0F;
		GL11.glDisable(3553);
		GL11.glEnable(3042);
		GL11.glDisable(3008);
		GL11.glBlendFunc(770, 771);
		GL11.glShadeModel(7425);
		Tessellator vb = Tessellator.instance;
		vb.startDrawingQuads();
		vb.setColorFloatRGBA(f1, f2, f3, f);
		vb.addVertex(endX, startY, this.zLevel);
		vb.addVertex(startX, startY, this.zLevel);
		vb.setColorFloatRGBA(f5, f6, f7, f4);
		vb.addVertex(startX, endY, this.zLevel);
		vb.addVertex(endX, endY, this.zLevel);
		vb.draw();
		GL11.glShadeModel(7424);
		GL11.glDisable(3042);
		GL11.glEnable(3008);
		GL11.glEnable(3553);
		// Each call made while nestingDepth is non-zero flips drawToggle, which decides whether
		// the next drawTranslucentRect deepens the nesting.
		if (nestingDepth != 0) {
			GlobalFlags.drawToggle = !GlobalFlags.drawToggle;
		}
	}

	/**
	 * The edge lines use right - 1 and bottom - 1 so the frame lies inside the box; the fill is
	 * inset by border half-pixels and drawn over any part of the frame it overlaps.
	 */
	public void drawBorderedRect(int left, int top, int right, int bottom, int border, int bcolor, int fcolor)
	{
		left *= 2;
		top *= 2;
		right *= 2;
		bottom *= 2;
		GL11.glScaled(0.5D, 0.5D, 0.5D);
		drawVerticalLine(left, top, bottom - 1, bcolor);
		drawVerticalLine(right - 1, top, bottom - 1, bcolor);
		drawHorizontalLine(left, right - 1, top, bcolor);
		drawHorizontalLine(left, right - 1, bottom - 1, bcolor);

		drawRect(left + border, top + border, right - border, bottom - border, fcolor);
		GL11.glScaled(2.0D, 2.0D, 2.0D);
	}

	/**
	 * Same frame as drawBorderedRect, but the fill goes through drawTranslucentRect, so fcolor's
	 * alpha is replaced by 0.4.
	 */
	public void drawRectOutline(int left, int top, int right, int bottom, int border, int bcolor, int fcolor)
	{
		left *= 2;
		top *= 2;
		right *= 2;
		bottom *= 2;
		GL11.glScaled(0.5D, 0.5D, 0.5D);
		drawVerticalLine(left, top, bottom - 1, bcolor);
		drawVerticalLine(right - 1, top, bottom - 1, bcolor);
		drawHorizontalLine(left, right - 1, top, bcolor);
		drawHorizontalLine(left, right - 1, bottom - 1, bcolor);

		drawTranslucentRect(left + border, top + border, right - border, bottom - border, fcolor);
		GL11.glScaled(2.0D, 2.0D, 2.0D);
	}

	/**
	 * Top and bottom lines are shortened by two units at each end and moved one unit outward, with
	 * single dots at both lower inner corners; an fcolor line sits just inside the bottom, and the
	 * bcolor-to-fcolor gradient starts one unit above the inset.
	 */
	public void drawCheckbox(int left, int top, int right, int bottom, int border, int bcolor, int fcolor)
	{
		left *= 2;
		top *= 2;
		right *= 2;
		bottom *= 2;
		GL11.glScaled(0.5D, 0.5D, 0.5D);
		drawVerticalLine(left, top, bottom - 1, bcolor);
		drawVerticalLine(right - 1, top, bottom - 1, bcolor);
		drawHorizontalLine(left + 2, right - 3, top - 1, bcolor);
		drawHorizontalLine(left + 2, right - 3, bottom, bcolor);
		drawHorizontalLine(right - 2, right - 2, bottom - 1, bcolor);
		drawHorizontalLine(left + 1, left + 1, bottom - 1, bcolor);
		drawHorizontalLine(left + 2, right - 3, bottom - 1, fcolor);

		drawGradientRect(left + border, top + border - 1, right - border, bottom - border, bcolor, fcolor);
		GL11.glScaled(2.0D, 2.0D, 2.0D);
	}

	/**
	 * Only the frame, with the same geometry as the filled variants.
	 */
	public void drawBorder(int left, int top, int right, int bottom, int border, int bcolor)
	{
		left *= 2;
		top *= 2;
		right *= 2;
		bottom *= 2;
		GL11.glScaled(0.5D, 0.5D, 0.5D);
		drawVerticalLine(left, top, bottom - 1, bcolor);
		drawVerticalLine(right - 1, top, bottom - 1, bcolor);
		drawHorizontalLine(left, right - 1, top, bcolor);
		drawHorizontalLine(left, right - 1, bottom - 1, bcolor);
		GL11.glScaled(2.0D, 2.0D, 2.0D);
	}

	public void drawTexturedRect(int posX, int posY, int u, int v, int width, int height)
	{
		// 0.00390625 is 1/256, mapping texel positions of a 256-wide texture to 0..1; u = 128
		// becomes 0.5. No texture is bound here; the quad uses whatever is bound.
		float mX = 0.00390625F;
		float mY = 0.00390625F;
		Tessellator t = Tessellator.instance;
		t.startDrawingQuads();
		t.addVertexWithUV(posX + 0, posY + height, this.zLevel, (u + 0) * mX, (v + height) * mY);
		t.addVertexWithUV(posX + width, posY + height, this.zLevel, (u + width) * mX, (v + height) * mY);
		t.addVertexWithUV(posX + width, posY + 0, this.zLevel, (u + width) * mX, (v + 0) * mY);
		t.addVertexWithUV(posX + 0, posY + 0, this.zLevel, (u + 0) * mX, (v + 0) * mY);
		t.draw();
	}

	public void applyScissor(int x, int y, int x2, int y2)
	{
		ScaledResolution res = new ScaledResolution(GameContext.getMinecraft().gameSettings, GameContext.getMinecraft().displayWidth, GameContext.getMinecraft().displayHeight);
		int scale = res.scaleFactor;

		// GL scissor measures from the window's bottom, so y is flipped: with scale 2, scaled
		// height 240 and a box from y 10 to 50, the call gets y (240 - 50) * 2 = 380 and height
		// 80. GL_SCISSOR_TEST is not enabled here.
		GL11.glScissor(x * scale, (res.getScaledHeight() - y2) * scale, (x2 - x) * scale, (y2 - y) * scale);
	}

	// Fills the rectangle grown by border on each side with one colour (a padded label background).
	public void drawRect(int left, int top, int right, int bottom, int border, int color)
	{
		drawRect(left - border, top - border, right + border, bottom + border, color);
	}

	// A gradient from lightColor at the top to darkColor at the bottom, framed by border pixels of darkColor.
	public void drawShadedRect(int left, int top, int right, int bottom, int border, int lightColor, int darkColor)
	{
		// The side strips run between the top and bottom strips, so no corner is drawn twice.
		drawGradientRect(left, top, right, bottom, lightColor, darkColor);
		drawRect(left, top, right, top + border, darkColor);
		drawRect(left, bottom - border, right, bottom, darkColor);
		drawRect(left, top + border, left + border, bottom - border, darkColor);
		drawRect(right - border, top + border, right, bottom - border, darkColor);
	}

	// A filled disc around (x, y) in one colour.
	public void drawFilledCircle(int x, int y, int radius, int color)
	{
		// Alpha always comes from the colour here, whatever nestingDepth is.
		float alpha = (color >> 24 & 0xFF) / 255.0f;
		float red = (color >> 16 & 0xFF) / 255.0f;
		float green = (color >> 8 & 0xFF) / 255.0f;
		float blue = (color & 0xFF) / 255.0f;
		GL11.glEnable(3042);
		GL11.glDisable(3553);
		GL11.glBlendFunc(770, 771);
		GL11.glColor4f(red, green, blue, alpha);
		GL11.glBegin(GL11.GL_TRIANGLE_FAN);
		GL11.glVertex2d(x, y);
		// 73 points from 0 to 360 degrees in 5-degree steps; the last repeats the first so the fan
		// closes, and with sin on x it starts at (x, y + radius).
		for (int degree = 0; degree <= 360; degree += 5)
		{
			double angle = Math.toRadians(degree);
			GL11.glVertex2d(x + Math.sin(angle) * radius, y + Math.cos(angle) * radius);
		}
		GL11.glEnd();
		GL11.glEnable(3553);
		GL11.glDisable(3042);
	}
}
