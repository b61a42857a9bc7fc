/*
 * Loads images from the selected resource pack, converts them to RGBA bytes and uploads them as
 * OpenGL 2D textures. GL ids are cached by path in textureIds and ARGB pixel arrays in pixelCache.
 * A path prefix chooses frame stacking, another wrap mode or linear filtering by setting the
 * shared clampWrap and linearFilter flags that uploadImage reads, so they are set before an upload
 * and reset after it. Each tick, refreshSprites copies every animated TextureFX frame through the
 * shared uploadBuffer into 16 by 16 tile cells of its atlas, with CPU-built mipmaps. reload
 * empties caches, re-uploads each known texture into its existing id and then refreshes.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.GL_LINEAR;
import static org.lwjgl.opengl.GL11.GL_NEAREST;
import static org.lwjgl.opengl.GL11.GL_NEAREST_MIPMAP_LINEAR;
import static org.lwjgl.opengl.GL11.GL_REPEAT;
import static org.lwjgl.opengl.GL11.GL_RGBA;
import static org.lwjgl.opengl.GL11.GL_TEXTURE_2D;
import static org.lwjgl.opengl.GL11.GL_TEXTURE_MAG_FILTER;
import static org.lwjgl.opengl.GL11.GL_TEXTURE_MIN_FILTER;
import static org.lwjgl.opengl.GL11.GL_TEXTURE_WRAP_S;
import static org.lwjgl.opengl.GL11.GL_TEXTURE_WRAP_T;
import static org.lwjgl.opengl.GL11.GL_UNSIGNED_BYTE;
import static org.lwjgl.opengl.GL12.GL_TEXTURE_BASE_LEVEL;
import static org.lwjgl.opengl.GL12.GL_TEXTURE_MAX_LEVEL;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;

import org.lwjgl.BufferUtils;
import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GLContext;
import org.lwjgl.opengl.PixelFormat;

public class TextureManager {
    /**
     * Path (with any prefix) to GL texture id; filled by loadTexture, and reload re-uploads each
     * of its paths into the same id.
     */
    private HashMap textureIds = new HashMap();
    /**
     * Path to ARGB pixel array; reload overwrites these arrays in place through readPixels, so
     * callers holding an array see the new pixels without asking again.
     */
    private HashMap pixelCache = new HashMap();
    /**
     * GL id to the BufferedImage uploaded by uploadTexture, kept so reload can upload it again;
     * deleteTexture drops the entry.
     */
    private IntHashMap idPool = new IntHashMap();
    /**
     * One-slot scratch buffer shared by every id allocation and deletion; its content is
     * overwritten by each call, so the id must be read out right after fillIds.
     */
    private IntBuffer idBuffer = BufferAllocator.createIntBuffer(1);
    /**
     * Scratch RGBA buffer passed to glTexImage2D and glTexSubImage2D. The constructor ends with
     * allocateBuffers(256, 256), which replaces the 16 MiB buffer with 256*256*4 = 262144 bytes,
     * and averageColorsFill grows it for larger images.
     */
    private ByteBuffer uploadBuffer;
    /**
     * Animated sprites drawn by refreshSprites; addSprite keeps at most one entry per (texture id,
     * tileIndex) pair.
     */
    public List sprites;
    /**
     * Name to PendingTexture, reference counted through frameCount by register and unregister,
     * uploaded lazily by resolveTexture.
     */
    private Map entries;
    private GameSettings options;
    public boolean clampWrap;
    public boolean linearFilter;
    public ResourceProvider resources;
    private BufferedImage missingImage;
    /**
     * Set true in the static block; mipmap work happens only when this and
     * RenderConfig.isMultisampleEnabled() both hold.
     */
    public static boolean mipmapping;
    /**
     * Ids of the two atlas textures, -1 until loaded; recordSize derives RenderConfig's tile sizes
     * from their widths, and uploadImage leaves the secondary one without mipmap filtering.
     */
    public int primaryTextureId;
    public int secondaryTextureId;
    private boolean initialized;
    /**
     * GL id to pixel Dimension, written on every uploadImage; refreshSprites throws for a sprite
     * whose texture has no entry here.
     */
    private Map textureSizes;
    /**
     * Path to decoded RGBA bytes; a stored null marks a path already found missing, which
     * loadBytes tells apart from an unknown path by containsKey.
     */
    private Map byteCache;
    /**
     * Counts refreshSprites calls; fillFromBytes derives the scroll row of water and lava tiles
     * from it.
     */
    private int tickCount;
    /**
     * One buffer per mipmap level, index level-1, each half the size of the one before; built by
     * allocateBuffers.
     */
    private ByteBuffer[] mipmapBuffers;
    /**
     * False after addSprite or reload, true after each refreshSprites pass; fills that do not
     * scroll skip their upload once it is true, since the tile already holds their pixels.
     */
    private boolean stitched;
    /**
     * Identity map from sprite object to the GL id it binds, found once by getSpriteId.
     */
    private Map spriteIds;
    /**
     * Fill key to a 17-slot array of mipmap bytes per level, so repeated frames reuse their
     * down-sampled pixels.
     */
    private Map mipmapCache;
    /**
     * True only while uploadImage uploads per-tile textures; it keeps the full mip chain and fills
     * transparent pixels with one average colour for the whole image.
     */
    private boolean flatMipmap;
    /**
     * Animation path to Animation, with null stored for a path that could not be loaded.
     */
    private Map animationCache;
    /**
     * Animations described by properties files in the pack; null when the pack is not a
     * FileResourcePack or holds none.
     */
    private Animation[] animations;
    public static Logger log;
    private static final String[] strings;

    static {
        // Decodes the obfuscated string table.
        String[] encrypted = new String[] {
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "" };
        String[] args = new String[38];
        for (int y = 0; y < encrypted.length; y++) {
            char[] arg = encrypted[y].toCharArray();
            for (int num3 = 0; num3 < arg.length; num3++) {
                int x;
                // Each character is XORed with one of five keys picked by its position modulo 5,
                // so positions 0, 5, 10 share the key 63 and position 7 uses 57.
                switch (num3 % 5) {
                    case 0: x = 63; break;
                    case 1: x = 105; break;
                    case 2: x = 57; break;
                    case 3: x = 109; break;
                    default: x = 30; break;
                }
                arg[num3] = ((char) (arg[num3] ^ x));
            }
            // Interned, so the table entries can be compared by identity as well as equals.
            args[y] = new String(arg).intern();
        }
        strings = args;
        mipmapping = true;
        log = Logger.getAnonymousLogger();
    }

    public TextureManager(ResourceProvider resources, GameSettings options) {
        this.uploadBuffer = BufferAllocator.allocateBytes(16 * 1024 * 1024);
        this.sprites = new ArrayList();
        this.entries = new HashMap();
        this.clampWrap = false;
        this.linearFilter = false;
        this.missingImage = new BufferedImage(64, 64, 2);
        this.primaryTextureId = -1;
        this.secondaryTextureId = -1;
        this.initialized = false;
        this.textureSizes = new HashMap();
        this.byteCache = new HashMap();
        this.tickCount = 0;
        this.stitched = false;
        this.spriteIds = new IdentityHashMap();
        this.mipmapCache = new HashMap();
        this.flatMipmap = false;
        this.animationCache = new HashMap();
        this.animations = null;
        // With multiple render passes configured, the display is recreated with a 24-bit depth
        // buffer and getConfigIndexValue() samples; on failure it retries without samples, then
        // with default settings, and a third failure is only printed.
        if (RenderConfig.hasMultiplePasses()) {
            int letter = RenderConfig.getConfigIndexValue();
            RenderConfig.printMessage(strings[16] + letter);
            try {
                Display.destroy();
                Display.create(new PixelFormat().withDepthBits(24).withSamples(letter));
            } catch (LWJGLException localLWJGLException) {
                RenderConfig.printMessage(strings[14] + letter + "");
                localLWJGLException.printStackTrace();
                try {
                    Display.create(new PixelFormat().withDepthBits(24));
                } catch (LWJGLException localLWJGLException1) {
                    localLWJGLException1.printStackTrace();
                    try {
                        Display.create();
                    } catch (LWJGLException localLWJGLException2) {
                        localLWJGLException2.printStackTrace();
                    }
                }
            }
        }
        this.resources = resources;
        this.options = options;
        // The fallback image used for missing or unreadable resources: 64 by 64 ARGB
        // (BufferedImage type 2), white with the black text strings[15].
        Graphics graph = this.missingImage.getGraphics();
        graph.setColor(Color.WHITE);
        graph.fillRect(0, 0, 64, 64);
        graph.setColor(Color.BLACK);
        graph.drawString(strings[15], 1, 10);
        graph.dispose();
        allocateBuffers(256, 256);
    }

    /**
     * Returns the same array for a repeated path. strings[19] paths drop 2 characters and are
     * stacked into frames; strings[17] and strings[21] drop 7 and 6. A missing stream or any
     * exception yields the fallback image's pixels, and that result is cached too, so the path is
     * not read again until reload.
     */
    public int[] loadPixels(String param) {
        ResourcePack resources = this.resources.getSelectedPack();
        int[] coolbeans = (int[])(int[])this.pixelCache.get(param);
        if (coolbeans != null)
            return coolbeans;
        try {
            if (param.startsWith(strings[19]))
                coolbeans = toPixelArray(stackAnimationFrames(readImage(resources.getResourceStream(param.substring(2)))));
            else if (param.startsWith(strings[17])) {
                this.clampWrap = true;
                coolbeans = toPixelArray(readImage(resources.getResourceStream(param.substring(7))));
                this.clampWrap = false;
            } else if (param.startsWith(strings[21])) {
                this.linearFilter = true;
                this.clampWrap = true;
                coolbeans = toPixelArray(readImage(resources.getResourceStream(param.substring(6))));
                this.clampWrap = false;
                this.linearFilter = false;
            } else {
                InputStream hmm = resources.getResourceStream(param);
                if (hmm == null)
                    coolbeans = toPixelArray(this.missingImage);
                else
                    coolbeans = toPixelArray(readImage(hmm));
            }
            // Cached under the full prefixed path, the same key reload later uses to refill this
            // array.
            this.pixelCache.put(param, coolbeans);
            return coolbeans;
        } catch (Exception filenotfoundexception) {
            filenotfoundexception.printStackTrace();
            int[] coolbeans2 = toPixelArray(this.missingImage);
            this.pixelCache.put(param, coolbeans2);
            return coolbeans2;
        }
    }

    private int[] toPixelArray(BufferedImage param) {
        int kewl = param.getWidth();
        int lol = param.getHeight();
        int[] ints = new int[kewl * lol];
        param.getRGB(0, 0, kewl, lol, ints, 0, kewl);
        return ints;
    }

    /**
     * Writes into the caller's array instead of allocating; the array must hold width*height
     * entries, otherwise getRGB throws and reload's catch prints it.
     */
    private int[] readPixels(BufferedImage param, int[] param1) {
        int wtf = param.getWidth();
        param.getRGB(0, 0, wtf, param.getHeight(), param1, 0, wtf);
        return param1;
    }

    /**
     * A cached path returns its id without touching GL. Otherwise a new id is made and the image
     * uploaded, with prefix strings[19] dropping 2 characters and stacking frames, strings[17] (7
     * characters) setting clampWrap, strings[21] (6) setting linearFilter and strings[20] (11)
     * setting both. The flags are reset right after uploadImage because later uploads read them.
     */
    public int loadTexture(String param) {
        Integer g = (Integer)this.textureIds.get(param);
        if (g != null)
            return g.intValue();
        ResourcePack resources = this.resources.getSelectedPack();
        try {
            if (DebugHooks.isHookActive(1))
                DebugHooks.callVoid(18, new Object[] { param });
            this.idBuffer.clear();
            BufferAllocator.fillIds(this.idBuffer);
            if (Tessellator.debugMode)
                System.out.printf(strings[36], param);
            // fillIds wrote the generated name to slot 0 of idBuffer.
            int id = this.idBuffer.get(0);
            RenderConfig.printMessage(strings[35] + param + strings[37] + id);
            if (param.startsWith(strings[19]))
                uploadImage(stackAnimationFrames(readImage(resources.getResourceStream(param.substring(2)))), id);
            else if (param.startsWith(strings[17])) {
                this.clampWrap = true;
                uploadImage(readImage(resources.getResourceStream(param.substring(7))), id);
                this.clampWrap = false;
            } else if (param.startsWith(strings[21])) {
                this.linearFilter = true;
                uploadImage(readImage(resources.getResourceStream(param.substring(6))), id);
                this.linearFilter = false;
            } else if (param.startsWith(strings[20])) {
                this.linearFilter = true;
                this.clampWrap = true;
                uploadImage(readImage(resources.getResourceStream(param.substring(11))), id);
                this.linearFilter = false;
                this.clampWrap = false;
            } else {
                InputStream ius = resources.getResourceStream(param);
                if (ius == null)
                    uploadImage(this.missingImage, id);
                else {
                    // primaryTextureId and secondaryTextureId are set before uploadImage so its
                    // secondary-texture check and recordSize's tile-size update already see the
                    // new id.
                    if (param.equals(strings[22]))
                        this.primaryTextureId = id;
                    if (param.equals(strings[27]))
                        this.secondaryTextureId = id;
                    // Registration comes before upload because uploadImage asks
                    // MipmapHelper.isMipmapped for this id to decide on per-tile averages and
                    // per-tile textures.
                    MipmapHelper.registerMipmap(param, id);
                    uploadImage(MipmapHelper.applyMipmap(param, readImage(ius)), id);
                }
            }
            this.textureIds.put(param, id);
            if (DebugHooks.isHookActive(1))
                DebugHooks.callVoid(19, new Object[] { param, resources });
            return id;
        } catch (Exception ex) {
            ex.printStackTrace();
            BufferAllocator.fillIds(this.idBuffer);
            int id = this.idBuffer.get(0);
            uploadImage(this.missingImage, id);
            this.textureIds.put(param, id);
            return id;
        }
    }

    /**
     * Turns a horizontal strip of 16-pixel-wide frames into a vertical one. A 64 by 16 input gives
     * 4 frames and a 16 by 64 output; frame 2 is drawn at x = -32, y = 32, so only its columns 32
     * to 47 land inside the 16-wide image.
     */
    private BufferedImage stackAnimationFrames(BufferedImage param) {
        int kewl = param.getWidth() / 16;
        BufferedImage lol = new BufferedImage(16, param.getHeight() * kewl, 2);
        Graphics wtf = lol.getGraphics();
        for(int omfg = 0; omfg < kewl; omfg++)
            wtf.drawImage(param, -omfg * 16, omfg * param.getHeight(), null);
        wtf.dispose();
        return lol;
    }

    /**
     * Each call makes a new id, even for an image uploaded before; the image is kept in idPool so
     * reload can restore it.
     */
    public int uploadTexture(BufferedImage param) {
        int powned = 0;
        this.idBuffer.clear();
        BufferAllocator.fillIds(this.idBuffer);
        powned = this.idBuffer.get(0);
        uploadImage(param, powned);
        this.idPool.put(powned, param);
        return powned;
    }

    /**
     * Binds param1, sets filtering and wrap, records the size, converts ARGB pixels to RGBA bytes
     * (with anaglyph and transparent-pixel handling) and uploads level 0. With mipmapping on, it
     * then builds lower levels from uploadBuffer. For a MipmapHelper atlas under multiple passes
     * it also uploads each of the 256 tiles as its own texture by calling itself.
     */
    public void uploadImage(BufferedImage param, int param1) {
        GL11.glBindTexture(GL_TEXTURE_2D, param1);
        boolean omfg = mipmapping && RenderConfig.isMultisampleEnabled();
        // Mipmap filtering comes from RenderConfig except for the secondary texture, which stays
        // GL_NEAREST; later mip levels are still built for it when omfg holds.
        if (omfg && param1 != this.secondaryTextureId) {
            GL11.glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, RenderConfig.getMinFilter());
            GL11.glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_NEAREST);
            boolean havepowers = GLContext.getCapabilities().OpenGL12;
            if (havepowers) {
                GL11.glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_BASE_LEVEL, 0);
                // A sample count below 4 is used as the max level directly. From 4 up the level is
                // log2 of the shorter side, less 4 unless flatMipmap: a 256 by 256 atlas gives 8 -
                // 4 = 4, stopping at 16 by 16, one pixel per tile, while a 16 by 16 tile keeps 4.
                int powned = RenderConfig.getSampleCount();
                if (powned >= 4) {
                    powned = log2(Math.min(param.getWidth(), param.getHeight()));
                    if (!this.flatMipmap)
                        powned -= 4;
                    if (powned < 0)
                        powned = 0;
                }
                GL11.glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAX_LEVEL, powned);
            }
            havepowers = GLContext.getCapabilities().GL_EXT_texture_filter_anisotropic;
            if (havepowers) {
                FloatBuffer powers = BufferUtils.createFloatBuffer(16);
                powers.rewind();
                GL11.glGetFloat(34047, powers); //GL_MAX_TEXTURE_MAX_ANISOTROPY_EXT
                float lol = powers.get(0);
                // The anisotropy asked for is the configured value capped at the hardware maximum
                // read just above.
                float lolwtf = RenderConfig.getMipLevel();
                GL11.glTexParameterf(GL_TEXTURE_2D, 34046, Math.min(lolwtf, lol)); //GL_TEXTURE_MAX_ANISOTROPY_EXT
            }
        } else {
            GL11.glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_NEAREST);
            GL11.glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_NEAREST);
        }
        // Linear filtering overrides the minification and magnification filters chosen above,
        // mipmapped or not.
        if (this.linearFilter) {
            GL11.glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
            GL11.glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        }
        // When clampWrap is set both axes get wrap mode 10496 instead of GL_REPEAT.
        if (this.clampWrap) {
            GL11.glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, 10496);
            GL11.glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, 10496);
        } else {
            GL11.glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_REPEAT);
            GL11.glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_REPEAT);
        }
        int lol = param.getWidth();
        int lolwtf = param.getHeight();
        // Size is recorded before the pixel data is built, so RenderConfig's tile sizes and
        // listening sprites see the new dimensions during this same upload.
        recordSize(param1, new Dimension(lol, lolwtf));
        if (DebugHooks.isHookActive(7))
            DebugHooks.callVoid(70, new Object[] { Integer.valueOf(param1), Integer.valueOf(lol), Integer.valueOf(lolwtf), this.sprites });
        int[] arg = new int[lol * lolwtf];
        byte[] args = new byte[lol * lolwtf * 4];
        param.getRGB(0, 0, lol, lolwtf, arg, 0, lol);
        int[] parg2 = null;
        if (omfg) {
            // Average color per tile, used to fill transparent pixels
            if (MipmapHelper.isMipmapped(param1)) {
                // One entry per tile of the 16 by 16 grid, indexed row*16 + column; averageRegion
                // returns 0 for a tile with no opaque pixel.
                parg2 = new int[16 * 16];
                for(int mler = 0; mler < 16; mler++)
                    for(int parg3 = 0; parg3 < 16; parg3++)
                        parg2[mler * 16 + parg3] = averageRegion(arg, parg3, mler, lol, lolwtf);
            }
            // A per-tile texture instead gets one colour averaged over the whole image;
            // averageColor gives -1 when every pixel is transparent.
            if (this.flatMipmap)
                parg2 = new int[] { averageColor(arg) };
        }
        for(int mler = 0; mler < arg.length; mler++) {
            int parg3 = (arg[mler] >> 24) & 255;
            int mokay = (arg[mler] >> 16) & 255;
            int mokay2 = (arg[mler] >> 8) & 255;
            int mokay3 = (arg[mler] >> 0) & 255;
            // Anaglyph mode replaces the colour: red becomes (30R+59G+11B)/100, green
            // (30R+70G)/100 and blue (30R+70B)/100, so pure red (255,0,0) becomes (76,76,76).
            if (this.options != null && this.options.anaglyph) {
                int mokay4 = (mokay * 30 + mokay2 * 59 + mokay3 * 11) / 100;
                int mokay5 = (mokay * 30 + mokay2 * 70) / 100;
                int mokay6 = (mokay * 30 + mokay3 * 70) / 100;
                mokay = mokay4;
                mokay2 = mokay5;
                mokay3 = mokay6;
            }
            // Fully transparent pixels get black RGB; on mipmapped atlases and per-tile textures
            // they get white, or with mipmapping on the tile's average colour when that average is
            // non-zero. A flat average of -1 also unpacks to white.
            if (parg3 == 0) {
                mokay = 0;
                mokay2 = 0;
                mokay3 = 0;
                if (MipmapHelper.isMipmapped(param1) || this.flatMipmap) {
                    mokay = 255;
                    mokay2 = 255;
                    mokay3 = 255;
                    if (omfg) {
                        int mokay4 = 0;
                        if (!this.flatMipmap) {
                            // Maps the pixel index to its tile: in a 256-wide image, pixel 40*256
                            // + 100 is column 100/16 = 6, row 40/16 = 2, so it reads parg2[2*16 +
                            // 6] = parg2[38].
                            int tileColumn = mler % lol / (lol / 16);
                            int tileRow = mler / lol / (lolwtf / 16);
                            mokay4 = parg2[tileRow * 16 + tileColumn];
                        } else
                            mokay4 = parg2[0];
                        if (mokay4 != 0) {
                            mokay = (mokay4 >> 16) & 255;
                            mokay2 = (mokay4 >> 8) & 255;
                            mokay3 = (mokay4 >> 0) & 255;
                        }
                    }
                }
            }
            args[mler * 4 + 0] = (byte)mokay;
            args[mler * 4 + 1] = (byte)mokay2;
            args[mler * 4 + 2] = (byte)mokay3;
            args[mler * 4 + 3] = (byte)parg3;
        }
        // Grows uploadBuffer and the mipmap buffers first, since putting more bytes than the
        // buffer's capacity throws.
        averageColorsFill(lol, lolwtf);
        this.uploadBuffer.clear();
        this.uploadBuffer.put(args);
        this.uploadBuffer.position(0).limit(args.length);
        GL11.glTexImage2D(GL_TEXTURE_2D, 0, GL_RGBA, lol, lolwtf, 0, GL_RGBA, GL_UNSIGNED_BYTE, this.uploadBuffer);
        // Levels are built from the converted bytes still in uploadBuffer, so this must follow the
        // level 0 upload and precede any other use of the buffer.
        if (omfg)
            buildMipmapLevels(this.uploadBuffer, lol, lolwtf);
        // Per-tile textures exist only with multiple render passes and only for atlases
        // MipmapHelper registered.
        if (!RenderConfig.hasMultiplePasses())
            return;
        if (!MipmapHelper.isMipmapped(param1))
            return;
        // Upload each of the 16x16 tiles as its own texture
        int[] tileTextures = Tessellator.getArray(param1);
        if (tileTextures == null)
            tileTextures = new int[256];
        for(int mler = 0; mler < 16; mler++) {
            for(int parg3 = 0; parg3 < 16; parg3++) {
                BufferedImage mokay = param.getSubimage(parg3 * (lol / 16), mler * (lolwtf / 16), lol / 16, lolwtf / 16);
                int mokay2 = mler * 16 + parg3;
                if (tileTextures[mokay2] <= 0) {
                    this.idBuffer.clear();
                    BufferAllocator.fillIds(this.idBuffer);
                    tileTextures[mokay2] = this.idBuffer.get(0);
                }
                // isSkippedCodepoint decides each tile's wrap mode, and flatMipmap is set only
                // around the recursive call so that call averages the single tile and keeps its
                // full mip chain.
                this.clampWrap = isSkippedCodepoint(param1, mokay2);
                this.flatMipmap = true;
                uploadImage(mokay, tileTextures[mokay2]);
                this.flatMipmap = false;
            }
        }
        // Reset after the loop because the last tile left its own wrap choice in the shared flag.
        this.clampWrap = false;
        Tessellator.registerArray(param1, tileTextures);
    }

    /**
     * Replaces a wtf by omfg region at (0, 0), level 0 only, of texture hey; no lower levels are
     * rebuilt. param may hold at most wtf*omfg pixels and uploadBuffer must fit wtf*omfg*4 bytes,
     * since neither is checked or grown here.
     */
    public void uploadSubImage(int[] param, int wtf, int omfg, int hey) {
        GL11.glBindTexture(GL_TEXTURE_2D, hey);
        // The minification filter is fixed to GL_NEAREST_MIPMAP_LINEAR here, not taken from
        // RenderConfig as in uploadImage.
        if (mipmapping && RenderConfig.isMultisampleEnabled()) {
            GL11.glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_NEAREST_MIPMAP_LINEAR);
            GL11.glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_NEAREST);
        } else {
            GL11.glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_NEAREST);
            GL11.glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_NEAREST);
        }
        if (this.linearFilter) {
            GL11.glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
            GL11.glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        }
        if (this.clampWrap) {
            GL11.glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, 10496);
            GL11.glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, 10496);
        } else {
            GL11.glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_REPEAT);
            GL11.glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_REPEAT);
        }
        byte[] pewpew = new byte[wtf * omfg * 4];
        for(int mler = 0; mler < param.length; mler++) {
            int parg3 = (param[mler] >> 24) & 255;
            int mokay = (param[mler] >> 16) & 255;
            int mokay2 = (param[mler] >> 8) & 255;
            int mokay3 = (param[mler] >> 0) & 255;
            if (this.options != null && this.options.anaglyph) {
                int mokay4 = (mokay * 30 + mokay2 * 59 + mokay3 * 11) / 100;
                int mokay5 = (mokay * 30 + mokay2 * 70) / 100;
                int mokay6 = (mokay * 30 + mokay3 * 70) / 100;
                mokay = mokay4;
                mokay2 = mokay5;
                mokay3 = mokay6;
            }
            pewpew[mler * 4 + 0] = (byte)mokay;
            pewpew[mler * 4 + 1] = (byte)mokay2;
            pewpew[mler * 4 + 2] = (byte)mokay3;
            pewpew[mler * 4 + 3] = (byte)parg3;
        }
        this.uploadBuffer.clear();
        this.uploadBuffer.put(pewpew);
        this.uploadBuffer.position(0).limit(pewpew.length);
        GL11.glTexSubImage2D(GL_TEXTURE_2D, 0, 0, 0, wtf, omfg, GL_RGBA, GL_UNSIGNED_BYTE, this.uploadBuffer);
    }

    public void deleteTexture(int param) {
        this.idPool.remove(param);
        this.idBuffer.clear();
        // flip leaves position 0 and limit 1, so exactly this one id is deleted.
        this.idBuffer.put(param);
        this.idBuffer.flip();
        GL11.glDeleteTextures(this.idBuffer);
    }

    /**
     * A remapped id from ClassRemapper wins when enabled and non-negative. Otherwise a pending
     * entry's image is uploaded once, into a fresh id the first time and into its existing id
     * after reload clears ready. Without a usable entry the path omfg is loaded, or -1 is returned
     * when omfg is null.
     */
    public int resolveTexture(String wtf, String omfg) {
        if (RenderConfig.isDbEnabled()) {
            int hey = ClassRemapper.lookupRemapped(wtf, omfg);
            if (hey >= 0)
                return hey;
        }
        PendingTexture ih = (PendingTexture)this.entries.get(wtf);
        if (ih != null && ih.image != null && !ih.ready) {
            if (ih.glId < 0)
                ih.glId = uploadTexture(ih.image);
            else
                uploadImage(ih.image, ih.glId);
            ih.ready = true;
        }
        return ih != null && ih.glId >= 0 ? ih.glId : omfg == null ? -1 : loadTexture(omfg);
    }

    public boolean isRegistered(String param) {
        return this.entries.containsKey(param);
    }

    /**
     * Names starting with a digit are refused with null. A new name gets an entry but the call
     * returns null, since ih still holds the empty lookup; a repeated name returns the existing
     * entry after raising frameCount.
     */
    public PendingTexture register(String param, ImageFilter param1) {
        if (param != null && param.length() > 0 && Character.isDigit(param.charAt(0)))
            return null;
        PendingTexture ih = (PendingTexture)this.entries.get(param);
        if (ih == null)
            this.entries.put(param, new PendingTexture(param, param1));
        else
            ih.frameCount++;
        return ih;
    }

    /**
     * Each unregister undoes one register; when frameCount reaches 0 its GL texture, if one was
     * made, is deleted and the name forgotten.
     */
    public void unregister(String param) {
        PendingTexture ih = (PendingTexture)this.entries.get(param);
        if (ih != null) {
            ih.frameCount--;
            if (ih.frameCount == 0) {
                if (ih.glId >= 0)
                    deleteTexture(ih.glId);
                this.entries.remove(param);
            }
        }
    }

    /**
     * The sprite's texture id is found by binding it. Any sprite already on the same texture and
     * tile index is removed, the index stepping back so the next element is not skipped. A
     * ProgressListener is told the pack and the tile size (texture width / 16) when that size is
     * known.
     */
    public void addSprite(TextureFX param) {
        int hey;
        if (DebugHooks.isHookActive(7))
            DebugHooks.callVoid(71, new Object[] { param });
        hey = getSpriteId(param);
        for(int mler = 0; mler < this.sprites.size(); mler++) {
            TextureFX mokay = (TextureFX)this.sprites.get(mler);
            int mokay2 = getSpriteId(mokay);
            if (mokay2 == hey && mokay.tileIndex == param.tileIndex) {
                this.sprites.remove(mler);
                mler--;
                RenderConfig.logMessage(strings[6] + mokay + strings[7] + mokay2 + strings[8] + mokay.tileIndex);
            }
        }
        if (param instanceof ProgressListener) {
            ProgressListener kewl = (ProgressListener)param;
            kewl.setStatus(this.resources.getSelectedPack());
            Dimension lol = getSize(hey);
            if (lol != null)
                kewl.setProgress(lol.width / 16);
        }
        this.sprites.add(param);
        // One update gives the new sprite its first frame; stitched is cleared so the next
        // refreshSprites writes every sprite again.
        param.update();
        RenderConfig.logMessage(strings[5] + param + strings[7] + hey + strings[8] + param.tileIndex);
        this.stitched = false;
    }

    /**
     * Runs once per tick: ensures built-ins and both atlases exist, then writes each sprite's
     * current frame into its tile cells, then each pack animation into its rectangle. A sprite's
     * pixels come from fillSpriteData, then fillFallbackData, then the sprite's own imageData, and
     * the first source that fills uploadBuffer wins.
     */
    public void refreshSprites() {
        boolean btj1 = mipmapping && RenderConfig.isMultisampleEnabled();
        init();
        this.tickCount++;
        if (this.primaryTextureId < 0)
            this.primaryTextureId = loadTexture(strings[22]);
        if (this.secondaryTextureId < 0)
            this.secondaryTextureId = loadTexture(strings[27]);
        StringBuffer btj = new StringBuffer();
        int blt1 = -1;
        for(int mler = 0; mler < this.sprites.size(); mler++) {
            TextureFX mokay = (TextureFX)this.sprites.get(mler);
            mokay.anaglyph = this.options.anaglyph;
            // Sprites of the class named strings[0] are written on the first pass after a reset
            // and skipped while stitched holds.
            if (mokay.getClass().getName().equals(strings[0]) && this.stitched)
                continue;
            int mokay2 = getSpriteId(mokay);
            Dimension mokay3 = getSize(mokay2);
            if (mokay3 == null)
                throw new IllegalArgumentException(strings[26] + mokay2);
            // Tile size is the texture size over 16: a 256 by 256 atlas gives 16 by 16 tiles.
            int mokay4 = mokay3.width / 16;
            int mokay5 = mokay3.height / 16;
            averageColorsFill(mokay3.width, mokay3.height);
            this.uploadBuffer.limit(0);
            btj.setLength(0);
            // A fill that returns true but leaves the buffer empty (limit 0) means nothing changes
            // this tick, so the sprite is skipped. fillFallbackData runs only when fillSpriteData
            // left the buffer empty, and the else branch runs when either source wrote data or
            // neither claimed the tile.
            if (fillSpriteData(mokay, mokay2, this.uploadBuffer, mokay3.width / 16, btj) && this.uploadBuffer.limit() <= 0 || this.uploadBuffer.limit() <= 0 && fillFallbackData(mokay, mokay2, this.uploadBuffer, mokay3.width / 16, btj) && this.uploadBuffer.limit() <= 0) ;
            else {
                if (this.uploadBuffer.limit() <= 0) {
                    mokay.update();
                    if (DebugHooks.isHookActive(7) && !DebugHooks.callBoolean(72, new Object[] { mokay }))
                        continue;
                    if (mokay.imageData != null) {
                        // imageData of exactly one tile is copied as is; other sizes are treated
                        // as a smaller square tile and enlarged by expandTile.
                        if (mokay.imageData.length == mokay4 * mokay5 * 4) {
                            this.uploadBuffer.clear();
                            this.uploadBuffer.put(mokay.imageData);
                            this.uploadBuffer.position(0).limit(mokay.imageData.length);
                        } else
                            expandTile(mokay.imageData, this.uploadBuffer, mokay4);
                    } else
                        continue;
                }
                // Rebinds only when the texture differs from the one bound for the previous
                // sprite.
                if (mokay2 != blt1) {
                    mokay.bind(this);
                    blt1 = mokay2;
                }
                boolean btj2 = shouldUpload(mokay);
                for(int mokay10 = 0; mokay10 < mokay.gridSize; mokay10++) {
                    for(int mokay6 = 0; mokay6 < mokay.gridSize; mokay6++) {
                        // Each cell of a gridSize by gridSize block gets the same pixels. For
                        // tileIndex 206, 16-pixel tiles and gridSize 2, x is 14*16 = 224 then 240
                        // and y is 12*16 = 192 then 208.
                        int mokay7 = mokay.tileIndex % 16 * mokay4 + mokay10 * mokay4;
                        int mokay8 = mokay.tileIndex / 16 * mokay5 + mokay6 * mokay5;
                        GL11.glTexSubImage2D(GL_TEXTURE_2D, 0, mokay7, mokay8, mokay4, mokay5, GL_RGBA, GL_UNSIGNED_BYTE, this.uploadBuffer);
                        if (btj1 && mokay2 != this.secondaryTextureId) {
                            String hey = btj.toString();
                            // Mipmaps are written once per sprite, from the first cell, and
                            // writeMipmaps itself covers every cell of the block.
                            if (mokay10 == 0 && mokay6 == 0)
                                writeMipmaps(mokay7, mokay8, mokay4, mokay5, this.uploadBuffer, mokay.gridSize, btj2, 0, 0, hey);
                        }
                    }
                }
                // Under multiple passes, atlas tiles also live in per-tile textures, updated at
                // (0, 0) through the id array uploadImage registered with Tessellator.
                if (RenderConfig.hasMultiplePasses() && (mokay2 == this.primaryTextureId || mokay2 == this.secondaryTextureId))
                    for(int mokay10 = 0; mokay10 < mokay.gridSize; mokay10++) {
                        for(int mokay6 = 0; mokay6 < mokay.gridSize; mokay6++) {
                            int mokay7 = 0;
                            int mokay8 = 0;
                            int mokay9 = Tessellator.getArray(mokay2)[mokay.tileIndex + (mokay6 * 16 + mokay10)];
                            GL11.glBindTexture(GL_TEXTURE_2D, mokay9);
                            // blt1 follows this binding so the next sprite on the atlas is
                            // rebound.
                            blt1 = mokay9;
                            GL11.glTexSubImage2D(GL_TEXTURE_2D, 0, mokay7, mokay8, mokay4, mokay5, GL_RGBA, GL_UNSIGNED_BYTE, this.uploadBuffer);
                            if (btj1) {
                                String hey = btj.toString();
                                if (mokay10 == 0 && mokay6 == 0)
                                    writeMipmaps(mokay7, mokay8, mokay4, mokay5, this.uploadBuffer, mokay.gridSize, btj2, mokay2, mokay.tileIndex, hey);
                            }
                        }
                    }
            }
        }
        if (this.animations != null) {
            // Animation targets are found by loadTexture, so a name not yet loaded is loaded here;
            // only a non-empty buffer is uploaded, at the animation's x and y.
            boolean blt = this.options.customTiles;
            for(int mler = 0; mler < this.animations.length; mler++) {
                Animation mokay = this.animations[mler];
                int mokay2 = loadTexture(mokay.name);
                if (mokay2 >= 0) {
                    Dimension mokay3 = getSize(mokay2);
                    if (mokay3 != null) {
                        averageColorsFill(mokay3.width, mokay3.height);
                        this.uploadBuffer.limit(0);
                        btj.setLength(0);
                        if (mokay.fillBuffer(this.uploadBuffer, blt, this.stitched, btj) && this.uploadBuffer.limit() <= 0) ;
                        else if (this.uploadBuffer.limit() > 0) {
                            bindTexture(mokay2);
                            GL11.glTexSubImage2D(GL_TEXTURE_2D, 0, mokay.x, mokay.y, mokay.width, mokay.height, GL_RGBA, GL_UNSIGNED_BYTE, this.uploadBuffer);
                        }
                    }
                }
            }
        }
        // Set after every sprite was written once, so fills that do not scroll can skip later
        // ticks.
        this.stitched = true;
    }

    /**
     * Copies the sprite's imageData into uploadBuffer, which must already have room for it, and
     * writes it into each grid cell. Cell size is the primary tile size for mode 0, otherwise the
     * secondary one. The sprite binds when its tileIndex differs from param1, and that index is
     * returned for the next call.
     */
    public int uploadSprite(TextureFX param, int param1) {
        int sealand = 0;
        // A CompassTexture is drawn with the pixels of the shared CompassTexture2.instance.
        if (param instanceof CompassTexture)
            param = CompassTexture2.instance;
        this.uploadBuffer.clear();
        this.uploadBuffer.put(param.imageData);
        this.uploadBuffer.position(0).limit(param.imageData.length);
        if (param.tileIndex != param1) {
            param.bind(this);
            param1 = param.tileIndex;
        }
        if (param.mode == 0)
            sealand = RenderConfig.getPrimaryDistance();
        else
            sealand = RenderConfig.getSecondaryDistance();
        for(int mler = 0; mler < param.gridSize; mler++)
            for(int mokay = 0; mokay < param.gridSize; mokay++)
                GL11.glTexSubImage2D(GL_TEXTURE_2D, 0, param.tileIndex % 16 * sealand + mler * sealand, param.tileIndex / 16 * sealand + mokay * sealand, sealand, sealand, GL_RGBA, GL_UNSIGNED_BYTE, this.uploadBuffer);
        return param1;
    }

    /**
     * Caches are emptied first so every later load reads the newly selected pack. Images from
     * uploadTexture are re-uploaded, pending entries are marked not ready so resolveTexture
     * uploads them again, and each path in textureIds and pixelCache is read again into its
     * existing id or array. Exceptions whose message equals strings[18] are not printed.
     */
    public void reload() {
        this.byteCache.clear();
        this.spriteIds.clear();
        this.stitched = false;
        RenderConfig.setTimeOffset(System.currentTimeMillis());
        ServiceProxy.onPause();
        this.mipmapCache.clear();
        this.animationCache.clear();
        ResourcePack resources = this.resources.getSelectedPack();
        // Each image goes back into its own id, so callers' ids stay valid.
        for(Integer arg : (Set<Integer>) this.idPool.keySet())
            uploadImage((BufferedImage)this.idPool.get(arg.intValue()), arg.intValue());
        for(Object entrie : this.entries.values())
            ((PendingTexture)entrie).ready = false;
        for(String path : (Set<String>) this.textureIds.keySet()) {
            try {
                BufferedImage image;
                if (path.startsWith(strings[19]))
                    image = stackAnimationFrames(readImage(resources.getResourceStream(path.substring(2))));
                else if (path.startsWith(strings[17])) {
                    this.clampWrap = true;
                    image = readImage(resources.getResourceStream(path.substring(7)));
                } else if (path.startsWith(strings[21])) {
                    this.linearFilter = true;
                    image = readImage(resources.getResourceStream(path.substring(6)));
                } else if (path.startsWith(strings[20])) {
                    this.linearFilter = true;
                    this.clampWrap = true;
                    image = readImage(resources.getResourceStream(path.substring(11)));
                } else
                    image = readImage(resources.getResourceStream(path));
                // The flags set for this path are cleared right after its upload so they do not
                // carry into the next path.
                uploadImage(image, ((Integer)this.textureIds.get(path)).intValue());
                this.linearFilter = false;
                this.clampWrap = false;
            } catch (Exception e) {
                if (!strings[18].equals(e.getMessage()))
                    e.printStackTrace();
            }
        }
        for(String path : (Set<String>) this.pixelCache.keySet()) {
            try {
                BufferedImage image;
                if (path.startsWith(strings[19]))
                    image = stackAnimationFrames(readImage(resources.getResourceStream(path.substring(2))));
                else if (path.startsWith(strings[17])) {
                    this.clampWrap = true;
                    image = readImage(resources.getResourceStream(path.substring(7)));
                } else if (path.startsWith(strings[21])) {
                    this.linearFilter = true;
                    image = readImage(resources.getResourceStream(path.substring(6)));
                } else
                    image = readImage(resources.getResourceStream(path));
                readPixels(image, (int[])(int[])this.pixelCache.get(path));
                this.linearFilter = false;
                this.clampWrap = false;
            } catch (Exception e) {
                if (!strings[18].equals(e.getMessage()))
                    e.printStackTrace();
            }
        }
        // Built-in and pack sprites are rebuilt before refreshSprites; stitched is false, so that
        // pass writes every sprite.
        loadDefaultSprites();
        CustomColors.loadColors(this);
        ConnectedTiles.load(this);
        TileTable.load(this);
        ClassRemapper.clearCache();
        if (DebugHooks.isHookActive(7))
            DebugHooks.callVoid(73, new Object[] { this, resources, this.sprites });
        refreshSprites();
    }

    /**
     * Closes the stream after decoding; ImageIO.read returns null for data it cannot decode.
     */
    private BufferedImage readImage(InputStream param) throws IOException {
        BufferedImage kewl = ImageIO.read(param);
        param.close();
        return kewl;
    }

    public void bindTexture(int param) {
        // Negative ids, such as the -1 from resolveTexture, are ignored instead of being bound.
        if (param >= 0)
            GL11.glBindTexture(GL_TEXTURE_2D, param);
    }

    /**
     * Besides storing the size, it sets RenderConfig's tile size for the two atlases: a 256-wide
     * primary atlas gives 256/16 = 16.
     */
    private void recordSize(int param, Dimension param1) {
        Integer kewl = new Integer(param);
        this.textureSizes.put(kewl, param1);
        if (param == this.primaryTextureId)
            RenderConfig.setPrimaryDistance(param1.width / 16);
        if (param == this.secondaryTextureId)
            RenderConfig.setSecondaryDistance(param1.width / 16);
        resizeSprites(param, param1);
    }

    public Dimension getSize(int param) {
        Integer powers = new Integer(param);
        return (Dimension)this.textureSizes.get(powers);
    }

    /**
     * ProgressListener sprites on the resized texture get the pack, the new tile size and a finish
     * call.
     */
    private void resizeSprites(int param, Dimension param1) {
        for(int lol = 0; lol < this.sprites.size(); lol++) {
            TextureFX kewl = (TextureFX)this.sprites.get(lol);
            if (getSpriteId(kewl) == param && kewl instanceof ProgressListener) {
                ProgressListener hey = (ProgressListener)kewl;
                hey.setStatus(this.resources.getSelectedPack());
                hey.setProgress(param1.width / 16);
                hey.finish();
            }
        }
    }

    /**
     * For the primary atlas, water, lava, portal and fire tiles map through Block lightValue
     * indices to fixed animation files, and RenderConfig flags either refuse them (false) or
     * choose scrolling. Other tiles use the per-index file strings[10]+index+strings[4] when
     * custom animation is on. Secondary tiles use strings[9]+index+strings[4]; false means no data
     * from here.
     */
    public boolean fillSpriteData(TextureFX param, int wtf, ByteBuffer omfg, int hey, StringBuffer mler) {
        if (wtf == this.primaryTextureId) {
            if (param.tileIndex == Block.WaterBlock.lightValue) {
                if (RenderConfig.isKbOne())
                    return false;
                else
                    return fillFromAnimation(param, strings[33], omfg, hey, RenderConfig.isKbNotTwo(), 1, mler);
            } else if (param.tileIndex == Block.WaterBlock.lightValue + 1) {
                if (RenderConfig.isKbOne())
                    return false;
                else
                    return fillFromAnimation(param, strings[34], omfg, hey, RenderConfig.isKbNotTwo(), 1, mler);
            } else if (param.tileIndex == Block.LavaBlock.lightValue) {
                if (RenderConfig.isLbOne())
                    return false;
                else
                    return fillFromAnimation(param, strings[31], omfg, hey, RenderConfig.isLbNotTwo(), 1, mler);
            } else if (param.tileIndex == Block.LavaBlock.lightValue + 1) {
                if (RenderConfig.isLbOne())
                    return false;
                else
                    return fillFromAnimation(param, strings[28], omfg, hey, RenderConfig.isLbNotTwo(), 1, mler);
            } else if (param.tileIndex == Block.PortalBlock.lightValue)
                return fillFromAnimation(param, strings[29], omfg, hey, RenderConfig.isNbEnabled(), 1, mler);
            else if (param.tileIndex == Block.FireBlock.lightValue)
                return fillFromAnimation(param, strings[32], omfg, hey, RenderConfig.isMbEnabled(), 1, mler);
            else if (param.tileIndex == Block.FireBlock.lightValue + 16)
                return fillFromAnimation(param, strings[30], omfg, hey, RenderConfig.isMbEnabled(), 1, mler);
            else
                if (RenderConfig.isPrimaryCustomAnimation())
                    return fillFromAnimation(param, strings[10] + param.tileIndex + strings[4], omfg, hey, RenderConfig.isPrimaryCustomAnimation(), 1, mler);
        }
        if (wtf == this.secondaryTextureId && RenderConfig.isSecondaryCustomAnimation())
            return fillFromAnimation(param, strings[9] + param.tileIndex + strings[4], omfg, hey, RenderConfig.isPrimaryCustomAnimation(), 1, mler);
        return false;
    }

    /**
     * Fallback for water and lava tiles of the primary atlas, cut from pack images by
     * fillFromBytes; packs of type InWorldResources get none. The lava tile after the first
     * advances its scroll every 3 ticks, the others every tick.
     */
    private boolean fillFallbackData(TextureFX param, int param2, ByteBuffer wtf, int omfg, StringBuffer hey) {
        if (param2 != this.primaryTextureId)
            return false;
        else if (this.resources.getSelectedPack() instanceof InWorldResources)
            return false;
        else if (param.tileIndex == Block.WaterBlock.lightValue) {
            if (RenderConfig.isKbOne())
                return false;
            else
                return fillFromBytes(param, wtf, omfg, false, 1, hey);
        } else if (param.tileIndex == Block.WaterBlock.lightValue + 1) {
            if (RenderConfig.isKbOne())
                return false;
            else
                return fillFromBytes(param, wtf, omfg, RenderConfig.isKbNotTwo(), 1, hey);
        } else if (param.tileIndex == Block.LavaBlock.lightValue) {
            if (RenderConfig.isLbOne())
                return false;
            else
                return fillFromBytes(param, wtf, omfg, false, 1, hey);
        } else if (param.tileIndex == Block.LavaBlock.lightValue + 1) {
            if (RenderConfig.isLbOne())
                return false;
            else
                return fillFromBytes(param, wtf, omfg, RenderConfig.isLbNotTwo(), 3, hey);
        } else
            return false;
    }

    /**
     * Copies one tile's bytes into the buffer, rotated by rows when scrolling. A tile that does
     * not scroll returns true with the buffer untouched once stitched, so refreshSprites leaves
     * the cell as it is.
     */
    private boolean fillFromBytes(TextureFX param, ByteBuffer wtf, int omfg, boolean hey, int mler, StringBuffer mokay) {
        int w = param.tileIndex;
        if (!hey && this.stitched)
            return true;
        byte[] mokay2 = extractTile(w, omfg, mokay);
        if (mokay2 == null)
            return false;
        wtf.clear();
        int mokay3 = mokay2.length;
        // Row offset = size - (tickCount / speed % size). With size 16, speed 1 and tick 5 it is
        // 11, so bytes from row 11 come first, then rows 0 to 10; every 16th tick it is 16 and the
        // tile is copied unshifted.
        if (hey) {
            // Scroll the tile by rows as ticks pass
            mler = omfg - this.tickCount / mler % omfg;
            int k = mler * omfg * 4;
            wtf.put(mokay2, k, mokay3 - k);
            wtf.put(mokay2, 0, k);
            // The row is added to the fill key so writeMipmaps caches a separate mip chain per
            // scroll position.
            mokay.append("");
            mokay.append(mler);
        } else
            wtf.put(mokay2, 0, mokay3);
        wtf.position(0).limit(mokay3);
        return true;
    }

    /**
     * The frame is loaded at tile size in both directions; null from getAnimation means no data.
     */
    private boolean fillFromAnimation(TextureFX param, String wtf, ByteBuffer lol, int powned, boolean moo, int wtf3, StringBuffer wtf4) {
        Animation animation = getAnimation(wtf, powned, powned, wtf3);
        if (animation == null)
            return false;
        return animation.fillBuffer(lol, moo, this.stitched, wtf4);
    }

    /**
     * Builds an Animation from the image bytes and an optional properties file beside it, tried as
     * is and then under the strings[13] prefix; a failed read is printed and empty properties are
     * used. A missing image is cached as null, so it is not read again until reload.
     */
    private Animation getAnimation(String param, int wtf, int hey, int mokay) {
        Animation wtfAnimation = (Animation)this.animationCache.get(param);
        if (wtfAnimation == null) {
            if (this.animationCache.containsKey(param))
                return null;
            byte[] lol = loadBytes(param, wtf);
            if (lol == null) {
                this.animationCache.put(param, null);
                return null;
            }
            Properties powned = new Properties();
            String moo = getPropertiesPath(param);
            if (moo != null)
                try {
                    InputStream wtf3 = this.resources.getSelectedPack().getResourceStream(moo);
                    if (wtf3 == null)
                        wtf3 = this.resources.getSelectedPack().getResourceStream(strings[13] + moo);
                    if (wtf3 != null)
                        powned.load(wtf3);
                } catch (IOException lmao) {
                    lmao.printStackTrace();
                }
            wtfAnimation = new Animation(param, lol, wtf, hey, powned, mokay);
            this.animationCache.put(param, wtfAnimation);
        }
        return wtfAnimation;
    }

    /**
     * Swaps the trailing strings[4] for strings[3]; a path without that ending has no properties
     * file.
     */
    private String getPropertiesPath(String param) {
        if (!param.endsWith(strings[4]))
            return null;
        int lol = param.lastIndexOf(strings[4]);
        if (lol < 0)
            return null;
        String kewl = param.substring(0, lol) + strings[3];
        return kewl;
    }

    /**
     * Prefers a standalone file strings[23]+index scaled to wtf wide. Otherwise it loads the whole
     * strings[22] atlas scaled to 16*wtf wide and copies the tile's block, caching it under the
     * standalone key so the next call skips the copy. The key goes into hey so mipmaps are cached
     * per source.
     */
    private byte[] extractTile(int param, int wtf, StringBuffer hey) {
        String mler = strings[23] + param;
        byte[] mokay = loadBytes(mler, wtf);
        if (mokay != null) {
            hey.append(mler);
            return mokay;
        } else {
            byte[] mokay2 = loadBytes(strings[22], wtf * 16);
            if (mokay2 == null)
                return null;
            else {
                byte[] mokay3 = new byte[4 * wtf * wtf];
                int mokay4 = param % 16;
                int mokay5 = param / 16;
                int mokay6 = mokay4 * wtf;
                int mokay7 = mokay5 * wtf;
                int mokay8 = mokay4 * wtf + wtf;
                int mokay9 = mokay5 * wtf + wtf;
                for(int mokay10 = 0; mokay10 < wtf; mokay10++) {
                    int mokay11 = mokay7 + mokay10;
                    for(int mokay12 = 0; mokay12 < wtf; mokay12++) {
                        // Source offset for tile 205 at wtf 16: column 13, row 12, so its first
                        // pixel is atlas pixel (208, 192) at byte 4*(208 + 192*256).
                        int mokay13 = 4 * (mokay6 + mokay12 + mokay11 * wtf * 16);
                        int mokay14 = 4 * (mokay12 + mokay10 * wtf);
                        mokay3[mokay14 + 0] = mokay2[mokay13 + 0];
                        mokay3[mokay14 + 1] = mokay2[mokay13 + 1];
                        mokay3[mokay14 + 2] = mokay2[mokay13 + 2];
                        mokay3[mokay14 + 3] = mokay2[mokay13 + 3];
                    }
                }
                cacheBytes(mler, mokay3);
                hey.append(mler);
                return mokay3;
            }
        }
    }

    /**
     * Cached under the unprefixed path whether it was found there, under the strings[13] prefix or
     * not at all; a cached null is returned without reading again.
     */
    public byte[] loadBytes(String param, int wtf) {
        byte[] lol = (byte[])(byte[])this.byteCache.get(param);
        if (lol == null) {
            if (this.byteCache.containsKey(param))
                return null;
            else {
                lol = readBytes(param, wtf);
                if (lol == null)
                    lol = readBytes(strings[13] + param, wtf);
                this.byteCache.put(param, lol);
                return lol;
            }
        } else
            return lol;
    }

    private void cacheBytes(String param, byte[] param1) {
        this.byteCache.put(param, param1);
    }

    /**
     * Returns RGBA bytes in R, G, B, A order, scaled to wtf wide when wtf is positive and differs;
     * any failure is printed and gives null.
     */
    private byte[] readBytes(String param, int wtf) {
        try {
            ResourcePack lol = this.resources.getSelectedPack();
            if (lol == null)
                return null;
            InputStream kewl = lol.getResourceStream(param);
            if (kewl == null)
                return null;
            BufferedImage hey = readImage(kewl);
            if (hey == null)
                return null;
            if (wtf > 0 && hey.getWidth() != wtf)
                hey = scaleImage(hey, wtf, (int)((double)wtf * (hey.getHeight() / hey.getWidth())));
            int mler = hey.getWidth();
            int mokay = hey.getHeight();
            int[] mokay2 = new int[mler * mokay];
            byte[] mokay3 = new byte[4 * mler * mokay];
            hey.getRGB(0, 0, mler, mokay, mokay2, 0, mler);
            for(int mokay4 = 0; mokay4 < mokay2.length; mokay4++) {
                int mokay5 = (mokay2[mokay4] >> 24) & 255;
                int mokay6 = (mokay2[mokay4] >> 16) & 255;
                int mokay7 = (mokay2[mokay4] >> 8) & 255;
                int mokay8 = (mokay2[mokay4] >> 0) & 255;
                if (this.options != null && this.options.anaglyph) {
                    int mokay9 = (mokay6 * 30 + mokay7 * 59 + mokay8 * 11) / 100;
                    int mokay10 = (mokay6 * 30 + mokay7 * 70) / 100;
                    int mokay11 = (mokay6 * 30 + mokay8 * 70) / 100;
                    mokay6 = mokay9;
                    mokay7 = mokay10;
                    mokay8 = mokay11;
                }
                mokay3[mokay4 * 4 + 0] = (byte)mokay6;
                mokay3[mokay4 * 4 + 1] = (byte)mokay7;
                mokay3[mokay4 * 4 + 2] = (byte)mokay8;
                mokay3[mokay4 * 4 + 3] = (byte)mokay5;
            }
            return mokay3;
        } catch (Exception wtf2) {
            wtf2.printStackTrace();
            return null;
        }
    }

    /**
     * Bilinear scaling into a new ARGB image of the given size.
     */
    public static BufferedImage scaleImage(BufferedImage param, int wtf, int hey) {
        BufferedImage mler = new BufferedImage(wtf, hey, 2);
        Graphics2D mokay = mler.createGraphics();
        mokay.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        mokay.drawImage(param, 0, 0, wtf, hey, null);
        return mler;
    }

    /**
     * Grows uploadBuffer and the mipmap buffers when they cannot hold param by param1 RGBA pixels;
     * they never shrink.
     */
    private void averageColorsFill(int param, int param1) {
        if (this.uploadBuffer == null || this.uploadBuffer.capacity() < param * param1 * 4)
            allocateBuffers(param, param1);
    }

    /**
     * Level buffers halve both sides until one reaches 0: 256 by 256 gives 128, 64, 32, 16, 8, 4,
     * 2 and 1, eight buffers.
     */
    private void allocateBuffers(int param, int param1) {
        this.uploadBuffer = BufferAllocator.allocateBytes(param * param1 * 4);
        ArrayList kewl = new ArrayList();
        int lol = param / 2;
        int lmao = param1 / 2;
        while (lol > 0 && lmao > 0) {
            ByteBuffer powned = BufferAllocator.allocateBytes(lol * lmao * 4);
            kewl.add(powned);
            lol /= 2;
            lmao /= 2;
        }
        this.mipmapBuffers = ((ByteBuffer[])(ByteBuffer[])kewl.toArray(new ByteBuffer[kewl.size()]));
    }

    /**
     * Runs its body at most once, and only after RenderConfig supplies the client object; until
     * then it returns without adding sprites.
     */
    public void init() {
        if (!this.initialized) {
            Minecraft wat = RenderConfig.getMinecraft();
            if (wat != null) {
                this.initialized = true;
                addSprite(new FireTexture6());
                addSprite(new FireTexture4());
                addSprite(new FireTexture5());
                addSprite(new FireTexture3());
                addSprite(new FireTexture2());
                addSprite(new FireTexture(0));
                addSprite(new FireTexture(1));
                addSprite(new CompassTexture2(wat));
                addSprite(new FluidTexture(wat));
                loadDefaultSprites();
                CustomColors.loadColors(this);
                ConnectedTiles.load(this);
                TileTable.load(this);
            }
        }
    }

    /**
     * ContainerSlot sprites are removed first so a reload does not add them twice; a slot is then
     * added for each of the 256 indices of each atlas whose per-index file exists.
     */
    private void loadDefaultSprites() {
        // A copied array, so removing from sprites does not disturb this loop.
        TextureFX[] kewl = getSpritesOfType(ContainerSlot.class);
        for(int lol = 0; lol < kewl.length; lol++) {
            TextureFX kewl2 = kewl[lol];
            removeSprite(kewl2);
        }
        if (RenderConfig.isPrimaryCustomAnimation())
            for(int lol = 0; lol < 256; lol++)
                addBuiltinSprite(strings[10] + lol + strings[4], lol, 0);
        if (RenderConfig.isSecondaryCustomAnimation())
            for(int lol = 0; lol < 256; lol++)
                addBuiltinSprite(strings[9] + lol + strings[4], lol, 1);
        this.animations = loadAnimations();
    }

    /**
     * Only file-based packs with an existing file are scanned: a regular file is read as a zip,
     * anything else as a directory.
     */
    private Animation[] loadAnimations() {
        ResourcePack wtf = this.resources.getSelectedPack();
        if (!(wtf instanceof FileResourcePack))
            return null;
        File f = ((FileResourcePack)wtf).file;
        if (f == null)
            return null;
        if (!f.exists())
            return null;
        Properties[] prop = (Properties[])null;
        if (f.isFile())
            prop = loadPropertiesFromZip(f);
        else
            prop = loadPropertiesFromDir(f);
        if (prop == null)
            return null;
        ArrayList kewl = new ArrayList();
        for(int lol = 0; lol < prop.length; lol++) {
            Animation kewl2 = createAnimation(prop[lol]);
            if (kewl2 != null)
                kewl.add(kewl2);
        }
        Animation lmao[] = (Animation[])(Animation[])kewl.toArray(new Animation[kewl.size()]);
        return lmao;
    }

    /**
     * Needs the strings[2] image path, the strings[1] target texture name and four non-negative
     * integers; the first two become x and y, the last two the frame width and height passed to
     * loadBytes and Animation.
     */
    private Animation createAnimation(Properties param) {
        String kewl = param.getProperty(strings[2]);
        String lol = param.getProperty(strings[1]);
        int omfg = RenderConfig.parseIntOr(param.getProperty(""), -1);
        int wtf = RenderConfig.parseIntOr(param.getProperty(""), -1);
        int hey = RenderConfig.parseIntOr(param.getProperty(""), -1);
        int mler = RenderConfig.parseIntOr(param.getProperty(""), -1);
        if (kewl == null || lol == null)
            return null;
        if (omfg < 0 || wtf < 0 || hey < 0 || mler < 0)
            return null;
        byte[] mokay = loadBytes(kewl, hey);
        if (mokay == null)
            return null;
        Animation mokay2 = new Animation(kewl, mokay, hey, mler, param, 1);
        mokay2.name = lol;
        mokay2.x = omfg;
        mokay2.y = wtf;
        return mokay2;
    }

    /**
     * Reads every readable file in the strings[12] subfolder that ends with strings[3] and does
     * not start with strings[11]; one IOException discards the whole list and gives null.
     */
    private Properties[] loadPropertiesFromDir(File lol) {
        File omfg = new File(lol, strings[12]);
        if (!omfg.exists())
            return null;
        else if (!omfg.isDirectory())
            return null;
        else {
            File wtf[] = omfg.listFiles();
            if (wtf == null)
                return null;
            else {
                try {
                    ArrayList hey = new ArrayList();
                    for(int n = 0; n < wtf.length; n++) {
                        File mler = wtf[n];
                        String mokay = mler.getName();
                        if (mokay.startsWith(strings[11]))
                            continue;
                        if (!mokay.endsWith(strings[3]))
                            continue;
                        if (mler.isFile()) {
                            if (mler.canRead()) {
                                FileInputStream mokay2 = new FileInputStream(mler);
                                Properties mokay3 = new Properties();
                                mokay3.load(mokay2);
                                mokay2.close();
                                hey.add(mokay3);
                            }
                        }
                    }

                    Properties mokay[] = (Properties[])(Properties[])hey.toArray(new Properties[hey.size()]);
                    return mokay;
                } catch (IOException arg) {
                    arg.printStackTrace();
                    return null;
                }
            }
        }
    }

    /**
     * Reads each zip entry under strings[25] that ends with strings[3] and is not under
     * strings[24]; the loop stops when the entries run out, and an IOException gives null.
     */
    private Properties[] loadPropertiesFromZip(File hey) {
        try {
            ZipFile mler = new ZipFile(hey);
            Enumeration mokay = mler.entries();
            ArrayList mokay2 = new ArrayList();
            do {
                if (!mokay.hasMoreElements())
                    break;
                ZipEntry mokay3 = (ZipEntry)mokay.nextElement();
                String mokay4 = mokay3.getName();
                if (!mokay4.startsWith(strings[25]))
                    continue;
                if (mokay4.startsWith(strings[24]))
                    continue;
                if (!mokay4.endsWith(strings[3])) {
                    continue;
                } else {
                    InputStream mokay5 = mler.getInputStream(mokay3);
                    Properties mokay6 = new Properties();
                    mokay6.load(mokay5);
                    mokay5.close();
                    mokay2.add(mokay6);
                    continue;
                }
            } while (true);
            Properties result[] = (Properties[])(Properties[])mokay2.toArray(new Properties[mokay2.size()]);
            return result;
        } catch (IOException mokay7) {
            mokay7.printStackTrace();
            return null;
        }
    }

    /**
     * Compares by identity, so an equal but distinct sprite is kept.
     */
    private void removeSprite(TextureFX param) {
        for(int wtf = 0; wtf < this.sprites.size(); wtf++) {
            TextureFX hey = (TextureFX)this.sprites.get(wtf);
            if (hey == param) {
                this.sprites.remove(wtf);
                wtf--;
            }
        }
    }

    /**
     * isAssignableFrom also matches subclasses of type.
     */
    private TextureFX[] getSpritesOfType(Class type) {
        ArrayList kewl = new ArrayList();
        for(int lol = 0; lol < this.sprites.size(); lol++) {
            TextureFX kewl2 = (TextureFX)this.sprites.get(lol);
            Class mler = kewl2.getClass();
            if (type.isAssignableFrom(mler))
                kewl.add(kewl2);
        }
        TextureFX mokay[] = (TextureFX[])(TextureFX[])kewl.toArray(new TextureFX[kewl.size()]);
        return mokay;
    }

    /**
     * The per-index file is read at that atlas's current tile size; since loadBytes caches it, a
     * later fill reads the same bytes without loading again.
     */
    private void addBuiltinSprite(String lol, int omfg, int wtf) {
        byte[] kewl;
        if (wtf == 0)
            kewl = loadBytes(lol, RenderConfig.getPrimaryDistance());
        else
            kewl = loadBytes(lol, RenderConfig.getSecondaryDistance());
        if (kewl != null)
            addSprite(new ContainerSlot(omfg, wtf));
    }

    /**
     * Floor of log base 2 for a positive input: 256 gives 8, 1 gives 0, 0 gives -1.
     */
    private int log2(int param) {
        int moo = 0;
        while (param > 0) {
            param /= 2;
            moo++;
        }
        int moo2 = moo - 1;
        return moo2;
    }

    /**
     * Enlarges a square n by n tile (n = sqrt(bytes/4)) into a kewl by kewl buffer by repeating
     * each pixel as a factor by factor block, factor = kewl / n. For a 16 by 16 frame in 64-pixel
     * tiles the factor is 4 and source pixel (3, 2) fills the block from byte ((8*64)+12)*4.
     */
    private void expandTile(byte[] OMFG, ByteBuffer lol, int kewl) {
        int n = (int)Math.sqrt(OMFG.length / 4);
        int lmao = kewl / n;
        byte[] lmfao = new byte[4];
        int wtf = kewl * kewl;
        lol.clear();
        if (lmao > 1) {
            for(int mler = 0; mler < n; mler++) {
                int mokay = n * mler;
                int mokay2 = kewl * (mler * lmao);
                for(int mokay3 = 0; mokay3 < n; mokay3++) {
                    int mokay4 = (mokay3 + mokay) * 4;
                    lmfao[0] = OMFG[mokay4 + 0];
                    lmfao[1] = OMFG[mokay4 + 1];
                    lmfao[2] = OMFG[mokay4 + 2];
                    lmfao[3] = OMFG[mokay4 + 3];
                    int mokay5 = mokay3 * lmao;
                    int mokay6 = mokay2 + mokay5;
                    for(int mokay7 = 0; mokay7 < lmao; mokay7++) {
                        int mokay8 = mokay7 * kewl;
                        int mokay9 = (mokay6 + mokay8) * 4;
                        lol.position(mokay9);
                        for(int mokay10 = 0; mokay10 < lmao; mokay10++)
                            lol.put(lmfao);

                    }

                }

            }

        }
        lol.position(0).limit(kewl * kewl * 4);
    }

    /**
     * Used as writeMipmaps' blend choice: false for the class named strings[0], which then uses
     * alpha-weighted blend4.
     */
    private boolean shouldUpload(TextureFX param) {
        return !param.getClass().getName().equals(strings[0]);
    }

    /**
     * Gives the clampWrap value for a per-tile texture: tiles of other textures always get true,
     * primary tiles in the listed index ranges get false and so keep GL_REPEAT.
     */
    private boolean isSkippedCodepoint(int param, int param1) {
        if (param != this.primaryTextureId)
            return true;
        else if (RenderConfig.isInRange(param1, 0, 2))
            return false;
        else if (RenderConfig.isInRange(param1, 4, 10))
            return false;
        else if (RenderConfig.isInRange(param1, 16, 21))
            return false;
        else if (RenderConfig.isInRange(param1, 32, 37))
            return false;
        else if (RenderConfig.isInRange(param1, 40, 40))
            return false;
        else if (RenderConfig.isInRange(param1, 48, 53))
            return false;
        else if (RenderConfig.isInRange(param1, 64, 67))
            return false;
        else if (RenderConfig.isInRange(param1, 69, 75))
            return false;
        else if (RenderConfig.isInRange(param1, 86, 87))
            return false;
        else if (RenderConfig.isInRange(param1, 102, 107))
            return false;
        else if (RenderConfig.isInRange(param1, 109, 110))
            return false;
        else if (RenderConfig.isInRange(param1, 113, 114))
            return false;
        else if (RenderConfig.isInRange(param1, 116, 121))
            return false;
        else if (RenderConfig.isInRange(param1, 129, 133))
            return false;
        else if (RenderConfig.isInRange(param1, 144, 147))
            return false;
        else if (RenderConfig.isInRange(param1, 160, 165))
            return false;
        else if (RenderConfig.isInRange(param1, 176, 181))
            return false;
        else if (RenderConfig.isInRange(param1, 192, 195))
            return false;
        else if (RenderConfig.isInRange(param1, 205, 207))
            return false;
        else if (RenderConfig.isInRange(param1, 208, 210))
            return false;
        else if (RenderConfig.isInRange(param1, 222, 223))
            return false;
        else if (RenderConfig.isInRange(param1, 225, 225))
            return false;
        else if (RenderConfig.isInRange(param1, 237, 239))
            return false;
        else if (RenderConfig.isInRange(param1, 240, 249))
            return false;
        else if (RenderConfig.isInRange(param1, 254, 255))
            return false;
        else
            return true;
    }

    /**
     * Writes mip levels 1 to 16 for the region at (x, y) of size w by h, each level averaging 2 by
     * 2 pixels of the level above. A non-empty key caches each level's bytes in mipmapCache,
     * reused while its length matches. The result goes to every cell of the side by side block, or
     * for the primary atlas under multiple passes to each cell's own texture at (0, 0).
     */
    private void writeMipmaps(int x, int y, int w, int h, ByteBuffer bytes, int side, boolean blend, int texture, int index, String key) {
        ByteBuffer wtf = bytes;
        byte mokay[][] = (byte[][])(byte[][])null;
        if (key.length() > 0) {
            mokay = (byte[][])(byte[][])this.mipmapCache.get(key);
            if (mokay == null) {
                mokay = new byte[17][];
                this.mipmapCache.put(key, mokay);
            }
        }
        for(int mokay2 = 1; mokay2 <= 16; mokay2++) {
            // Java parses w >> mokay2 - 1 as w >> (mokay2 - 1), the source row width. For w 16 at
            // x 224 level 1 is 8 by 8 at x 112, level 4 is 1 by 1 at x 14, and level 5 stops the
            // loop.
            int mokay3 = w >> mokay2 - 1;
            int mokay4 = w >> mokay2;
            int mokay5 = h >> mokay2;
            int mokay6 = x >> mokay2;
            int mokay7 = y >> mokay2;
            if (mokay4 <= 0 || mokay5 <= 0)
                break;
            ByteBuffer mokay8 = this.mipmapBuffers[mokay2 - 1];
            mokay8.limit(mokay4 * mokay5 * 4);
            byte mokay9[] = null;
            if (mokay != null)
                mokay9 = mokay[mokay2];
            if (mokay9 != null && mokay9.length != mokay4 * mokay5 * 4)
                mokay9 = null;
            if (mokay9 == null) {
                if (mokay != null)
                    mokay9 = new byte[mokay4 * mokay5 * 4];
                for(int mokay10 = 0; mokay10 < mokay4; mokay10++) {
                    for(int mokay11 = 0; mokay11 < mokay5; mokay11++) {
                        int mokay12 = wtf.getInt((mokay10 * 2 + 0 + (mokay11 * 2 + 0) * mokay3) * 4);
                        int mokay13 = wtf.getInt((mokay10 * 2 + 1 + (mokay11 * 2 + 0) * mokay3) * 4);
                        int mokay14 = wtf.getInt((mokay10 * 2 + 1 + (mokay11 * 2 + 1) * mokay3) * 4);
                        int mokay15 = wtf.getInt((mokay10 * 2 + 0 + (mokay11 * 2 + 1) * mokay3) * 4);
                        int mokay16 = 0;
                        if (blend)
                            mokay16 = averageColors(averageColors(mokay12, mokay13), averageColors(mokay14, mokay15));
                        else
                            mokay16 = blend4(mokay12, mokay13, mokay14, mokay15);
                        mokay8.putInt((mokay10 + mokay11 * mokay4) * 4, mokay16);
                    }
                }
                if (mokay != null) {
                    mokay8.rewind();
                    mokay8.get(mokay9);
                    mokay[mokay2] = mokay9;
                }
            }
            if (mokay9 != null) {
                mokay8.rewind();
                mokay8.put(mokay9);
            }
            mokay8.rewind();
            for(int mokay10 = 0; mokay10 < side; mokay10++) {
                for(int mokay11 = 0; mokay11 < side; mokay11++) {
                    int mokay12 = mokay10 * mokay4;
                    int mokay13 = mokay11 * mokay5;
                    if (RenderConfig.hasMultiplePasses() && texture == this.primaryTextureId) {
                        int passIndex = mokay11 * 16 + mokay10;
                        int passValue = Tessellator.getArray(this.primaryTextureId)[index + passIndex];
                        GL11.glBindTexture(GL_TEXTURE_2D, passValue);
                        mokay12 = 0;
                        mokay13 = 0;
                    }
                    GL11.glTexSubImage2D(GL_TEXTURE_2D, mokay2, mokay6 + mokay12, mokay7 + mokay13, mokay4, mokay5, GL_RGBA, GL_UNSIGNED_BYTE, mokay8);
                }
            }
            // The next level reads the level just written.
            wtf = mokay8;
        }
    }

    private int blend4(int wtf, int omfg, int lol, int kewl) {
        int moo = blend2(wtf, omfg);
        int moo2 = blend2(lol, kewl);
        return blend2(moo, moo2);
    }

    /**
     * Averages two packed colours weighting RGB by alpha (bits 24 to 31). Two alpha-0 inputs count
     * equally and stay alpha 0. When one alpha is 0 its colour is replaced by the other's and the
     * mean alpha is halved again: alphas 200 and 0 give 100, then 50, with the first colour.
     */
    private int blend2(int wtf, int omfg) {
        int moo = ((wtf & 0xff000000) >> 24) & 0xff;
        int moo2 = ((omfg & 0xff000000) >> 24) & 0xff;
        int moo3 = (moo + moo2) / 2;
        if (moo == 0 && moo2 == 0) {
            moo = moo2 = 1;
        } else {
            if (moo == 0) {
                wtf = omfg;
                moo3 /= 2;
            }
            if (moo2 == 0) {
                omfg = wtf;
                moo3 /= 2;
            }
        }
        int r = (((wtf >> 16) & 0xff) * moo + ((omfg >> 16) & 0xff) * moo2) / (moo + moo2);
        int g = (((wtf >> 8) & 0xff) * moo + ((omfg >> 8) & 0xff) * moo2) / (moo + moo2);
        int b = (((wtf >> 0) & 0xff) * moo + ((omfg >> 0) & 0xff) * moo2) / (moo + moo2);
        return moo3 << 24 | r << 16 | g << 8 | b;
    }

    /**
     * Plain mean without alpha weighting; masking with 0xfefefe drops each channel's low bit so
     * halves cannot carry into the next channel, as 0xFF and 0x01 give 0x7F.
     */
    private int averageColors(int wtf, int omfg) {
        return ((((wtf & 0xff000000) >> 24) & 0xff) + (((omfg & 0xff000000) >> 24) & 0xff) >> 1 << 24) + ((wtf & 0xfefefe) + (omfg & 0xfefefe) >> 1);
    }

    /**
     * Mean RGB over pixels with non-zero alpha, returned fully opaque; -1 when no pixel is opaque.
     */
    private int averageColor(int[] OMFG) {
        long mokay = 0L;
        long mokay2 = 0L;
        long mokay3 = 0L;
        long mokay4 = 0L;
        for(int mokay5 = 0; mokay5 < OMFG.length; mokay5++) {
            int mokay6 = OMFG[mokay5];
            int mokay7 = (mokay6 >> 24) & 255;
            if (mokay7 != 0) {
                int mokay8 = (mokay6 >> 16) & 255;
                int mokay9 = (mokay6 >> 8) & 255;
                int mokay10 = (mokay6 >> 0) & 255;
                mokay += mokay8;
                mokay2 += mokay9;
                mokay3 += mokay10;
                mokay4++;
            }
        }
        if (mokay4 <= 0L)
            return -1;
        int mokay5 = (int)(mokay / mokay4);
        int mokay6 = (int)(mokay2 / mokay4);
        int mokay7 = (int)(mokay3 / mokay4);
        return 255 << 24 | mokay5 << 16 | mokay6 << 8 | mokay7;
    }

    /**
     * Gives every alpha-0 pixel the average colour of the opaque pixels while keeping alpha 0; an
     * image without an opaque pixel is left as is.
     */
    private void fillTransparentPixels(BufferedImage wtf) {
        long lol = 0L;
        long moo = 0L;
        long kewl = 0L;
        long moo2 = 0L;
        int mokay = wtf.getWidth();
        int mokay2 = wtf.getHeight();
        for(int mokay3 = 0; mokay3 < mokay2; mokay3++)
            for(int mokay4 = 0; mokay4 < mokay; mokay4++) {
                int mokay5 = wtf.getRGB(mokay4, mokay3);
                int mokay6 = (mokay5 >> 24) & 255;
                if (mokay6 != 0) {
                    int mokay7 = (mokay5 >> 16) & 255;
                    int mokay8 = (mokay5 >> 8) & 255;
                    int mokay9 = (mokay5 >> 0) & 255;
                    lol += mokay7;
                    moo += mokay8;
                    kewl += mokay9;
                    moo2++;
                }
            }
        if (moo2 > 0L) {
            int mokay3 = (int)(lol / moo2);
            int mokay4 = (int)(moo / moo2);
            int mokay5 = (int)(kewl / moo2);
            for(int mokay6 = 0; mokay6 < mokay2; mokay6++) {
                for(int mokay7 = 0; mokay7 < mokay; mokay7++) {
                    int mokay8 = (wtf.getRGB(mokay7, mokay6) >> 24) & 255;
                    if (mokay8 == 0)
                        wtf.setRGB(mokay7, mokay6, mokay8 << 24 | mokay3 << 16 | mokay4 << 8 | mokay5 << 0);
                }
            }
        }
    }

    /**
     * Averages the opaque pixels of tile (column mokay2, row mokay3) in the 16 by 16 grid of an
     * image mokay4 wide and mokay5 high. In a 256 by 256 image, tile column 3, row 2 starts at
     * 2*16*256 + 3*16 = 8240. With no opaque pixel it returns 0.
     */
    private int averageRegion(int[] mokay, int mokay2, int mokay3, int mokay4, int mokay5) {
        int mokay6 = mokay4 / 16;
        int mokay7 = mokay5 / 16;
        int mokay8 = mokay3 * mokay7 * mokay4 + mokay2 * mokay6;
        long mokay9 = 0L;
        long mokay10 = 0L;
        long mokay11 = 0L;
        long mokay12 = 0L;
        for(int mokay13 = 0; mokay13 < mokay7; mokay13++) {
            for(int mokay14 = 0; mokay14 < mokay6; mokay14++) {
                int mokay15 = (mokay[(mokay8 + mokay13 * mokay4 + mokay14)] >> 24) & 255;
                if (mokay15 == 0)
                    continue;
                int mokay16 = (mokay[(mokay8 + mokay13 * mokay4 + mokay14)] >> 16) & 255;
                int mokay17 = (mokay[(mokay8 + mokay13 * mokay4 + mokay14)] >> 8) & 255;
                int mokay18 = (mokay[(mokay8 + mokay13 * mokay4 + mokay14)] >> 0) & 255;
                mokay10 += mokay16;
                mokay11 += mokay17;
                mokay12 += mokay18;
                mokay9++;
            }

        }
        if (mokay9 <= 0L)
            return 0;
        int mokay13 = (int)(mokay10 / mokay9);
        int mokay14 = (int)(mokay11 / mokay9);
        int mokay15 = (int)(mokay12 / mokay9);
        return 255 << 24 | mokay13 << 16 | mokay14 << 8 | mokay15;
    }

    /**
     * Builds and uploads whole-texture mip levels with blend4, each read from the level before.
     * The chain ends when a side reaches 0: 256 by 128 gives seven levels, the last 2 by 1. The
     * mipmap buffers must match these sizes, which averageColorsFill sees to before the call.
     */
    private void buildMipmapLevels(ByteBuffer param, int wtf, int omfg) {
        ByteBuffer lol = param;
        for(int kewl = 1; kewl <= 16; kewl++) {
            int moo = wtf >> kewl - 1;
            int moo2 = wtf >> kewl;
            int moo3 = omfg >> kewl;
            if (moo2 <= 0 || moo3 <= 0)
                break;
            ByteBuffer mokay = this.mipmapBuffers[kewl - 1];
            mokay.limit(moo2 * moo3 * 4);
            for(int mokay2 = 0; mokay2 < moo2; mokay2++) {
                for(int mokay3 = 0; mokay3 < moo3; mokay3++) {
                    int mokay4 = lol.getInt((mokay2 * 2 + 0 + (mokay3 * 2 + 0) * moo) * 4);
                    int mokay5 = lol.getInt((mokay2 * 2 + 1 + (mokay3 * 2 + 0) * moo) * 4);
                    int mokay6 = lol.getInt((mokay2 * 2 + 1 + (mokay3 * 2 + 1) * moo) * 4);
                    int mokay7 = lol.getInt((mokay2 * 2 + 0 + (mokay3 * 2 + 1) * moo) * 4);
                    int mokay8 = blend4(mokay4, mokay5, mokay6, mokay7);
                    mokay.putInt((mokay2 + mokay3 * moo2) * 4, mokay8);
                }
            }
            mokay.rewind();
            GL11.glTexImage2D(GL_TEXTURE_2D, kewl, GL_RGBA, moo2, moo3, 0, GL_RGBA, GL_UNSIGNED_BYTE, mokay);
            lol = mokay;
        }
    }

    private int getBoundTexture() {
        return GL11.glGetInteger(32873); //GL_TEXTURE_BINDING_2D
    }

    /**
     * Finds a sprite's texture by saving the current binding, letting the sprite bind, reading the
     * new binding and restoring the old one; the result is cached by identity until reload clears
     * it.
     */
    private int getSpriteId(TextureFX kewl) {
        Integer lol = (Integer)this.spriteIds.get(kewl);
        if (lol != null)
            return lol.intValue();
        else {
            int moo = getBoundTexture();
            kewl.bind(this);
            int hey = getBoundTexture();
            bindTexture(moo);
            this.spriteIds.put(kewl, new Integer(hey));
            return hey;
        }
    }

    /**
     * Returns null when the pack has no such resource, otherwise the decoded image after closing
     * the stream.
     */
    protected BufferedImage loadImage(String path) throws IOException {
        InputStream ius = this.resources.getSelectedPack().getResourceStream(path);
        if (ius == null)
            return null;
        BufferedImage image = ImageIO.read(ius);
        ius.close();
        return image;
    }

    public ResourceProvider getResourceProvider() {
        return this.resources;
    }
}
