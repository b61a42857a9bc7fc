/*
 * Draws the in-game overlay: a white text header, one line for each running module from the module
 * registry, and custom bars for armor, health, food, experience and air. renderOverlay is the
 * entry point. It draws the header, calls renderStatusBars, stacks module lines downward, and
 * finally ticks HackHud modules unless the HackHud screen is open. Labels and the module names
 * used for matching come from a string table built once when the class loads. The static guard
 * field steers every branch in renderStatusBars, with zero taking the full drawing path.
 */
package org.dalmerix.doritos.hud.render;

import java.util.ArrayList;

import org.lwjgl.opengl.GL11;
import org.dalmerix.doritos.Modules.ModuleBase;
import org.dalmerix.doritos.core.GameContext;
import org.dalmerix.doritos.hud2.HackHud;

import unnamed.ScaledResolution;
import unnamed.Material;

public class HudRenderer {

    /**
     * Copied into a local once per renderStatusBars call. A nonzero value skips the survival check
     * and the experience, level, armor and food drawing, and sets barWidth to 80 only when the
     * armor total is 1.
     */
    public static int guard = 0;

    /**
     * Read only by fixed index; entries are interned, so renderOverlay can compare module names
     * against them by reference with ==.
     */
    private static final String[] strings;

    static {
        // Each entry becomes the decoded entry at the same index, so the table always has as many
        // slots as this array, 23.
        String[] encoded = new String[] { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "" };
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            int position = 0;
            // every character is XORed with a five-value rolling key; the first one is always processed
            while (position < chars.length) {
                int key;
                // The key depends on the position modulo 5; for example, position 7 gives 7 % 5 =
                // 2 and key 39. Applying XOR with the same key again restores the character.
                switch (position % 5) {
                    case 0:
                        key = 20;
                        break;
                    case 1:
                        key = 99;
                        break;
                    case 2:
                        key = 39;
                        break;
                    case 3:
                        key = 62;
                        break;
                    default:
                        key = 73;
                        break;
                }
                chars[position] = (char) (chars[position] ^ key);
                position++;
            }
            // Interning makes equal decoded values share one instance, which the == name checks
            // rely on.
            decoded[index] = new String(chars).intern();
        }
        strings = decoded;
    }

    /**
     * Returns the client's debugText with table entry 1 appended.
     */
    public static String getTitle() {
        return new StringBuilder().append(GameContext.getMinecraft().debugText).append(strings[1]).toString();
    }

    /**
     * The header goes at (2, 2). Module lines start at y = 12, and each drawn line adds 10, so the
     * third drawn line sits at y = 32. Only running modules produce a line.
     */
    public static void renderOverlay() {
        GameContext.getMinecraft().fontRenderer.drawStringWithShadow(strings[6] + GameContext.title + strings[3] + getTitle() + "", 2, 2,
                0xffffff);
        HudRenderer.renderStatusBars();

        int height = 12;
        for (ModuleBase m : (ArrayList<ModuleBase>) GameContext.getModuleRegistry().getModules()) {
        	// Each flag is a reference comparison against one table entry. A module that matches a
        	// value flag gets a label-and-value line instead of its name, and the module matching
        	// isHidden gets no line at all.
        	boolean showsPair = m.getModuleName() == strings[17];
        	boolean showsLevel = m.getModuleName() == strings[22];
        	boolean showsMultiplier = m.getModuleName() == strings[13];
        	boolean showsStrength = m.getModuleName() == strings[8];
        	boolean showsDelay = m.getModuleName() == strings[4];
        	boolean showsRange = m.getModuleName() == strings[19];
        	boolean showsRate = m.getModuleName() == strings[2];
        	boolean showsFactor = m.getModuleName() == strings[14];
        	boolean isHidden = m.getModuleName() == strings[5];
        	
        	// Every value line has the form label entry, setting value, then the shared suffix
        	// entry 7.
        	if (m.isRunning() && showsPair) {
		        GameContext.getMinecraft().fontRenderer.drawStringWithShadow(strings[9] + GameContext.getModuleSettings().pairFirstValue + strings[10] + GameContext.getModuleSettings().pairSecondValue + strings[7], 2, height,
		                0xffffff);
		        height += 10;
        	}
		    
		    if (m.isRunning() && showsStrength) {
		    	GameContext.getMinecraft().fontRenderer.drawStringWithShadow(strings[18] + GameContext.getModuleSettings().aimSetting + strings[7], 2, height, 0xffffff);
		        height += 10;
		    }
		    
		    if (m.isRunning() && showsDelay) {
		    	GameContext.getMinecraft().fontRenderer.drawStringWithShadow(strings[11] + GameContext.getModuleSettings().delay + strings[7], 2, height, 0xffffff);
		        height += 10;
		    }
		    
		    if (m.isRunning() && showsRange) {
		    	GameContext.getMinecraft().fontRenderer.drawStringWithShadow(strings[20] + GameContext.getModuleSettings().range + strings[7], 2, height, 0xffffff);
		        height += 10;
		    }
		    
		    if (m.isRunning() && showsRate) {
		    	GameContext.getMinecraft().fontRenderer.drawStringWithShadow(strings[21] + GameContext.getModuleSettings().rate + strings[7], 2, height, 0xffffff);
		        height += 10;
		    }
		    
		    if (m.isRunning() && showsFactor) {
		    	GameContext.getMinecraft().fontRenderer.drawStringWithShadow(strings[16] + GameContext.getModuleSettings().factor + strings[7], 2, height, 0xffffff);
		        height += 10;
		    }
		    
		    if (m.isRunning() && showsMultiplier) {
		    	GameContext.getMinecraft().fontRenderer.drawStringWithShadow(strings[15] + GameContext.getModuleSettings().speedMultiplier + strings[7], 2, height, 0xffffff);
		        height += 10;
		    }
		    
		    if (m.isRunning() && showsLevel) {
		    	GameContext.getMinecraft().fontRenderer.drawStringWithShadow(strings[12] + GameContext.getModuleSettings().gammaTarget + strings[7], 2, height, 0xffffff);
		        height += 10;
		    }
		    
		    // modules without an extra value line are listed by name only
		    if (m.isRunning() && !showsPair && !showsStrength && !showsDelay && !showsRange && !showsRate && !showsFactor
		            && !showsMultiplier && !showsLevel && !isHidden) {
		    	GameContext.getMinecraft().fontRenderer.drawStringWithShadow(m.getModuleName(), 2, height, 0xffffff);
		    	height += 10;
		    }
			
        }

        // Module ticking happens here, once per overlay draw, except while the HackHud screen is
        // showing.
        if (!(GameContext.getMinecraft().currentScreen instanceof HackHud)) {
            HackHud.tickModules();
        }

    }

    /**
     * Forwards unchanged, so it draws the same thing as drawHalfScaleRect.
     */
    public static void drawScaledRect(int left, int top, int right, int bottom, int z, int halfStartColor,
                                      int halfEndColor) {
        drawHalfScaleRect(left, top, right, bottom, z, halfStartColor, halfEndColor);
    }

    /**
     * Coordinates are doubled inside a half-scale matrix, so the rectangle lands at the requested
     * place. For example, left 10 becomes 20, which scales back to 10. Push and pop keep the scale
     * from leaking into later drawing.
     */
    public static void drawHalfScaleRect(int left, int top, int right, int bottom, int z, int halfStartColor,
                                         int halfEndColor) {
        GL11.glPushMatrix();
        GL11.glScalef(0.5f, 0.5f, 0.5f);
        drawRect(left * 2, top * 2, right * 2, bottom * 2, z, halfStartColor, halfEndColor);
        GL11.glPopMatrix();
    }

    /**
     * Shrinks the rectangle by one pixel on every side and passes brightColor before darkColor to
     * drawShadedRect.
     */
    public static void drawRect(int left, int top, int right, int bottom, int z, int darkColor,
                                int brightColor) {

        GameContext.getDrawHelper().drawShadedRect(left + 1, top + 1, right - 1, bottom - 1, 1, brightColor, darkColor);

    }

	/**
	 * Positions come from the scaled screen size. Bars are anchored at w / 4 - 114 (left group)
	 * and w / 4 - 14 (right group), measured from the bar row near the bottom.
	 */
	public static void renderStatusBars() {
		int guarded = guard;
		ScaledResolution resultion = new ScaledResolution(GameContext.getMinecraft().gameSettings,
				GameContext.getMinecraft().displayWidth, GameContext.getMinecraft().displayHeight);
		int w = resultion.getScaledWidth();
		int h = resultion.getScaledHeight();

		int left = w / 2 - 91;
		int right = w / 2 + 91;
		int midLeft = w / 2 - 91 + 92;
		int top = h - 39 - 10;
		int top2 = top - 10;
		int heartCycleSpeed = -1;
		int right2 = w - 39;
		int top3 = top;
		// Armor total picks the armor fill width below; food level is the right-hand bar's value.
		int barTotal = GameContext.getPlayer().getTotalArmor();
		int barWidth = 1;
		int heartAmount = GameContext.getPlayer().getFoodStats().getFoodLevel();

		// four pixels of bar per point, up to twenty points
		if (guarded == 0) {
			if (barTotal == (1)) {
				barWidth = 4;
			} else if (barTotal == (2)) {
				barWidth = 8;
			} else if (barTotal == (3)) {
				barWidth = 12;
			} else if (barTotal == (4)) {
				barWidth = 16;
			} else if (barTotal == (5)) {
				barWidth = 20;
			} else if (barTotal == (6)) {
				barWidth = 24;
			} else if (barTotal == (7)) {
				barWidth = 28;
			} else if (barTotal == (8)) {
				barWidth = 32;
			} else if (barTotal == (9)) {
				barWidth = 36;
			} else if (barTotal == (10)) {
				barWidth = 40;
			} else if (barTotal == (11)) {
				barWidth = 44;
			} else if (barTotal == (12)) {
				barWidth = 48;
			} else if (barTotal == (13)) {
				barWidth = 52;
			} else if (barTotal == (14)) {
				barWidth = 56;
			} else if (barTotal == (15)) {
				barWidth = 60;
			} else if (barTotal == (16)) {
				barWidth = 64;
			} else if (barTotal == (17)) {
				barWidth = 68;
			} else if (barTotal == (18)) {
				barWidth = 72;
			} else if (barTotal == (19)) {
				barWidth = 76;
			} else if (barTotal == (20)) {
				barWidth = 80;
			}
		} else if (barTotal == (1)) {
			barWidth = 80;
		}

		boolean barsVisible = GameContext.getMinecraft().playerController.isSurvival();

		// On the normal path nothing is drawn outside survival mode.
		if (guarded == 0) {
			if (!barsVisible)
				return;
			left = w / 2 - 91;
		}

		right = w / 2 + 91;
		GameContext.getMinecraft().profiler.push(strings[0]);
		int top21 = GameContext.getPlayer().getXpNeededForNextLevel();
		// The background is 180 pixels wide, and the fill width is progress times 182; for
		// example, progress 0.5 gives 91 pixels.
		if (guarded == 0) {
			if (top21 > 0) {
				int fullWidth = 182;
				int progressWidth = (int) (GameContext.getPlayer().experienceProgress * 182.0F);
				int barTop = h - 32 + 3;
				GameContext.getDrawHelper().drawBorderedRect(w / 4 - 114, h - 31, w / 4 + 66, h - 24, 1,
						0xff000000, 0x8F252525);
				GameContext.getDrawHelper().drawBorderedRect(w / 4 - 114, h - 31, w / 4 - 114 + progressWidth, h - 24, 1,
						0xff000000, 0x8F009900);
			}
			// Resetting to 0 makes the health loop below run exactly once on the normal path.
			top21 = 0;
		}

		// Health uses 4 pixels per point on an 80-pixel background, so 20 points fill it. A health
		// value of 10 gives 40 pixels, and a negative value skips the fill.
		while (top21 < 1) {
			int leftBarAmount = GameContext.getPlayer().getHealth();
			GameContext.getDrawHelper().drawBorderedRect(w / 4 - 114, top3 + 10, w / 4 - 34, top3 + 16, 1,
					0xff000000, 0x8F252525);
			if (guarded != 0) {
				break;
			}
			if (leftBarAmount >= 0)
				GameContext.getDrawHelper().drawBorderedRect(w / 4 - 114, top3 + 10,
						w / 4 - 114 + 4 * leftBarAmount, top3 + 16, 1, 0xff000000,
						0xFFD81717);
			top21++;
		}

		// Zeroed on the normal path, so the armor loop starts at row 0 and draws one row.
		int levelShown = GameContext.getMinecraft().playerController.isSurvival() ? 1 : 0;

		if (guarded == 0) {
			if (levelShown != 0) {
				if (GameContext.getPlayer().experienceLevel > 0) {
					int textColor = 0;
					textColor = textColor != 0 ? 0xffffff : 8453920;
					int levelColor = textColor;
					String levelText = Integer.toString(GameContext.getPlayer().experienceLevel);
					int textX = w / 4 - 17 - GameContext.getMinecraft().fontRenderer.getStringWidth(levelText);
					int textY = h - 31 - 4;
					GameContext.getMinecraft().fontRenderer.drawStringWithShadow(levelText, textX + 1, textY, 0);
					GameContext.getMinecraft().fontRenderer.drawStringWithShadow(levelText, textX + 1, textY, 0xAF00FF00);
				}
			}
			levelShown = 0;
		}

		int row = levelShown;
		int statusValue;
		while (true) {
			if (row < 1) {
				if (guarded != 0) {
					statusValue = barTotal;
					break;
				}
				if (barTotal > 0) {
					// For row 0, rowIndex is 1. Whichever comparison with barTotal holds, the same
					// background and barWidth fill are drawn.
					int rowX = left + row * 8;
					int rowIndex = row * 2 + 1;
					if (rowIndex < barTotal) {
						GameContext.getDrawHelper().drawBorderedRect(w / 4 - 114, top2 + 11, w / 4 - 34, top2 + 17, 1,
								0xff000000, 0x8F252525);
						if (GameContext.getPlayer().getTotalArmor() >= 1)
							GameContext.getDrawHelper().drawBorderedRect(w / 4 - 114, top2 + 11, w / 4 - 114 + barWidth,
									top2 + 17, 1, 0xff000000, 0xFF9797A0);
					}
					if (rowIndex == barTotal) {
						GameContext.getDrawHelper().drawBorderedRect(w / 4 - 114, top2 + 11, w / 4 - 34, top2 + 17, 1,
								0xff000000, 0x8F252525);
						if (GameContext.getPlayer().getTotalArmor() >= 1)
							GameContext.getDrawHelper().drawBorderedRect(w / 4 - 114, top2 + 11, w / 4 - 114 + barWidth,
									top2 + 17, 1, 0xff000000, 0xFF9797A0);
					}
					if (rowIndex > barTotal) {
						GameContext.getDrawHelper().drawBorderedRect(w / 4 - 114, top2 + 11, w / 4 - 34, top2 + 17, 1,
								0xff000000, 0x8F252525);
						if (GameContext.getPlayer().getTotalArmor() >= 1)
							GameContext.getDrawHelper().drawBorderedRect(w / 4 - 114, top2 + 11, w / 4 - 114 + barWidth,
									top2 + 17, 1, 0xff000000, 0xFF9797A0);
					}
				}
				row++;
				continue;
			}
			// Once past row 0, the loop hands over the food level as statusValue.
			statusValue = heartAmount;
			break;
		}

		// Food is capped at 20, giving 80 pixels; a value of 15 gives 60 pixels. Drawing stops
		// here unless the player is in water.
		if (guarded == 0) {
			if (statusValue > 20) {
				heartAmount = 20;
			}
			GameContext.getDrawHelper().drawBorderedRect(w / 4 - 14, top3 + 10, w / 4 + 66,
					top3 + 16, 1, 0xff000000, 0x8F252525);
			GameContext.getDrawHelper().drawBorderedRect(w / 4 - 14, top3 + 10,
					w / 4 - 14 + 4 * heartAmount, top3 + 16, 1, 0xff000000,
					0xFF00FF00);
			if (!GameContext.getPlayer().isInsideOfMaterial(Material.WATER))
				return;
			GameContext.getDrawHelper().drawBorderedRect(w / 4 - 14, top3 + 1,
					w / 4 + 66, top3 + 7, 1, 0xff000000, 0x8F252525);
			// On the normal path, air replaces statusValue, so the check below hides the air bar
			// when air is below 1.
			statusValue = GameContext.getPlayer().getAir();
		}

		if (statusValue < 1)
			return;
		// Air is drawn at air / 30 * 8 pixels; for example, 300 gives 80 pixels and 150 gives 40.
		GameContext.getDrawHelper().drawBorderedRect(w / 4 - 14, top3 + 1,
				w / 4 - 14 + (int) ((GameContext.getPlayer().getAir() / 3D / 10D) * 8), top3 + 7,
				1, 0xFF000000, 0xFF56B8FF);
	}

}
