/*
 * Builds and draws the game's main menu. The constructor picks a random splash line from a bundled
 * text resource, and onInit may replace it with a date-specific one, lays out the buttons and
 * sizes an optional notice box from two configuration properties. Each frame, drawButtons renders
 * a spinning six-face panorama into a 256x256 corner of the viewport, blurs it through the
 * backgroundTexture created in onInit, and stretches it over the screen before drawing the logo,
 * splash, version line, notice and buttons. Clicks go to onButtonClicked, and confirm dialogs
 * report back through onStateChanged by id 12 or 13. onClose advances panoramaIndex, which drives
 * the panorama rotation.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.*;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import net.minecraft.client.Minecraft;

import org.lwjgl.util.glu.GLU;
import org.dalmerix.doritos.Modules.gui.MainFrame;

public class TitleScreen extends Screen {
	private static final Random RANDOM;
	float spinFloat = 0.0f;
	private float splashScale = 0.0f;
	private String splash = TitleScreen.STRINGS[25];
	/**
	 * Second button added by addRealmsButtons; it stays disabled when the save format has no entry
	 * under STRINGS[22].
	 */
	private MenuButton get;
	/**
	 * Tick counter used as the time base for the panorama's rotation and tilt.
	 */
	private int panoramaIndex = 0;
	private int backgroundTexture;
	/**
	 * Notice text drawn above the first button; an empty string means no notice box is drawn or
	 * clickable.
	 */
	private String zoom;
	private static final String[] panoramaFaces;
	private int linkTextWidth;
	/**
	 * Pixel width of the notice text, set in onInit; this int field is separate from
	 * super.renderer, which does the measuring.
	 */
	private int renderer;
	private int noticeLeft;
	/**
	 * Top y of the notice box, which is 24 pixels above the first button.
	 */
	private int getId;
	private int noticeRight;
	private int noticeBottom;
	private static final String[] STRINGS;

	static {
		String[] strings = new String[32];
		strings[0] = decode("");
		strings[1] = decode("");
		strings[2] = decode("");
		strings[3] = decode("");
		strings[4] = decode("");
		strings[5] = decode("");
		strings[6] = decode("");
		strings[7] = decode("");
		strings[8] = decode("");
		strings[9] = decode("");
		strings[10] = decode("");
		strings[11] = decode("");
		strings[12] = decode("");
		strings[13] = decode("");
		strings[14] = decode("");
		strings[15] = decode("");
		strings[16] = decode("");
		strings[17] = decode("");
		strings[18] = decode("");
		strings[19] = decode("");
		strings[20] = decode("");
		strings[21] = decode("");
		strings[22] = decode("");
		strings[23] = decode("");
		strings[24] = decode("");
		strings[25] = decode("");
		strings[26] = decode("");
		strings[27] = decode("");
		strings[28] = decode("");
		strings[29] = decode("");
		strings[30] = decode("");
		strings[31] = decode("");
		STRINGS = strings;
		RANDOM = new Random();
		String[] faces = new String[6];
		faces[0] = decode("");
		faces[1] = decode("");
		faces[2] = decode("");
		faces[3] = decode("");
		faces[4] = decode("");
		faces[5] = decode("");
		panoramaFaces = faces;
	}

	// XOR-decodes an obfuscated string constant with a repeating five-value key
	private static String decode(final String encoded) {
		// The key cycles through five values by index modulo five, so applying decode twice gives
		// back the input.
		final char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; ++index) {
			int key;
			switch (index % 5) {
			case 0:
				key = 27;
				break;
			case 1:
				key = 45;
				break;
			case 2:
				key = 12;
				break;
			case 3:
				key = 120;
				break;
			default:
				key = 116;
				break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		// intern() returns the pooled canonical String, so equal decoded constants share one
		// instance.
		return new String(chars).intern();
	}

	public TitleScreen() {
		BufferedReader bufferedReader = null;
		try {
			final ArrayList<String> list = new ArrayList<String>();
			// Blank lines are dropped after trimming, so only non-empty lines can become the
			// splash.
			bufferedReader = new BufferedReader(new InputStreamReader(TitleScreen.class.getResourceAsStream(TitleScreen.STRINGS[27]),
					Charset.forName(TitleScreen.STRINGS[26])));
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				line = line.trim();
				if (line.length() <= 0) {
					continue;
				}
				list.add(line);
			}
			// pick a random splash, re-rolling while it is the one excluded line
			do {
				// If the list is empty, nextInt(0) throws IllegalArgumentException, which the
				// catch below swallows, so splash keeps its default STRINGS[25].
				this.splash = list.get(TitleScreen.RANDOM.nextInt(list.size()));
			} while (this.splash.hashCode() == 125780783);
		} catch (IOException | IllegalArgumentException e) { // the splash list's name and charset are hidden strings
		} finally {
			if (bufferedReader != null) {
				try {
					bufferedReader.close();
				} catch (IOException e) {
				}
			}
		}
		// A float in [0, 1); drawButtons uses the rare case below 1.0E-4 to pick the alternate
		// logo layout.
		this.splashScale = TitleScreen.RANDOM.nextFloat();
	}

	@Override
	public void onClose() {
		// Each call moves the panorama one step; drawPanorama adds partialTicks to it to smooth
		// motion between steps.
		++this.panoramaIndex;
	}

	@Override
	public boolean shouldPauseGame() {
		return false;
	}

	/**
	 * Empty override, so this screen does nothing with typed keys and does not pass them on to the
	 * superclass.
	 */
	@Override
	protected void handleKeyTyped(final char typedChar, final int keyCode) {
	}

	@Override
	public void onInit() {
		final boolean flag = Block.enabled;
		// BufferedImage type 2 is TYPE_INT_ARGB; the 256x256 texture receives the framebuffer
		// copies in blurBackground.
		this.backgroundTexture = this.mc.textureManager.uploadTexture(new BufferedImage(256, 256, 2));
		final Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		// date-specific splash texts
		int current = calendar.get(2) + 1;
		int target = 11;
		seasonal: {
			if (!flag) {
				if (current == target) {
					current = calendar.get(5);
					target = 9;
					if (!flag) {
						if (current == target) {
							this.splash = TitleScreen.STRINGS[5];
							if (!flag) {
								break seasonal;
							}
						}
						current = calendar.get(2) + 1;
						target = 6;
					}
				} else {
					current = calendar.get(2) + 1;
					target = 6;
				}
			}
			if (!flag) {
				if (current == target) {
					current = calendar.get(5);
					target = 1;
					if (!flag) {
						if (current == target) {
							this.splash = TitleScreen.STRINGS[8];
							if (!flag) {
								break seasonal;
							}
						}
						current = calendar.get(2) + 1;
						target = 12;
					}
				} else {
					current = calendar.get(2) + 1;
					target = 12;
				}
			}
			if (!flag) {
				if (current == target) {
					current = calendar.get(5);
					target = 24;
					if (!flag) {
						if (current == target) {
							this.splash = TitleScreen.STRINGS[3];
							if (!flag) {
								break seasonal;
							}
						}
						current = calendar.get(2) + 1;
						target = 1;
					}
				} else {
					current = calendar.get(2) + 1;
					target = 1;
				}
			}
			if (!flag) {
				if (current == target) {
					current = calendar.get(5);
					target = 1;
					if (!flag) {
						if (current == target) {
							this.splash = TitleScreen.STRINGS[4];
							if (!flag) {
								break seasonal;
							}
						}
						current = calendar.get(2) + 1;
						target = 10;
					}
				} else {
					current = calendar.get(2) + 1;
					target = 10;
				}
			}
			if (!flag) {
				if (current != target) {
					break seasonal;
				}
				current = calendar.get(5);
				target = 31;
			}
			if (current == target) {
				this.splash = TitleScreen.STRINGS[17];
			}
		}
		final Translator i18n = Translator.getInstance();
		final int buttonTop = this.height / 4 + 48;
		// A demo session gets the two world buttons (ids 11 and 12) instead of single player and
		// multiplayer (ids 1 and 2); the inner flag test cannot pass here because flag is false in
		// this branch.
		if (!flag) {
			if (this.mc.isDemo()) {
				this.addRealmsButtons(buttonTop, 24, i18n);
				if (flag) {
					this.addPlayModeButtons(buttonTop, 24, i18n);
				}
			} else {
				this.addPlayModeButtons(buttonTop, 24, i18n);
			}
		} else {
			this.addPlayModeButtons(buttonTop, 24, i18n);
		}
		this.buttons.add(new MenuButton(3, this.width / 2 - 100, buttonTop + 48, i18n.translate(TitleScreen.STRINGS[6])));
		final boolean wideOptions = this.mc.hideQuitButton;
		options: {
			// With hideQuitButton set, options fills the full 200-pixel row; otherwise options and
			// quit (id 4) share the row at 98 pixels each, 12 pixels lower. When flag is true,
			// neither is added.
			if (!flag) {
				if (wideOptions) {
					this.buttons.add(new MenuButton(0, this.width / 2 - 100, buttonTop + 72, i18n.translate(TitleScreen.STRINGS[10])));
					if (!flag) {
						break options;
					}
				}
				this.buttons.add(new MenuButton(0, this.width / 2 - 100, buttonTop + 72 + 12, 98, 20, i18n.translate(TitleScreen.STRINGS[10])));
				this.buttons.add(new MenuButton(4, this.width / 2 + 2, buttonTop + 72 + 12, 98, 20, i18n.translate(TitleScreen.STRINGS[12])));
			}
		}
		this.buttons.add(new MenuButton(10, 2, 2, 98, 20, TitleScreen.STRINGS[9]));
		this.buttons.add(new LanguageButton(5, this.width / 2 - 124, buttonTop + 72 + 12));
		// notice text chosen from system properties
		this.zoom = "";
		final String property = RenderConfig.getProperty(TitleScreen.STRINGS[11]);
		final String secondProperty = RenderConfig.getProperty(TitleScreen.STRINGS[13]);
		String candidate = TitleScreen.STRINGS[15];
		int noticeWidth;
		// The notice is STRINGS[14] when the first property equals STRINGS[15], ignoring case.
		// Otherwise it is STRINGS[2] when the second property starts with STRINGS[7], and it stays
		// empty when that property is null. In each case noticeWidth becomes the wider of the
		// notice and the STRINGS[16] line.
		notice: {
			if (!flag) {
				if (candidate.equalsIgnoreCase(property)) {
					this.zoom = TitleScreen.STRINGS[14];
					if (!flag) {
						this.renderer = super.renderer.getStringWidth(this.zoom);
						this.linkTextWidth = super.renderer.getStringWidth(TitleScreen.STRINGS[16]);
						noticeWidth = Math.max(this.renderer, this.linkTextWidth);
						break notice;
					}
				}
				candidate = secondProperty;
			}
			if (!flag) {
				if (candidate == null) {
					this.renderer = super.renderer.getStringWidth(this.zoom);
					this.linkTextWidth = super.renderer.getStringWidth(TitleScreen.STRINGS[16]);
					noticeWidth = Math.max(this.renderer, this.linkTextWidth);
					break notice;
				}
				candidate = secondProperty;
			}
			// Reached with candidate still STRINGS[15] when flag is true, and then noticeWidth
			// keeps this 0-or-1 value.
			noticeWidth = candidate.startsWith(TitleScreen.STRINGS[7]) ? 1 : 0;
			if (!flag) {
				if (noticeWidth != 0) {
					this.zoom = TitleScreen.STRINGS[2];
				}
				this.renderer = super.renderer.getStringWidth(this.zoom);
				this.linkTextWidth = super.renderer.getStringWidth(TitleScreen.STRINGS[16]);
				noticeWidth = Math.max(this.renderer, this.linkTextWidth);
			}
		}
		// The box is centred horizontally: with width 320 and noticeWidth 200, it spans x 60 to
		// 260.
		this.noticeLeft = (this.width - noticeWidth) / 2;
		// buttons.get(0) is the first play or world button at buttonTop, so with height 240 the
		// box runs from y 84 to 108.
		this.getId = ((MenuButton) this.buttons.get(0)).y - 24;
		this.noticeRight = this.noticeLeft + noticeWidth;
		this.noticeBottom = this.getId + 24;
	}

	private void addPlayModeButtons(final int top, final int spacing, final Translator i18n) {
		this.buttons.add(new MenuButton(1, this.width / 2 - 100, top, i18n.translate(TitleScreen.STRINGS[0])));
		this.buttons.add(new MenuButton(2, this.width / 2 - 100, top + spacing * 1, i18n.translate(TitleScreen.STRINGS[1])));
	}

	private void addRealmsButtons(final int top, final int spacing, final Translator i18n) {
		this.buttons.add(new MenuButton(11, this.width / 2 - 100, top, i18n.translate(TitleScreen.STRINGS[24])));
		this.buttons.add(this.get = new MenuButton(12, this.width / 2 - 100, top + spacing * 1, i18n.translate(TitleScreen.STRINGS[23])));
		// The second world button is usable only when an entry named STRINGS[22] exists.
		if (this.mc.getSaveFormat().findEntry(TitleScreen.STRINGS[22]) == null) {
			this.get.enabled = false;
		}
	}

	@Override
	protected void onButtonClicked(final MenuButton menuButton) {
		if (menuButton.slot == 0) {
			this.mc.displayGuiScreen(new OptionsScreen(this, this.mc.gameSettings));
		}
		if (menuButton.slot == 5) {
			this.mc.displayGuiScreen(new LanguageScreen(this, this.mc.gameSettings));
		}
		if (menuButton.slot == 1) {
			this.mc.displayGuiScreen(new SinglePlayerScreen(this));
		}
		if (menuButton.slot == 2) {
			this.mc.displayGuiScreen(new MultiplayerScreen(this));
		}
		if (menuButton.slot == 3) {
			this.mc.displayGuiScreen(new RealmsScreen(this));
		}
		if (menuButton.slot == 4) {
			this.mc.shutdown();
		}
		if (menuButton.slot == 10) {
			MainFrame.createAndShow();
		}
		if (menuButton.slot == 11) {
			this.mc.startWorld(TitleScreen.STRINGS[22], TitleScreen.STRINGS[22], BlockVariant.defaultSettings);
		}
		if (menuButton.slot == 12) {
			// Opens a confirm screen with id 12, whose answer is handled by the id 12 branch in
			// onStateChanged.
			final RuleSet entry = this.mc.getSaveFormat().findEntry(TitleScreen.STRINGS[22]);
			if (entry != null) {
				final YesNoScreen confirmScreen = SinglePlayerScreen.createConfirmScreen(this, entry.getLevelName(), 12);
				this.mc.displayGuiScreen(confirmScreen);
			}
		}
	}

	@Override
	public void onStateChanged(final boolean confirmed, final int id) {
		if (confirmed && id == 12) {
			final ResourceRegistry resourceRegistry = this.mc.getSaveFormat();
			// The registry is reloaded before removeEntry, and the screen is shown again whether
			// or not the answer was yes.
			resourceRegistry.reload();
			resourceRegistry.removeEntry(TitleScreen.STRINGS[22]);
			this.mc.displayGuiScreen(this);
		}
		else if (id == 12) {
			this.mc.displayGuiScreen(this);
		}
		else if (id == 13) {
			if (confirmed) {
				try {
					// Looks up class STRINGS[21] by reflection, calls its static no-argument
					// method STRINGS[20], then calls STRINGS[18] on the result with URI
					// STRINGS[19]. Any failure, including a malformed URI, is only printed, and
					// the screen is shown again either way.
					final Class<?> targetClass = Class.forName(TitleScreen.STRINGS[21]);
					final Object target = targetClass.getMethod(TitleScreen.STRINGS[20]).invoke(null);
					targetClass.getMethod(TitleScreen.STRINGS[18], URI.class).invoke(target, new URI(TitleScreen.STRINGS[19]));
				}
				catch (Throwable t) {
					t.printStackTrace();
				}
			}
			this.mc.displayGuiScreen(this);
		}
	}

	private void drawPanorama(final int mouseX, final int mouseY, final float partialTicks) {
		final Tessellator batch = Tessellator.instance;
		// 5889 and 5888 are GL_PROJECTION and GL_MODELVIEW; both matrices are pushed here and
		// popped at the end so the caller's transforms come back unchanged. The aspect ratio of 1
		// matches the square 256x256 viewport set by renderBackground.
		glMatrixMode(5889);
		glPushMatrix();
		glLoadIdentity();
		GLU.gluPerspective(120.0f, 1.0f, 0.05f, 10.0f);
		glMatrixMode(5888);
		glPushMatrix();
		glLoadIdentity();
		glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		glRotatef(180.0f, 1.0f, 0.0f, 0.0f);
		glEnable(3042);
		glDisable(3008);
		glDisable(2884);
		glDepthMask(false);
		glBlendFunc(770, 771);
		final int gridSize = 8;
		// Draws the cube 64 times, jittered on an 8x8 grid. The offsets run from (0/8 - 0.5)/64 ≈
		// -0.0078 to (7/8 - 0.5)/64 ≈ 0.0059, and the alpha of 255/(i+1) fades from 255 on the
		// first pass to 3 on the last, which gives a soft average.
		for (int i = 0; i < gridSize * gridSize; ++i) {
			glPushMatrix();
			final float offsetX = ((float) (i % gridSize) / gridSize - 0.5f) / 64.0f;
			final float offsetY = ((float) (i / gridSize) / gridSize - 0.5f) / 64.0f;
			glTranslatef(offsetX, offsetY, 0.0f);
			glRotatef(MathHelper.sinFast((this.panoramaIndex + partialTicks) / 400.0f) * 25.0f + 20.0f, 1.0f, 0.0f, 0.0f);
			glRotatef(-(this.panoramaIndex + partialTicks) * 0.1f, 0.0f, 1.0f, 0.0f);
			// Faces 0 to 3 turn about the y axis and faces 4 and 5 about x; each face is the same
			// quad at z = 1, so together they form a cube around the camera.
			for (int j = 0; j < 6; ++j) {
				glPushMatrix();
				if (j == 1) {
					glRotatef(90.0f, 0.0f, 1.0f, 0.0f);
				}
				if (j == 2) {
					glRotatef(180.0f, 0.0f, 1.0f, 0.0f);
				}
				if (j == 3) {
					glRotatef(-90.0f, 0.0f, 1.0f, 0.0f);
				}
				if (j == 4) {
					glRotatef(90.0f, 1.0f, 0.0f, 0.0f);
				}
				if (j == 5) {
					glRotatef(-90.0f, 1.0f, 0.0f, 0.0f);
				}
				glBindTexture(3553, this.mc.textureManager.loadTexture(TitleScreen.panoramaFaces[j]));
				batch.startDrawingQuads();
				batch.setColorRGBA_I(16777215, 255 / (i + 1));
				final float inset = 0.0f;
				batch.addVertexWithUV(-1.0, -1.0, 1.0, 0.0f + inset, 0.0f + inset);
				batch.addVertexWithUV(1.0, -1.0, 1.0, 1.0f - inset, 0.0f + inset);
				batch.addVertexWithUV(1.0, 1.0, 1.0, 1.0f - inset, 1.0f - inset);
				batch.addVertexWithUV(-1.0, 1.0, 1.0, 0.0f + inset, 1.0f - inset);
				batch.draw();
				glPopMatrix();
			}
			glPopMatrix();
			// Alpha writes stop after the first pass, so the later translucent passes change only
			// the colour.
			glColorMask(true, true, true, false);
		}
		batch.setTranslation(0.0, 0.0, 0.0);
		glColorMask(true, true, true, true);
		glMatrixMode(5889);
		glPopMatrix();
		glMatrixMode(5888);
		glPopMatrix();
		glDepthMask(true);
		glEnable(2884);
		glEnable(3008);
		glEnable(2929);
	}

	private void blurBackground(final float partialTicks) {
		glBindTexture(3553, this.backgroundTexture);
		// Copies the 256x256 lower-left corner of the framebuffer, where drawPanorama has just
		// drawn, into backgroundTexture before drawing it back over itself.
		glCopyTexSubImage2D(3553, 0, 0, 0, 0, 0, 256, 256);
		glEnable(3042);
		glBlendFunc(770, 771);
		glColorMask(true, true, true, false);
		final Tessellator batch = Tessellator.instance;
		batch.startDrawingQuads();
		final int passes = 3;
		for (int i = 0; i < passes; ++i) {
			batch.setColorFloatRGBA(1.0f, 1.0f, 1.0f, 1.0f / (i + 1));
			final int width = this.width;
			final int height = this.height;
			// passes / 2 is the integer 1, so the three quads shift by -1, 0 and +1 texels at
			// alpha 1, 1/2 and 1/3, blurring horizontally in texture space.
			final float shift = (i - passes / 2) / 256.0f;
			batch.addVertexWithUV(width, height, this.zLevel, 0.0f + shift, 0.0);
			batch.addVertexWithUV(width, 0.0, this.zLevel, 1.0f + shift, 0.0);
			batch.addVertexWithUV(0.0, 0.0, this.zLevel, 1.0f + shift, 1.0);
			batch.addVertexWithUV(0.0, height, this.zLevel, 0.0f + shift, 1.0);
		}
		batch.draw();
		glColorMask(true, true, true, true);
	}

	private void renderBackground(final int mouseX, final int mouseY, final float partialTicks) {
		glViewport(0, 0, 256, 256);
		this.drawPanorama(mouseX, mouseY, partialTicks);
		glDisable(3553);
		glEnable(3553);
		this.blurBackground(partialTicks);
		// Each call blurs the previous result again, so eight calls spread the panorama over
		// several texels.
		this.blurBackground(partialTicks);
		this.blurBackground(partialTicks);
		this.blurBackground(partialTicks);
		this.blurBackground(partialTicks);
		this.blurBackground(partialTicks);
		this.blurBackground(partialTicks);
		this.blurBackground(partialTicks);
		glViewport(0, 0, this.mc.displayWidth, this.mc.displayHeight);
		final Tessellator batch = Tessellator.instance;
		batch.startDrawingQuads();
		float scale;
		// The larger screen side sets the scale. For 427x240, scale = 120/427 ≈ 0.281, halfHeight
		// ≈ 0.264 and halfWidth ≈ 0.469, so only a centred part of the 256x256 texture is shown.
		if (this.width > this.height) {
			scale = 120.0f / this.width;
		}
		else {
			scale = 120.0f / this.height;
		}
		final float halfHeight = this.height * scale / 256.0f;
		final float halfWidth = this.width * scale / 256.0f;
		// 10241 and 10240 are the minification and magnification filters, and 9729 is GL_LINEAR,
		// so the small texture is smoothed when stretched over the screen.
		glTexParameteri(3553, 10241, 9729);
		glTexParameteri(3553, 10240, 9729);
		batch.setColorFloatRGBA(1.0f, 1.0f, 1.0f, 1.0f);
		final int width = this.width;
		final int height = this.height;
		// Screen height runs along texture u and width along v, the same swapped mapping
		// blurBackground uses when drawing the texture.
		batch.addVertexWithUV(0.0, height, this.zLevel, 0.5f - halfHeight, 0.5f + halfWidth);
		batch.addVertexWithUV(width, height, this.zLevel, 0.5f - halfHeight, 0.5f - halfWidth);
		batch.addVertexWithUV(width, 0.0, this.zLevel, 0.5f + halfHeight, 0.5f - halfWidth);
		batch.addVertexWithUV(0.0, 0.0, this.zLevel, 0.5f + halfHeight, 0.5f + halfWidth);
		batch.draw();
	}

	@Override
	public void drawButtons(final int mouseX, final int mouseY, final float partialTicks) {
		this.renderBackground(mouseX, mouseY, partialTicks);
		final Tessellator batch = Tessellator.instance;
		// The logo is centred as if 274 pixels wide, while the two halves drawn below are 155
		// pixels each.
		final int logoX = this.width / 2 - 274 / 2;
		final int logoY = 30;
		this.drawGradientRect(0, 0, this.width, this.height, -2130706433, 16777215);
		this.drawGradientRect(0, 0, this.width, this.height, 0, Integer.MIN_VALUE);
		glBindTexture(3553, this.mc.textureManager.loadTexture(TitleScreen.STRINGS[31]));
		glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		// In this rare case the first half of the logo is assembled from four source strips in a
		// changed order instead of one 155-pixel strip.
		if (this.splashScale < 1.0E-4) {
			this.drawTexturedModalRect(logoX + 0, logoY + 0, 0, 0, 99, 44);
			this.drawTexturedModalRect(logoX + 99, logoY + 0, 129, 0, 27, 44);
			this.drawTexturedModalRect(logoX + 99 + 26, logoY + 0, 126, 0, 3, 44);
			this.drawTexturedModalRect(logoX + 99 + 26 + 3, logoY + 0, 99, 0, 26, 44);
			this.drawTexturedModalRect(logoX + 155, logoY + 0, 0, 45, 155, 44);
		}
		else {
			this.drawTexturedModalRect(logoX + 0, logoY + 0, 0, 0, 155, 44);
			this.drawTexturedModalRect(logoX + 155, logoY + 0, 0, 45, 155, 44);
		}
		batch.setColorOpaque_I(16777215);
		glPushMatrix();
		glTranslatef(this.width / 2 + 90, 70.0f, 0.0f);
		glRotatef(-20.0f, 0.0f, 0.0f, 1.0f);
		// The sine term repeats each 1000 ms, so the factor pulses between 1.8 and 1.7. It is
		// divided by the text width plus 32, so a 68-pixel splash is scaled to 1.8 and longer text
		// is drawn smaller.
		final float splashSize = (1.8f - MathHelper.absFloat(MathHelper.sinFast(Minecraft.getSystemTime() % 1000L / 1000.0f * 3.1415927f * 2.0f) * 0.1f)) * 100.0f / (super.renderer.getStringWidth(this.splash) + 32);
		glScalef(splashSize, splashSize, splashSize);
		this.drawCenteredString(super.renderer, this.splash, 0, -8, 16776960);
		glPopMatrix();
		String s = TitleScreen.STRINGS[29] + org.dalmerix.doritos.core.GameContext.title + TitleScreen.STRINGS[28];
		if (this.mc.isDemo()) {
			s = s + TitleScreen.STRINGS[30];
		}
		this.drawString(super.renderer, s, 2, this.height - 10, 16777215);
		if (this.zoom != null && this.zoom.length() > 0) {
			this.drawRect(this.noticeLeft - 2, this.getId - 2, this.noticeRight + 2, this.noticeBottom - 1, 1428160512);
			this.drawString(super.renderer, this.zoom, this.noticeLeft, this.getId, 16777215);
			this.drawString(super.renderer, TitleScreen.STRINGS[16], (this.width - this.linkTextWidth) / 2, ((MenuButton) this.buttons.get(0)).y - 12, 16777215);
		}
		super.drawButtons(mouseX, mouseY, partialTicks);
	}

	@Override
	protected void handleMouseClick(final int mouseX, final int mouseY, final int button) {
		super.handleMouseClick(mouseX, mouseY, button);
		// The hit area is the notice rectangle computed in onInit, and the dialog's id 13 is
		// answered by the matching branch in onStateChanged.
		if (this.zoom.length() > 0 && mouseX >= this.noticeLeft && mouseX <= this.noticeRight && mouseY >= this.getId && mouseY <= this.noticeBottom) {
			final ConfirmDialog confirmDialog = new ConfirmDialog(this, TitleScreen.STRINGS[19], 13);
			confirmDialog.show();
			this.mc.displayGuiScreen(confirmDialog);
		}
	}
}
