/*
 * Draws text with OpenGL from a 16 by 16 glyph sheet, or from 256-character pages loaded on
 * demand, and measures, trims and wraps strings with the same per-character widths. loadGlyphs
 * fills the width table, uploads the sheet and builds a 32-entry colour palette. reloadIfChanged
 * repeats that whenever RenderConfig reports a new time offset. Drawing sets the pen position and
 * base colour in fields, then renderStyledText walks the string, handles § format codes and
 * advances the pen through renderCharacter. When a module setting asks for it, drawString and
 * drawStringWithShadow hand off to a font shared by all instances and built on first use.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.text.Bidi;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Random;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.GL11;

/**
 * Pen position, base colour, bound texture and style flags are instance fields that every draw
 * call overwrites, so one instance must not render two strings at the same time.
 */
public class UnicodeFontRenderer
{
    /**
     * Advance width in screen units for each of the 256 sheet cells, filled from pixel alpha and
     * then optionally overridden from a properties file.
     */
    private float[] charWidths = new float[256];
    /**
     * Texture id of the uploaded glyph sheet; 0 means nothing is uploaded yet.
     */
    public int glyphTexture = 0;
    /**
     * Vertical distance between wrapped lines, also used to place underline and strikethrough
     * bars.
     */
    public int lineHeight = 9;
    public Random random = new Random();
    /**
     * One byte per char value: the upper bits give the first used column and the low four bits the
     * last used column of that glyph in its page cell; 0 means the char has no page glyph.
     */
    private byte[] glyphData = new byte[65536];
    /**
     * Texture id per 256-character page, 0 until that page is first drawn.
     */
    private final int[] charTextures = new int[256];
    /**
     * Entries 0 to 15 are the format colours; entries 16 to 31 are the same colours at a quarter
     * of the brightness, used for shadows.
     */
    public int[] colorPalette = new int[32];
    /**
     * Texture last bound by this renderer, so consecutive glyphs on the same texture skip
     * glBindTexture.
     */
    private int boundTexture;
    private final TextureManager uploader;
    /**
     * Pen position; each rendered glyph adds its advance to posX.
     */
    private float posX;
    private float posY;
    private boolean unicodeFlag;
    private boolean bidiFlag;
    /**
     * Base colour of the current draw call, restored by the reset format code.
     */
    private float red;
    private float green;
    private float blue;
    private float alpha;
    private GameSettings game;
    private String texturePath;
    /**
     * RenderConfig time offset seen at the last glyph load; a different value triggers a reload.
     */
    private long lastResourceCheck = 0L;
    /**
     * Colour used by drawSplitString, also overwritten by colour codes in renderStyledText.
     */
    private int textColor;
    private boolean randomStyle = false;
    private boolean boldStyle = false;
    private boolean italicStyle = false;
    private boolean underlineStyle = false;
    private boolean strikethroughStyle = false;
    /**
     * Font shared across all instances and built lazily by drawUnicodeString or
     * getUnicodeStringWidth, whichever runs first.
     */
    public static org.newdawn.slick.UnicodeFont sharedFont;
    private static final String[] lookupStrings;

    static
    {
        // Decodes the lookup strings with a repeating five-value XOR key
        String[] encoded = new String[] {"", "", "", "", "", "", "", ""};
        String[] decoded = new String[8];

        for (int index = 0; index < decoded.length; ++index)
        {
            char[] chars = encoded[index].toCharArray();
            int position = 0;

            while (position < chars.length)
            {
                int key;

                // The key repeats every five characters, so positions 0, 5, 10 and so on use the
                // same value; XOR with the same key twice gives back the input.
                switch (position % 5)
                {
                    case 0:
                        key = 35;
                        break;

                    case 1:
                        key = 29;
                        break;

                    case 2:
                        key = 105;
                        break;

                    case 3:
                        key = 113;
                        break;

                    default:
                        key = 95;
                        break;
                }

                chars[position] = (char)(chars[position] ^ key);
                ++position;
            }

            // Interning makes equal decoded strings share one instance.
            decoded[index] = (new String(chars)).intern();
        }

        lookupStrings = decoded;
    }

    /**
     * Leaves the uploader null and loads no glyphs, so game settings, texture path and the width
     * table stay unset.
     */
    UnicodeFontRenderer()
    {
        this.uploader = null;
    }

    /**
     * Glyphs are loaded here, so the resource packs reached through gameSettings must already be
     * available.
     */
    public UnicodeFontRenderer(GameSettings gameSettings, String texturePath, TextureManager textureManager, boolean unicode)
    {
        this.uploader = textureManager;
        this.unicodeFlag = unicode;
        this.game = gameSettings;
        this.texturePath = texturePath;
        this.loadGlyphs();
    }

    /**
     * Resetting glyphTexture to 0 makes each reload upload the sheet as a new texture rather than
     * reuse the old id.
     */
    private void loadGlyphs()
    {
        this.charWidths = new float[256];
        this.glyphTexture = 0;
        this.glyphData = new byte[65536];
        BufferedImage image;

        try
        {
            // An IOException from either read is rethrown unchecked, so a missing sheet stops
            // construction or a reload.
            image = ImageIO.read(this.getResourceManager().getResourceStream(this.texturePath));
            // Fills glyphData with a single read call; the per-page column bytes for every char
            // come from this stream.
            this.getResourceManager().getResourceStream(lookupStrings[1]).read(this.glyphData);
        }
        catch (IOException exception)
        {
            throw new RuntimeException(exception);
        }

        int width = image.getWidth();
        int height = image.getHeight();
        // The sheet is a 16 by 16 grid, so a 128-pixel-wide image has 8-pixel cells and a
        // 256-pixel image has 16-pixel cells.
        int cellWidth = width / 16;
        int cellHeight = height / 16;
        // Scale maps sheet pixels back to screen units, where a cell is always 8 units wide: 1 for
        // a 128-pixel sheet, 2 for a 256-pixel sheet.
        float scale = width / 128.0F;
        int[] pixels = new int[width * height];
        image.getRGB(0, 0, width, height, pixels, 0, width);

        for (int charIndex = 0; charIndex < 256; ++charIndex)
        {
            int cellX = charIndex % 16;
            int cellY = charIndex / 16;
            int column = 0;

            // Scans the cell's columns from right to left and stops at the first one with a
            // visibly opaque pixel; if none is found the loop ends with column at -1.
            for (column = cellWidth - 1; column >= 0; --column)
            {
                int pixelX = cellX * cellWidth + column;
                boolean transparent = true;

                for (int pixelY = 0; pixelY < cellHeight && transparent; ++pixelY)
                {
                    int rowOffset = (cellY * cellHeight + pixelY) * width;
                    // Extracts the alpha byte from the ARGB pixel; alpha of 16 or less counts as
                    // transparent so faint edge pixels do not widen a glyph.
                    int alphaValue = pixels[pixelX + rowOffset] >> 24 & 255;

                    if (alphaValue > 16)
                    {
                        transparent = false;
                    }
                }

                if (!transparent)
                {
                    break;
                }
            }

            // The space cell is usually empty, so it gets a fixed width instead: on a 128-pixel
            // sheet column becomes 2, giving (2+1)/1+1 = 4 units.
            if (charIndex == 32)
            {
                if (cellWidth <= 8)
                {
                    column = (int)(2.0F * scale);
                }
                else
                {
                    column = (int)(1.5F * scale);
                }
            }

            // Converts the last opaque column to screen units and adds 1 for spacing: with scale 1
            // and last column 4 the width is 5/1+1 = 6; an empty cell gives 0/scale+1 = 1.
            this.charWidths[charIndex] = (float)(column + 1) / scale + 1.0F;
        }

        // Runs after the pixel scan, so widths from the properties file replace the measured ones.
        this.loadWidthOverrides();
        // The global mipmapping flag is switched off only for this upload and restored in the
        // finally block even if the upload throws.
        boolean previousMipmapping = TextureManager.mipmapping;

        try
        {
            TextureManager.mipmapping = false;

            // glyphTexture was zeroed at the top of this method, so a new texture id is obtained
            // here.
            if (this.glyphTexture <= 0)
            {
                this.glyphTexture = this.uploader.uploadTexture(image);
            }
            else
            {
                this.uploader.uploadImage(image, this.glyphTexture);
            }
        }
        finally
        {
            TextureManager.mipmapping = previousMipmapping;
        }

        for (int colorIndex = 0; colorIndex < 32; ++colorIndex)
        {
            // Bit 3 adds 85 to every channel and bits 2, 1 and 0 add 170 to red, green and blue;
            // index 12 gives 255, 85, 85.
            int shade = (colorIndex >> 3 & 1) * 85;
            int colorRed = (colorIndex >> 2 & 1) * 170 + shade;
            int colorGreen = (colorIndex >> 1 & 1) * 170 + shade;
            int colorBlue = (colorIndex >> 0 & 1) * 170 + shade;

            // Index 6 would be 170, 170, 0; the extra red makes it 255, 170, 0.
            if (colorIndex == 6)
            {
                colorRed += 85;
            }

            // In anaglyph mode red becomes a luminance mix and green and blue are blended with
            // red, weights summing to 100.
            if (this.game.anaglyph)
            {
                int grey = (colorRed * 30 + colorGreen * 59 + colorBlue * 11) / 100;
                int anaglyphGreen = (colorRed * 30 + colorGreen * 70) / 100;
                int anaglyphBlue = (colorRed * 30 + colorBlue * 70) / 100;
                colorRed = grey;
                colorGreen = anaglyphGreen;
                colorBlue = anaglyphBlue;
            }

            // Entries 16 to 31 have the same low four bits as 0 to 15, so each is its counterpart
            // divided by four: 28 becomes 63, 21, 21.
            if (colorIndex >= 16)
            {
                colorRed /= 4;
                colorGreen /= 4;
                colorBlue /= 4;
            }

            // Stored as 0xRRGGBB without alpha; renderStyledText supplies alpha separately.
            this.colorPalette[colorIndex] = (colorRed & 255) << 16 | (colorGreen & 255) << 8 | colorBlue & 255;
        }
    }

    /**
     * Only applies when the texture path ends with the sixth lookup string; that suffix is
     * replaced by the fourth lookup string to form the properties path.
     */
    private void loadWidthOverrides()
    {
        String suffix = lookupStrings[6];

        if (this.texturePath.endsWith(suffix))
        {
            String propertiesPath = this.texturePath.substring(0, this.texturePath.length() - suffix.length()) + lookupStrings[3];
            InputStream stream = this.getResourceManager().getResourceStream(propertiesPath);

            // A missing properties file is not an error; the measured widths stay.
            if (stream != null)
            {
                try
                {
                    RenderConfig.logMessage(lookupStrings[4] + propertiesPath);
                    Properties properties = new Properties();
                    properties.load(stream);
                    Iterator iterator = properties.keySet().iterator();

                    while (iterator.hasNext())
                    {
                        String key = (String)iterator.next();
                        String prefix = lookupStrings[5];

                        // Keys must begin with the sixth-index lookup string; the rest of the key
                        // is parsed as a cell index.
                        if (key.startsWith(prefix))
                        {
                            String indexText = key.substring(prefix.length());
                            // A non-numeric index becomes -1 and is then rejected by the range
                            // check below.
                            int charIndex = RenderConfig.parseIntOr(indexText, -1);

                            // Only indices 0 to 255 are accepted, so an override cannot write past
                            // the width table.
                            if (charIndex >= 0 && charIndex < this.charWidths.length)
                            {
                                String widthText = properties.getProperty(key);
                                float width = RenderConfig.parseFloatOr(widthText, -1.0F);

                                // Unparsable widths become -1 and are skipped; zero is allowed and
                                // makes a cell take no space.
                                if (width >= 0.0F)
                                {
                                    this.charWidths[charIndex] = width;
                                }
                            }
                        }
                    }
                }
                catch (IOException exception)
                {
                    // A read failure is only printed, so widths already overridden before the
                    // failure are kept.
                    exception.printStackTrace();
                }
            }
        }
    }

    /**
     * Uses the selected resource pack when custom fonts are on, otherwise the first available
     * pack.
     */
    private ResourcePack getResourceManager()
    {
        return this.game.customFonts ? this.game.client.resourcePacks.getSelectedPack() : (ResourcePack)this.game.client.resourcePacks.getAvailablePacks().get(0);
    }

    /**
     * Called before measuring and wrapping so widths follow a resource change; the first call
     * always reloads because lastResourceCheck starts at 0 unless the offset is 0.
     */
    private void reloadIfChanged()
    {
        if (RenderConfig.getTimeOffset() != this.lastResourceCheck)
        {
            this.lastResourceCheck = RenderConfig.getTimeOffset();
            this.loadGlyphs();
        }
    }

    /**
     * A space only advances by its width and draws nothing; a positive sheet index draws from the
     * sheet unless the unicode flag is set, and everything else falls back to the per-character
     * pages.
     */
    private float renderCharacter(int glyph, char character, boolean italic)
    {
        return character == 32 ? this.charWidths[character] : (glyph > 0 && !this.unicodeFlag ? this.renderAsciiGlyph(glyph + 32, italic) : this.renderUnicodeGlyph(character, italic));
    }

    /**
     * The glyph index is the sheet cell 0 to 255; coordinates are in an 8-unit cell grid over a
     * 128-unit texture, so cell 65 starts at 8, 32.
     */
    private float renderAsciiGlyph(int glyph, boolean italic)
    {
        float textureX = (float)(glyph % 16 * 8);
        float textureY = (float)(glyph / 16 * 8);
        // Italic shifts the top edge one unit right and the bottom edge one unit left, slanting
        // the quad.
        float slant = italic ? 1.0F : 0.0F;

        if (this.boundTexture != this.glyphTexture)
        {
            // 3553 is GL_TEXTURE_2D; rebinding only when the id differs keeps a run of sheet
            // glyphs to one bind.
            GL11.glBindTexture(3553, this.glyphTexture);
            this.boundTexture = this.glyphTexture;
        }

        // The 0.01 trim keeps the sampled area inside this cell so the neighbouring cell does not
        // bleed in.
        float glyphWidth = this.charWidths[glyph] - 0.01F;
        // Mode 5 is GL_TRIANGLE_STRIP; the four vertices go top-left, bottom-left, top-right,
        // bottom-right to form one quad.
        GL11.glBegin(5);
        GL11.glTexCoord2f(textureX / 128.0F, textureY / 128.0F);
        GL11.glVertex3f(this.posX + slant, this.posY, 0.0F);
        GL11.glTexCoord2f(textureX / 128.0F, (textureY + 7.99F) / 128.0F);
        GL11.glVertex3f(this.posX - slant, this.posY + 7.99F, 0.0F);
        GL11.glTexCoord2f((textureX + glyphWidth) / 128.0F, textureY / 128.0F);
        GL11.glVertex3f(this.posX + glyphWidth + slant, this.posY, 0.0F);
        GL11.glTexCoord2f((textureX + glyphWidth) / 128.0F, (textureY + 7.99F) / 128.0F);
        GL11.glVertex3f(this.posX + glyphWidth - slant, this.posY + 7.99F, 0.0F);
        GL11.glEnd();
        // Returns the untrimmed width so the pen advances by the full measured advance.
        return this.charWidths[glyph];
    }

    private void loadUnicodeTexture(int page)
    {
        // The page path is built by formatting the eighth lookup string with the page number.
        String path = String.format(lookupStrings[7], new Object[] {Integer.valueOf(page)});
        BufferedImage image;

        try
        {
            // Pages are read through the class loader of TextureManager rather than the resource
            // pack used for the sheet.
            image = ImageIO.read(TextureManager.class.getResourceAsStream(path));
        }
        catch (IOException exception)
        {
            throw new RuntimeException(exception);
        }

        // The page texture id is cached so later glyphs on the same page reuse it.
        this.charTextures[page] = this.uploader.uploadTexture(image);
        // Recording the new id as bound means the comparison in renderUnicodeGlyph will not call
        // glBindTexture for this page on this draw.
        this.boundTexture = this.charTextures[page];
    }

    /**
     * Draws a glyph from the page for character / 256, whose cells are 16 texels wide in a
     * 256-texel texture and shown at half size on screen.
     */
    private float renderUnicodeGlyph(char character, boolean italic)
    {
        // Chars with no column data draw nothing and do not move the pen.
        if (this.glyphData[character] == 0)
        {
            return 0.0F;
        }
        else
        {
            int page = character / 256;

            if (this.charTextures[page] == 0)
            {
                this.loadUnicodeTexture(page);
            }

            if (this.boundTexture != this.charTextures[page])
            {
                GL11.glBindTexture(3553, this.charTextures[page]);
                this.boundTexture = this.charTextures[page];
            }

            // For a data byte of 0x25 start is 2 and end is 5.
            int startColumn = this.glyphData[character] >>> 4;
            int endColumn = this.glyphData[character] & 15;
            float start = (float)startColumn;
            float end = (float)(endColumn + 1);
            // Column 'character % 16' and row '(character & 255) / 16' select the 16-texel cell
            // within the page; the start column skips blank space on the left.
            float textureX = (float)(character % 16 * 16) + start;
            float textureY = (float)((character & 255) / 16 * 16);
            // Texel width of the used columns minus a small trim: for start 2 and end 5 that is 6
            // - 2 - 0.02 = 3.98.
            float glyphWidth = end - start - 0.02F;
            float slant = italic ? 1.0F : 0.0F;
            GL11.glBegin(5);
            GL11.glTexCoord2f(textureX / 256.0F, textureY / 256.0F);
            GL11.glVertex3f(this.posX + slant, this.posY, 0.0F);
            GL11.glTexCoord2f(textureX / 256.0F, (textureY + 15.98F) / 256.0F);
            GL11.glVertex3f(this.posX - slant, this.posY + 7.99F, 0.0F);
            GL11.glTexCoord2f((textureX + glyphWidth) / 256.0F, textureY / 256.0F);
            // Screen width is half the texel width because page cells are 16 texels but glyphs are
            // drawn 8 units tall.
            GL11.glVertex3f(this.posX + glyphWidth / 2.0F + slant, this.posY, 0.0F);
            GL11.glTexCoord2f((textureX + glyphWidth) / 256.0F, (textureY + 15.98F) / 256.0F);
            GL11.glVertex3f(this.posX + glyphWidth / 2.0F - slant, this.posY + 7.99F, 0.0F);
            GL11.glEnd();
            // Advance is half the used width plus one unit of spacing: (6 - 2) / 2 + 1 = 3 for the
            // 0x25 example.
            return (end - start) / 2.0F + 1.0F;
        }
    }

    /**
     * With the custom font setting on, the text goes to drawUnicodeString, which returns x instead
     * of the end position.
     */
    public int drawStringWithShadow(String text, int x, int y, int color)
    {
        return org.dalmerix.doritos.core.GameContext.getModuleSettings().customFontEnabled ? this.drawUnicodeString(text, x, y, color) : this.drawStringInternal(text, x, y, color, true);
    }

    /**
     * Both this and drawStringWithShadow route to drawUnicodeString when the custom font setting
     * is on.
     */
    public int drawString(String text, int x, int y, int color)
    {
        return org.dalmerix.doritos.core.GameContext.getModuleSettings().customFontEnabled ? this.drawUnicodeString(text, x, y, color) : this.drawStringInternal(text, x, y, color, false);
    }

    /**
     * Always uses the sheet and page renderer, whatever the custom font setting says.
     */
    public int drawStringPlain(String text, int x, int y, int color)
    {
        return this.drawStringInternal(text, x, y, color, false);
    }

    /**
     * Returns the pen x after the main pass, or after the shadow pass if that ends further right.
     */
    public int drawStringInternal(String text, int x, int y, int color, boolean shadow)
    {
        this.resetStyles();

        // Bidi reordering happens before drawing so the glyph loop only sees visual order.
        if (this.bidiFlag)
        {
            text = this.reorderBidi(text);
        }

        int endX;

        // The shadow goes first, one unit down and right, so the main text is drawn over it.
        if (shadow)
        {
            endX = this.drawStringAligned(text, x + 1, y + 1, color, true);
            endX = Math.max(endX, this.drawStringAligned(text, x, y, color, false));
        }
        else
        {
            endX = this.drawStringAligned(text, x, y, color, false);
        }

        return endX;
    }

    /**
     * Returns the text unchanged when it is null or needs no bidi processing.
     */
    private String reorderBidi(String text)
    {
        if (text != null && Bidi.requiresBidi(text.toCharArray(), 0, text.length()))
        {
            // -2 is Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT: the base direction comes from the text,
            // defaulting to left-to-right.
            Bidi bidi = new Bidi(text, -2);
            byte[] levels = new byte[bidi.getRunCount()];
            String[] runs = new String[levels.length];

            for (int run = 0; run < levels.length; ++run)
            {
                int runStart = bidi.getRunStart(run);
                int runLimit = bidi.getRunLimit(run);
                int runLevel = bidi.getRunLevel(run);
                String runText = text.substring(runStart, runLimit);
                levels[run] = (byte)runLevel;
                runs[run] = runText;
            }

            // Keeps the runs in logical order so each reordered run can be matched back to its
            // level, since reorderVisually moves only the run strings.
            String[] originalRuns = (String[])((String[])((String[])runs.clone()));
            Bidi.reorderVisually(levels, 0, runs, 0, levels.length);
            StringBuilder builder = new StringBuilder();
            int run;

            for (run = 0; run < runs.length; ++run)
            {
                byte level = levels[run];

                // The level is found by matching run text, so when two runs have equal text the
                // level of the first one is used.
                for (int original = 0; original < originalRuns.length; ++original)
                {
                    if (originalRuns[original].equals(runs[run]))
                    {
                        level = levels[original];
                        break;
                    }
                }

                // Even levels are left-to-right and appended as is; odd levels are right-to-left
                // and appended reversed.
                if ((level & 1) == 0)
                {
                    builder.append(runs[run]);
                }
                else
                {
                    for (int position = runs[run].length() - 1; position >= 0; --position)
                    {
                        char character = runs[run].charAt(position);

                        // Parentheses are swapped while reversing so they still face their
                        // contents: a right-to-left run "(ab)" is emitted as "(ba)".
                        if (character == 40)
                        {
                            character = 41;
                        }
                        else if (character == 41)
                        {
                            character = 40;
                        }

                        builder.append(character);
                    }
                }
            }

            return builder.toString();
        }
        else
        {
            return text;
        }
    }

    /**
     * Clears the format styles but not the current colour; drawing paths call this so styles from
     * a previous string do not carry over.
     */
    public void resetStyles()
    {
        this.randomStyle = false;
        this.boldStyle = false;
        this.italicStyle = false;
        this.underlineStyle = false;
        this.strikethroughStyle = false;
    }

    /**
     * Walks the text once, applying § format codes to colour and style state and rendering every
     * other character at posX.
     */
    private void renderStyledText(String text, boolean shadow)
    {
        // When Block.enabled is set, format codes are not parsed, the raw char value serves as the
        // glyph index, and only the first character is drawn.
        boolean guarded = Block.enabled;

        for (int index = 0; index < text.length(); ++index)
        {
            char current = text.charAt(index);
            int glyph = current;

            if (!guarded)
            {
                // A § as the last character is not treated as a code and is drawn as an ordinary
                // character.
                if (current == 167 && index + 1 < text.length())
                {
                    // The code is the position of the lowercased next character in the first
                    // lookup string; a character not in that string gives -1.
                    int code = lookupStrings[0].indexOf(text.toLowerCase().charAt(index + 1));

                    // Codes below 16, including -1, are colours and also clear all styles, so a
                    // colour code ends bold, italic and the rest.
                    if (code < 16)
                    {
                        this.randomStyle = false;
                        this.boldStyle = false;
                        this.strikethroughStyle = false;
                        this.underlineStyle = false;
                        this.italicStyle = false;

                        // An unknown code (-1) falls back to palette entry 15.
                        if (code < 0 || code > 15)
                        {
                            code = 15;
                        }

                        // In the shadow pass the darker copy at index + 16 is used.
                        if (shadow)
                        {
                            code += 16;
                        }

                        int color = this.colorPalette[code];
                        this.textColor = color;
                        GL11.glColor4f((float)(color >> 16) / 255.0F, (float)(color >> 8 & 255) / 255.0F, (float)(color & 255) / 255.0F, this.alpha);
                    }
                    else if (code == 16)
                    {
                        // Codes 16 to 20 switch on one style each without touching the colour.
                        this.randomStyle = true;
                    }
                    else if (code == 17)
                    {
                        this.boldStyle = true;
                    }
                    else if (code == 18)
                    {
                        this.strikethroughStyle = true;
                    }
                    else if (code == 19)
                    {
                        this.underlineStyle = true;
                    }
                    else if (code == 20)
                    {
                        this.italicStyle = true;
                    }
                    else if (code == 21)
                    {
                        // Code 21 clears styles and returns to the colour the draw call started
                        // with.
                        this.randomStyle = false;
                        this.boldStyle = false;
                        this.strikethroughStyle = false;
                        this.underlineStyle = false;
                        this.italicStyle = false;
                        GL11.glColor4f(this.red, this.green, this.blue, this.alpha);
                    }

                    // Skips the code character so it is not drawn.
                    ++index;
                    continue;
                }

                // Maps the character to its position in TextUtil2.TEXT, which renderCharacter
                // turns into sheet cell position + 32; -1 means not on the sheet.
                glyph = TextUtil2.TEXT.indexOf(current);

                // Picks random indices until one has the same whole-number width as the real
                // glyph, so scrambled text keeps its layout; the original index itself qualifies,
                // so a match exists.
                if (this.randomStyle && glyph > 0)
                {
                    int candidate;

                    do
                    {
                        candidate = this.random.nextInt(TextUtil2.TEXT.length());
                    }
                    while ((int)this.charWidths[glyph + 32] != (int)this.charWidths[candidate + 32]);

                    glyph = candidate;
                }
            }

            // Draws the glyph in the current state and returns how far the pen should move.
            float advance = this.renderCharacter(glyph, current, this.italicStyle);

            if (!guarded)
            {
                // Bold draws the glyph a second time one unit to the right and widens the advance
                // by one.
                if (this.boldStyle)
                {
                    this.posX += 1.0F;
                    this.renderCharacter(glyph, current, this.italicStyle);
                    this.posX -= 1.0F;
                    advance += 1.0F;
                }

                // Texturing is switched off so the bar is a solid quad in the current colour; with
                // lineHeight 9 it spans y + 3 to y + 4 across the glyph's advance.
                if (this.strikethroughStyle)
                {
                    Tessellator batch = Tessellator.instance;
                    GL11.glDisable(3553);
                    batch.startDrawingQuads();
                    batch.addVertex((double)this.posX, (double)(this.posY + (float)(this.lineHeight / 2)), 0.0D);
                    batch.addVertex((double)(this.posX + advance), (double)(this.posY + (float)(this.lineHeight / 2)), 0.0D);
                    batch.addVertex((double)(this.posX + advance), (double)(this.posY + (float)(this.lineHeight / 2) - 1.0F), 0.0D);
                    batch.addVertex((double)this.posX, (double)(this.posY + (float)(this.lineHeight / 2) - 1.0F), 0.0D);
                    batch.draw();
                    GL11.glEnable(3553);
                }

                // The underline spans the bottom unit of the line and starts one unit left of the
                // glyph so adjacent underlines join.
                if (this.underlineStyle)
                {
                    Tessellator batch = Tessellator.instance;
                    GL11.glDisable(3553);
                    batch.startDrawingQuads();
                    int offset = -1;
                    batch.addVertex((double)(this.posX + (float)offset), (double)(this.posY + (float)this.lineHeight), 0.0D);
                    batch.addVertex((double)(this.posX + advance), (double)(this.posY + (float)this.lineHeight), 0.0D);
                    batch.addVertex((double)(this.posX + advance), (double)(this.posY + (float)this.lineHeight - 1.0F), 0.0D);
                    batch.addVertex((double)(this.posX + (float)offset), (double)(this.posY + (float)this.lineHeight - 1.0F), 0.0D);
                    batch.draw();
                    GL11.glEnable(3553);
                }
            }
            else if (this.boldStyle)
            {
                // Guarded path: the line is drawn when bold is set and the loop stops after one character
                Tessellator batch = Tessellator.instance;
                GL11.glDisable(3553);
                batch.startDrawingQuads();
                // This bar starts one unit right of the pen when underline is also set, otherwise
                // at the pen.
                int offset = this.underlineStyle ? 1 : 0;
                batch.addVertex((double)(this.posX + (float)offset), (double)(this.posY + (float)this.lineHeight), 0.0D);
                batch.addVertex((double)(this.posX + advance), (double)(this.posY + (float)this.lineHeight), 0.0D);
                batch.addVertex((double)(this.posX + advance), (double)(this.posY + (float)this.lineHeight - 1.0F), 0.0D);
                batch.addVertex((double)(this.posX + (float)offset), (double)(this.posY + (float)this.lineHeight - 1.0F), 0.0D);
                batch.draw();
                GL11.glEnable(3553);
            }

            // Moving the pen after the bars lets each bar cover exactly this character's advance.
            this.posX += advance;

            if (guarded)
            {
                break;
            }
        }
    }

    /**
     * With bidi on, the reordered text is right-aligned in the given width: x 10, width 100 and
     * text width 30 start drawing at 80.
     */
    private int drawStringWithOffset(String text, int x, int y, int width, int color, boolean shadow)
    {
        if (this.bidiFlag)
        {
            text = this.reorderBidi(text);
            x = x + width - this.getStringWidth(text);
        }

        return this.drawStringAligned(text, x, y, color, shadow);
    }

    /**
     * Returns 0 for null text; otherwise sets the base colour and pen, renders, and returns the
     * pen x truncated to an int.
     */
    private int drawStringAligned(String text, int x, int y, int color, boolean shadow)
    {
        if (text == null)
        {
            return 0;
        }
        else
        {
            // Forgets the bound texture so the first glyph always binds its own, whatever other
            // code bound before.
            this.boundTexture = 0;

            // If the top six bits of alpha are all zero the colour is treated as opaque, so
            // 0xFFFFFF draws as white rather than invisible.
            if ((color & -67108864) == 0)
            {
                color |= -16777216;
            }

            if (shadow)
            {
                // The shadow keeps alpha and quarters each channel: masking with 0xFCFCFC drops
                // the low two bits per channel, then the shift divides by four, so 0xFFFFFF
                // becomes 0x3F3F3F.
                color = (color & 16579836) >> 2 | color & -16777216;
            }

            this.red = (float)(color >> 16 & 255) / 255.0F;
            this.green = (float)(color >> 8 & 255) / 255.0F;
            this.blue = (float)(color & 255) / 255.0F;
            this.alpha = (float)(color >> 24 & 255) / 255.0F;
            GL11.glColor4f(this.red, this.green, this.blue, this.alpha);
            this.posX = (float)x;
            this.posY = (float)y;
            this.renderStyledText(text, shadow);
            return (int)this.posX;
        }
    }

    /**
     * Sums per-character advances as the renderer would, with § pairs taking no width and bold
     * adding one unit per character.
     */
    public int getStringWidth(String text)
    {
        this.reloadIfChanged();

        if (text == null)
        {
            return 0;
        }
        else
        {
            float width = 0.0F;
            boolean bold = false;

            for (int index = 0; index < text.length(); ++index)
            {
                float advance = this.getCharAdvance(text.charAt(index));

                // getCharAdvance returns -1 only for §; the next character is then read as a code:
                // l or L turns bold on, r or R turns it off, any other code leaves bold as it is.
                if (advance < 0.0F && index < text.length() - 1)
                {
                    ++index;
                    char code = text.charAt(index);

                    if (code == 108 || code == 76)
                    {
                        bold = true;
                    }
                    else if (code == 114 || code == 82)
                    {
                        bold = false;
                    }

                    advance = 0.0F;
                }

                // A § as the last character is not skipped, so its -1 lowers the total by one.
                width += advance;

                if (bold)
                {
                    width += 1.0F;
                }
            }

            // Truncates rather than rounds the summed float width.
            return (int)width;
        }
    }

    /**
     * Rounds the advance, so § reports -1.
     */
    public int getCharWidth(char character)
    {
        return Math.round(this.getCharAdvance(character));
    }

    /**
     * § returns -1 as a marker that the next character is a format code; callers rely on that
     * negative value.
     */
    private float getCharAdvance(char character)
    {
        if (character == 167)
        {
            return -1.0F;
        }
        else if (character == 32)
        {
            return this.charWidths[32];
        }
        else
        {
            int glyph = TextUtil2.TEXT.indexOf(character);

            // A sheet index of 0 or more gives that cell's width unless the unicode flag is set;
            // otherwise the page data decides.
            if (glyph >= 0 && !this.unicodeFlag)
            {
                return this.charWidths[glyph + 32];
            }
            else if (this.glyphData[character] != 0)
            {
                // Same column split as renderUnicodeGlyph, but an end column above 7 is widened to
                // the full cell, giving (16 - 0) / 2 + 1 = 9.
                int startColumn = this.glyphData[character] >>> 4;
                int endColumn = this.glyphData[character] & 15;

                if (endColumn > 7)
                {
                    endColumn = 15;
                    startColumn = 0;
                }

                ++endColumn;
                // Integer division: start 2 and end 5 give (6 - 2) / 2 + 1 = 3; start 1 and end 4
                // give (5 - 1) / 2 + 1 = 3.
                return (float)((endColumn - startColumn) / 2 + 1);
            }
            else
            {
                return 0.0F;
            }
        }
    }

    /**
     * Keeps characters from the start while the measured width stays within the limit.
     */
    public String trimToWidth(String text, int width)
    {
        return this.trimToWidthReversed(text, width, false);
    }

    /**
     * Returns the longest prefix, or suffix when reverse is true, that fits in width, keeping §
     * codes in the output.
     */
    public String trimToWidthReversed(String text, int width, boolean reverse)
    {
        StringBuilder builder = new StringBuilder();
        float currentWidth = 0.0F;
        // Reverse mode walks from the last character back and inserts each kept character at the
        // front, so the result stays in original order.
        int start = reverse ? text.length() - 1 : 0;
        int step = reverse ? -1 : 1;
        boolean afterFormatSign = false;
        boolean bold = false;

        // Stops once width is reached; a character that would push the total past width is not
        // kept: with width 10 and two characters of width 6, only the first is returned.
        for (int index = start; index >= 0 && index < text.length() && currentWidth < (float)width; index += step)
        {
            char character = text.charAt(index);
            float advance = this.getCharAdvance(character);

            // The character after a § is a format code and adds no width; only l, L, r and R
            // affect bold.
            if (afterFormatSign)
            {
                afterFormatSign = false;

                if (character != 108 && character != 76)
                {
                    if (character == 114 || character == 82)
                    {
                        bold = false;
                    }
                }
                else
                {
                    bold = true;
                }
            }
            else if (advance < 0.0F)
            {
                // The § itself adds no width but is still kept in the output.
                afterFormatSign = true;
            }
            else
            {
                currentWidth += advance;

                if (bold)
                {
                    ++currentWidth;
                }
            }

            // Checked after adding so the overflowing character is dropped before it is appended.
            if (currentWidth > (float)width)
            {
                break;
            }

            if (reverse)
            {
                builder.insert(0, character);
            }
            else
            {
                builder.append(character);
            }
        }

        return builder.toString();
    }

    /**
     * Removes every trailing newline so the wrap split does not produce an extra empty line; null
     * is returned as null.
     */
    private String stripTrailingNewlines(String text)
    {
        while (text != null && text.endsWith("\n"))
        {
            text = text.substring(0, text.length() - 1);
        }

        return text;
    }

    /**
     * Draws without shadow using color for every line, after clearing styles and stripping
     * trailing newlines.
     */
    public void drawSplitString(String text, int x, int y, int wrapWidth, int color)
    {
        this.reloadIfChanged();
        this.resetStyles();
        // drawSplitStringInternal reads the colour from this field, not from a parameter.
        this.textColor = color;
        text = this.stripTrailingNewlines(text);
        this.drawSplitStringInternal(text, x, y, wrapWidth, false);
    }

    /**
     * Each wrapped line is drawn at the same x, and y grows by lineHeight per line.
     */
    private void drawSplitStringInternal(String text, int x, int y, int wrapWidth, boolean shadow)
    {
        this.reloadIfChanged();
        List lines = this.listWrappedLines(text, wrapWidth);
        Iterator iterator = lines.iterator();

        while (iterator.hasNext())
        {
            String line = (String)iterator.next();
            // Lines go through drawStringWithOffset, so with bidi on each line is right-aligned in
            // wrapWidth.
            this.drawStringWithOffset(line, x, y, wrapWidth, this.textColor, shadow);
            y += this.lineHeight;
        }
    }

    /**
     * Height is lineHeight times the number of wrapped lines: three lines at 9 give 27.
     */
    public int getWrappedHeight(String text, int wrapWidth)
    {
        this.reloadIfChanged();
        return this.lineHeight * this.listWrappedLines(text, wrapWidth).size();
    }

    public void setUnicodeFlag(boolean unicode)
    {
        this.unicodeFlag = unicode;
    }

    public boolean getUnicodeFlag()
    {
        return this.unicodeFlag;
    }

    public void setBidiFlag(boolean bidi)
    {
        this.bidiFlag = bidi;
    }

    /**
     * String.split drops trailing empty strings, so a wrap result ending in newlines yields no
     * empty lines at the end.
     */
    public List listWrappedLines(String text, int wrapWidth)
    {
        return Arrays.asList(this.wrapText(text, wrapWidth).split("\n"));
    }

    /**
     * Breaks text into lines joined by \n, recursing on the remainder until it fits.
     */
    String wrapText(String text, int wrapWidth)
    {
        // The wrap index is where the current line must end; when it is at or past the end the
        // whole text fits.
        int wrapIndex = this.findWrapIndex(text, wrapWidth);

        if (text.length() <= wrapIndex)
        {
            return text;
        }
        else
        {
            String head = text.substring(0, wrapIndex);
            char breakChar = text.charAt(wrapIndex);
            // A break on a space or newline drops that character so the next line does not start
            // with it.
            boolean skipBreakChar = breakChar == 32 || breakChar == 10;
            // The code characters found in the head are put before the rest, so the next line
            // starts with the colour and styles that were active at the break.
            String tail = extractFormatCodes(head) + text.substring(wrapIndex + (skipBreakChar ? 1 : 0));
            return head + "\n" + this.wrapText(tail, wrapWidth);
        }
    }

    /**
     * Returns the index where the first line should end: the last space before the overflow if
     * there is one, otherwise the overflowing character, a newline's position, or the length if
     * everything fits.
     */
    private int findWrapIndex(String text, int wrapWidth)
    {
        int length = text.length();
        float width = 0.0F;
        int start = 0;
        int lastSpace = -1;
        boolean bold = false;

        int index;

        for (index = start; index < length; ++index)
        {
            char character = text.charAt(index);

            // Case order matters: space falls through into default to add its width, while § sits
            // after default's break so it never adds width.
            switch (character)
            {
                case '\n':
                    // Cancels the loop's increment for the newline; the check after the switch
                    // then restores index to the newline position and leaves the loop.
                    --index;
                    break;

                // Remembers the latest space as a break candidate and then measures it like any
                // other character.
                case ' ':
                    lastSpace = index;

                default:
                    // Widths of -1 cannot reach here because § has its own case.
                    width += this.getCharAdvance(character);

                    if (bold)
                    {
                        ++width;
                    }
                    break;

                case '\u00a7':
                    // A trailing § with no code after it is ignored.
                    if (index < length - 1)
                    {
                        ++index;
                        char code = text.charAt(index);

                        if (code != 108 && code != 76)
                        {
                            if (code == 114 || code == 82)
                            {
                                bold = false;
                            }
                        }
                        else
                        {
                            bold = true;
                        }
                    }
            }

            // A newline forces a break exactly there; setting lastSpace to index makes the final
            // check return index.
            if (character == 10)
            {
                ++index;
                lastSpace = index;
                break;
            }

            // Stops at the first character whose width pushes past the limit; that character
            // starts the next line unless an earlier space is used.
            if (width > (float)wrapWidth)
            {
                break;
            }
        }

        // Example with letters 3 wide, space 4 and limit 10 on "ab cd": width hits 13 at index 3,
        // the last space is at 2, so 2 is returned and wrapText makes "ab" and "cd".
        return index != length && lastSpace != -1 && lastSpace < index ? lastSpace : index;
    }

    /**
     * True for 0 to 9, a to f and A to F, the colour code characters.
     */
    private static boolean isHexDigit(char character)
    {
        return character >= 48 && character <= 57 || character >= 97 && character <= 102 || character >= 65 && character <= 70;
    }

    /**
     * True for k to o, K to O, r and R, the style and reset codes.
     */
    private static boolean isStyleCode(char character)
    {
        return character >= 107 && character <= 111 || character >= 75 && character <= 79 || character == 114 || character == 82;
    }

    /**
     * Returns the code characters themselves, without § signs: a colour code replaces everything
     * gathered so far and a style code is appended, so "§lA§cB" gives "c" and "§cA§lB" gives "cl".
     */
    private static String extractFormatCodes(String text)
    {
        String codes = "";
        int position = -1;
        int length = text.length();

        // Each search starts one past the last §, so every § in the text is visited once.
        while ((position = text.indexOf(167, position + 1)) != -1)
        {
            if (position < length - 1)
            {
                char code = text.charAt(position + 1);

                if (isHexDigit(code))
                {
                    codes = "" + code;
                }
                else if (isStyleCode(code))
                {
                    codes = codes + code;
                }
            }
        }

        return codes;
    }

    public boolean getBidiFlag()
    {
        return this.bidiFlag;
    }

    /**
     * Draws with the shared font and always returns x unchanged, not the end of the text.
     */
    public int drawUnicodeString(String text, int x, int y, int color)
    {
        // The font is built on first use with a 16-point size when the GUI scale is 2 and 32-point
        // otherwise, and kept for all later calls.
        if (sharedFont == null)
        {
            if (org.dalmerix.doritos.core.GameContext.getMinecraft().gameSettings.guiScale == 2)
            {
                sharedFont = new org.newdawn.slick.UnicodeFont(new Font(org.dalmerix.doritos.core.GameContext.getModuleSettings().fontName, 0, 16));
            }
            else
            {
                sharedFont = new org.newdawn.slick.UnicodeFont(new Font(org.dalmerix.doritos.core.GameContext.getModuleSettings().fontName, 0, 32));
            }

            // Adds the library's ASCII and NeHe glyph ranges plus the given strings before
            // loading; a load failure is only printed and the font is still kept.
            sharedFont.addAsciiGlyphs();
            sharedFont.addNeheGlyphs();
            sharedFont.addGlyphs("");
            sharedFont.addGlyphs("");
            sharedFont.getEffects().add(new org.newdawn.slick.font.effects.ColorEffect(Color.WHITE));

            try
            {
                sharedFont.loadGlyphs();
            }
            catch (org.newdawn.slick.SlickException exception)
            {
                exception.printStackTrace();
            }
        }

        try
        {
            GL11.glPushMatrix();

            // At GUI scale 2 the 16-point font is drawn as is, one unit higher than y.
            if (org.dalmerix.doritos.core.GameContext.getMinecraft().gameSettings.guiScale == 2)
            {
                org.dalmerix.doritos.render.TextRenderer.drawStringWithShadow(sharedFont, x, y - 1, text, color);
            }
            else
            {
                // At other scales the 32-point font is drawn at half size, so coordinates are
                // doubled to land on the same screen position.
                GL11.glScalef(0.5F, 0.5F, 0.5F);
                org.dalmerix.doritos.render.TextRenderer.drawStringWithShadow(sharedFont, x * 2, (y - 1) * 2, text, color);
            }

            GL11.glPopMatrix();
        }
        catch (Exception exception)
        {
            // The matrix is popped on failure too, keeping the GL matrix stack balanced after the
            // push above.
            GL11.glPopMatrix();
            exception.printStackTrace();
        }

        return x;
    }

    /**
     * Measures text with the shared font, returning 0 for null or empty text; if this is the first
     * use it builds the font with the third lookup string as its extra glyphs.
     */
    public static int getUnicodeStringWidth(String text)
    {
        if (text != null && text.length() > 0)
        {
            if (sharedFont == null)
            {
                if (org.dalmerix.doritos.core.GameContext.getMinecraft().gameSettings.guiScale == 2)
                {
                    sharedFont = new org.newdawn.slick.UnicodeFont(new Font(org.dalmerix.doritos.core.GameContext.getModuleSettings().fontName, 0, 16));
                }
                else
                {
                    sharedFont = new org.newdawn.slick.UnicodeFont(new Font(org.dalmerix.doritos.core.GameContext.getModuleSettings().fontName, 0, 32));
                }

                sharedFont.addAsciiGlyphs();
                sharedFont.addNeheGlyphs();
                sharedFont.addGlyphs(lookupStrings[2]);
                sharedFont.getEffects().add(new org.newdawn.slick.font.effects.ColorEffect(Color.WHITE));

                try
                {
                    sharedFont.loadGlyphs();
                }
                catch (org.newdawn.slick.SlickException exception)
                {
                    exception.printStackTrace();
                }
            }

            // Converts font pixels to screen units with a fixed margin: at scale 2 a width of 40
            // gives 40 / 2 + 3 = 23; otherwise 80 gives 80 / 4 + 6 = 26.
            if (org.dalmerix.doritos.core.GameContext.getMinecraft().gameSettings.guiScale == 2)
            {
                return sharedFont.getWidth(text) / 2 + 3;
            }
            else
            {
                return sharedFont.getWidth(text) / 4 + 6;
            }
        }
        else
        {
            return 0;
        }
    }
}
