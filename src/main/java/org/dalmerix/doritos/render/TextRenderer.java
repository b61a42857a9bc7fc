package org.dalmerix.doritos.render;

import org.lwjgl.opengl.GL11;
import org.newdawn.slick.Color;
import org.newdawn.slick.UnicodeFont;

public class TextRenderer {
	private static final String[] encodedStrings;
// Decodes the XOR-obfuscated string table
static {
String[] strings = new String[3];
String[] sources = { "", "", "" };
for (int u = 0; u < strings.length; u++) {
	String x = sources[u];
	StringBuilder sb = new StringBuilder();
	for (int i = 0; i < x.length(); i++) {
		char key;
		switch (i % 5) {
		case 0: key = 93;break;
		case 1: key = 95;break;
		case 2: key = 50;break;
		case 3: key = 81;break;
		default: key = 98;break;
		}
		char p = (char)(x.charAt(i) ^ key);
		sb.append(p);
	}
	strings[u] = sb.toString().intern();
}
encodedStrings = strings;
}
	public static boolean skipFlag;
	public static void drawCentered(UnicodeFont font, float x, float y, String text, int color)
	{
		drawStringInternal(font, x - font.getWidth(text) / 4, y, text, color);
	}
	
	public static void drawString(UnicodeFont font, float x, float y, String text, int color)
	{
		drawStringInternal(font, x, y, text, color);
	}
	
	public static int drawStringWithShadow(UnicodeFont font, float x, float y, String text, int color)
	{
		drawShadow(font, x + 1, y + 1, text, color);
		return drawStringInternal(font, x, y, text, color);
	}
	
	public static int drawStringInternal(UnicodeFont font, float x, float y, String text, int color)
	{
		boolean blah = skipFlag;
		if (text == null)
		{
			return 0;
		}
		GL11.glScalef(0.5f, 0.5f, 0.5f);
		setupRenderState();
		int colorOffsetX = 0;
		int textStartIndex = 0;
		x = x * 2;
		y = y * 2;
		boolean isNoncolorString = false;
		
		try {
			if (!blah)
			{
				if (text.contains(""))
				{
					String[] split = text.split("");
					boolean startsWithColorCode = text.startsWith("");
					if (!startsWithColorCode)
					{
						font.drawString(x, y, split[0], new Color(redOf(color), greenOf(color), blueOf(color)));
						colorOffsetX += font.getWidth(split[0]);
						isNoncolorString = true;
					}
					while (textStartIndex != split.length)
					{
						if (textStartIndex != 0 || !isNoncolorString)
						{
							String next = split[textStartIndex];
							if (next.length() != 0)
							{
								int firstChar = 122;
								try 
								{
									firstChar = next.charAt(0);
								}
								catch (Exception e) {
									e.printStackTrace();
								}
								int referenceIndex = encodedStrings[2].indexOf(("" + (char)firstChar).toLowerCase());
								if (referenceIndex != -1)
								{
									int code = org.dalmerix.doritos.core.GameContext.getMinecraft().fontRenderer.colorPalette[referenceIndex];
									int thirdChar = encodedStrings[1].indexOf(("" + (char)firstChar).toLowerCase());
									if (referenceIndex == thirdChar)
									{
										org.dalmerix.doritos.core.GameContext.getMinecraft().fontRenderer.resetStyles();
									}
									split[textStartIndex] = removeCharAt(split[textStartIndex], 0);
									font.drawString(x + colorOffsetX + 2, y + 2, split[textStartIndex], Color.black);
									if (referenceIndex == encodedStrings[2].indexOf(("" + (char)firstChar).toLowerCase()))
									{
										font.drawString(x + colorOffsetX, y, split[textStartIndex], new Color(redOf(code), greenOf(code), blueOf(code)));
									}
									else
									{
										font.drawString(x + colorOffsetX , y, split[textStartIndex], new Color(redOf(color), greenOf(code), blueOf(color)));
									}
									colorOffsetX += font.getWidth(split[textStartIndex]);
								}
							}
						}
						textStartIndex++;
					}
					restoreRenderState();
					GL11.glScalef(2.0f, 2.0f, 2.0f);
					return colorOffsetX / 2;
				}
				else
				{
					font.drawString(x, y, text, new Color(redOf(color), greenOf(color), blueOf(color)));
				}
				restoreRenderState();
				GL11.glScalef(2.0f, 2.0f, 2.0f);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		return font.getWidth(text) / 2 + 4;
	}
	
	public static void drawShadow(UnicodeFont font, float x, float y, String text, int color)
	{
		if (text == null)
		{
			return;
		}
		GL11.glScalef(0.5f, 0.5f, 0.5f);
		setupRenderState();
		int colorOffsetX = 0;
		int textStartIndex = 0;
		x = x * 2;
		y = y * 2;
		boolean isNoncolorString = false;
		
		try {
			if (text.contains(""))
			{
				String[] split = text.split("");
				boolean startsWithColorCode = text.startsWith("");
				
				if (!startsWithColorCode)
				{
					font.drawString(x, y, split[0], Color.black);
					colorOffsetX += font.getWidth(split[0]);
					isNoncolorString = true;
				}
				
				for (; textStartIndex != split.length; textStartIndex++)
				{
					if (textStartIndex != 0 || !isNoncolorString)
					{
						String next = split[textStartIndex];
						if (next.length() == 0) continue;
						int firstChar = 122;
						try 
						{
							firstChar = next.charAt(0);
						}
						catch (Exception e) {
							e.printStackTrace();
						}
						{
							if (encodedStrings[0].indexOf(("" + (char)firstChar).toLowerCase()) == -1)
							{
								break;
							}
							split[textStartIndex] = removeCharAt(split[textStartIndex], 0);
							font.drawString(x + colorOffsetX, y, split[textStartIndex], Color.black);
							colorOffsetX += font.getWidth(split[textStartIndex]);
						}
					}
				}
			}
			else
			{
				font.drawString(x, y, text, Color.black);
			}
		
			GL11.glScalef(2.0f, 2.0f, 2.0f);
		
			restoreRenderState();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static String removeCharAt(String src, int startIndex)
	{
		return src.substring(0, startIndex) + src.substring(startIndex + 1);
	}
	
	public static float alphaOf(int color)
	{
		return ((float)(color >> 24 & 255) / 255);
	}
	
	public static float redOf(int color)
	{
		return ((float)(color >> 16 & 255) / 255);
	}
	
	public static float greenOf(int color)
	{
		return ((float)(color >> 8 & 255) / 255);
	}
	
	public static float blueOf(int color)
	{
		return ((float)(color & 255) / 255);
	}
	
	public static void setupRenderState()
	{
		GL11.glShadeModel(7425);
		GL11.glEnable(32925);
		GL11.glEnable(32926);
		GL11.glEnable(3042);
		GL11.glDisable(2896);
		GL11.glDisable(3553);
		GL11.glDisable(2929);
		GL11.glBlendFunc(770, 771);
		GL11.glEnable(4354);
		GL11.glEnable(2832);
		GL11.glEnable(2848);
		GL11.glEnable(32768);
		GL11.glHint(3153, 4354);
		GL11.glHint(3154, 4354);
		GL11.glDisable(6145);
		GL11.glDepthMask(false);
	}
	
	public static void restoreRenderState()
	{
		GL11.glEnable(2929);
		GL11.glEnable(3553);
		GL11.glDisable(32768);
		GL11.glDisable(3042);
		GL11.glEnable(2929);
		GL11.glDisable(2832);
		GL11.glDisable(2848);
		GL11.glDepthMask(true);
		GL11.glEnable(6145);
	}
}
