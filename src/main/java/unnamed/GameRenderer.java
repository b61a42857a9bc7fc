/*
 * Renders each frame of the game client and keeps the per-tick state that frames interpolate.
 * tick() runs once per game tick and eases values toward targets (field-of-view modifier,
 * daylight, torch flicker, flash), storing each old value in a prev* field first.
 * renderGameFrame() is the per-frame entry point: it syncs display and config state, rebuilds the
 * lightmap when flagged, applies mouse look, then calls renderWorld() and draws the GUI.
 * renderWorld() runs one pass, or two when anaglyph is on, and calls the helpers in a fixed order
 * because they share fields: updateClearColor() fills fogRed/fogGreen/fogBlue for setupFog(), and
 * setupCameraPass() sets viewDistance before fog and the far plane read it.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.nio.FloatBuffer;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GLContext;
import org.lwjgl.util.glu.GLU;
import org.dalmerix.doritos.Event.Render.GammaEvent;

public class GameRenderer {
    private Minecraft mc;
    /**
     * Set at the start of each camera pass from the fine render-distance setting, then shortened
     * by the fog mode; it is the base for the far clip plane and for fog start and end distances.
     */
    private float viewDistance = 0.0F;
    public ItemInHandRenderer itemRenderer;
    /**
     * Counts calls to tick(); feeds the portal wobble angle, the seed for rain splashes and the
     * scroll of rain and snow textures.
     */
    private int ticks;
    /**
     * Nearest collidable entity along the look ray from the last updateMouseOver() call, or null
     * when none was found.
     */
    private Entity pointedEntity = null;
    /**
     * Smoothing filters for smooth-camera mouse input; the zoom release handler swaps in fresh
     * instances so no old momentum carries over.
     */
    private Smoother mouseFilterX = new Smoother();
    private Smoother mouseFilterY = new Smoother();
    private Smoother smoothFilterX = new Smoother();
    private Smoother smoothFilterY = new Smoother();
    private Smoother fovFilterX = new Smoother();
    private Smoother fovFilterY = new Smoother();
    /**
     * Third-person camera distance, yaw, pitch and their previous-tick copies; orientCamera()
     * blends each pair with partialTicks.
     */
    private float cameraDistance = 4.0F;
    private float prevCameraDistance = 4.0F;
    private float cameraYaw = 0.0F;
    private float prevCameraYaw = 0.0F;
    private float cameraPitch = 0.0F;
    private float prevCameraPitch = 0.0F;
    /**
     * Raw mouse deltas summed over all frames since the last tick; tick() feeds them to the
     * smoothers and resets them to zero.
     */
    private float accumulatedMouseX;
    private float accumulatedMouseY;
    /**
     * Per-tick smoothed mouse motion; each frame applies the share of it that matches the
     * partial-tick time passed since the previous frame.
     */
    private float smoothedMouseX;
    private float smoothedMouseY;
    /**
     * Partial-tick value at the last smooth-camera frame; tick() resets it to zero so the next
     * tick's shares start from the tick boundary.
     */
    private float lastPartialTicks;
    /**
     * Extra field-of-view degrees and camera roll, each with a previous-tick copy, blended into
     * the projection and the modelview every frame.
     */
    private float fovCurrent = 0.0F;
    private float prevFovCurrent = 0.0F;
    private float cameraRoll = 0.0F;
    private float prevCameraRoll = 0.0F;
    /**
     * Texture handle for the 16x16 lightmap; lightmapColors holds its 256 ARGB texels, indexed by
     * sky level times 16 plus block level.
     */
    public int lightmapTexture;
    private int[] lightmapColors;
    /**
     * Despite the name, holds the view entity's field-of-view modifier, eased halfway toward
     * targetEyeHeight each tick and multiplied into the field of view.
     */
    private float eyeHeight;
    private float prevEyeHeight;
    private float targetEyeHeight;
    /**
     * Rises by 0.05 per tick while LoadingProgress.visible is seen set, capped at 1, and falls by
     * 0.0125 per tick otherwise; it darkens both the lightmap and the fog colour.
     */
    private float flashIntensity;
    private float prevFlashIntensity;
    /**
     * Set by orientCamera() from the world renderer's cloud-fog test at the final camera position;
     * when true, fog and clear colour use the sky colour with exponential fog.
     */
    private boolean inFluidBlock = false;
    /**
     * Projection zoom: when zoomFactor is not 1 the projection is shifted by the offsets and
     * scaled, and the held item and the above-water selection box are skipped.
     */
    private double zoomFactor = 1.0D;
    private double zoomOffsetX = 0.0D;
    private double zoomOffsetY = 0.0D;
    /**
     * Last time the window was active or pausing was not wanted; the pause menu opens only after
     * more than 500 ms without focus.
     */
    private long lastSystemTime = Minecraft.getSystemTime();
    /**
     * Time the previous world frame finished; the next frame's chunk-update deadline is this plus
     * one frame period.
     */
    private long lastFrameNanos = 0L;
    /**
     * Set by updateFlicker() every tick; while true the lightmap is rebuilt during frame
     * rendering.
     */
    private boolean lightingDirty = false;
    /**
     * Torch flicker random walk: the target values drift randomly and decay, and the current
     * values follow them; only flickerRed reaches the lightmap.
     */
    float flickerRed = 0.0F;
    float flickerTargetRed = 0.0F;
    float flickerGreen = 0.0F;
    float flickerTargetGreen = 0.0F;
    private Random random = new Random();
    /**
     * Counts rain splash ticks since the last rain sound; a larger count makes the next sound more
     * likely.
     */
    private int thunderCounter = 0;
    /**
     * Lazily built 32x32 tables of unit vectors perpendicular to the direction from the grid
     * centre, used to turn each rain quad toward the viewer.
     */
    float[] rainDirZ;
    float[] rainDirX;
    volatile int pendingFrames = 0;
    volatile int frameCounter = 0;
    /**
     * Direct buffer reused by packColorBuffer() for glFog colour uploads; it has room for 16
     * floats and each upload uses 4.
     */
    FloatBuffer fogColorBuffer = BufferAllocator.createDirectFloatBuffer(16);
    /**
     * Fog colour computed by updateClearColor() and read by setupFog(), so the clear colour and
     * the fog match.
     */
    float fogRed;
    float fogGreen;
    float fogBlue;
    /**
     * Brightness at the viewer, eased 10% per tick toward its target; interpolated with
     * prevDaylight to darken the fog colour.
     */
    private float prevDaylight;
    private float daylight;
    /**
     * Set from the anaglyph setting at the start of each rendered frame.
     */
    public static boolean mirrorView;
    /**
     * Anaglyph pass being drawn: 0 writes green and blue, 1 writes red.
     */
    public static int anaglyphPass;
    /**
     * Zero for normal rendering; 1 to 6 select a panorama face, which forces a 90-degree field of
     * view, skips entities and the hand, and adds a face rotation.
     */
    public int panoramaFace;
    private World lastWorld = null;
    private boolean pendingPanorama = false;
    /**
     * True while the zoom key is held, so the press and release actions each run once per change.
     */
    private boolean zoomKeyHeld = false;
    /**
     * Edge flags for toggleFullscreen(): each is set when its display state is first seen, so the
     * mode switch work runs once per fullscreen or windowed change.
     */
    private boolean wasFullscreen = false;
    private boolean wasWindowed = false;
    /**
     * Name of the selected resource pack at the last check; a different name triggers a reload of
     * the world renderers.
     */
    private String lastSessionId = null;
    /**
     * Frame-delay regulator state: the last check time in ms and the server tick count at that
     * time; zero in both means not yet seeded.
     */
    private long lastCheckTime = 0L;
    private int lastTickCount = 0;
    /**
     * Milliseconds to sleep per frame so the integrated server keeps ticking; appliedFrameDelay
     * records the sleep actually taken this frame for the graph.
     */
    private int frameDelay = 0;
    private int appliedFrameDelay = 0;
    private float frameTimeTarget = 0.0F;
    private float frameTimeScale = 0.0F;
    /**
     * Ring buffers of 512 frame samples for the frame-time graph; the length must stay a power of
     * two because slots are picked by masking with length minus one.
     */
    public long[] frameTimeElapsed = new long[512];
    public long[] frameTimeStarts = new long[512];
    public long[] frameTimeEnds = new long[512];
    public long[] frameTimeDelays = new long[512];
    public int frameTimeIndex = 0;
    /**
     * Time of the last graph sample in ns, or -1 before the first one.
     */
    public long frameTimeLast = -1L;
    /**
     * prevChartEnabled remembers showDebugInfo so chartEnabled is re-read only when that setting
     * changes.
     */
    private boolean prevChartEnabled = false;
    private boolean chartEnabled = false;
    private GammaEvent gammaEvent;
    /**
     * Strings looked up by index throughout the class, for profiler section names, texture paths,
     * module names, chat text and crash labels.
     */
    private static final String[] stringTable;

    // Decodes the XOR-encoded string table
    static {
        // Builds the 39-slot table with a state machine: each pass XORs the current encoded string
        // in place, interns it, stores it in the current slot, then loads the next slot and state.
        String[] table = new String[39];
        String[] target = table;
        int slot = 0;
        String encoded = "";
        // State -1 fills slot 0 and moves to state 0; states 0 to 36 each fill one slot and move
        // to the next, and state 37 fills slot 38 and publishes the table.
        int state = -1;
        decode:
        while (true) {
            int current = state;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int limit = length;
            char[] buffer = chars;
            int ready;
            if (length == 1) {
                ready = 0;
            } else {
                ready = 1;
            }
            while (true) {
                if (ready == 0) {
                    char[] work = buffer;
                    int index = pos;
                    while (true) {
                        char ch = work[index];
                        int key;
                        // The XOR key cycles through five values by character position, so the
                        // same character encodes differently at positions 0 and 5 apart.
                        switch (pos % 5) {
                            case 0:
                                key = 33;
                                break;
                            case 1:
                                key = 32;
                                break;
                            case 2:
                                key = 40;
                                break;
                            case 3:
                                key = 53;
                                break;
                            default:
                                key = 29;
                                break;
                        }
                        work[index] = (char) (ch ^ key);
                        pos++;
                        if ((limit = limit) != 0) {
                            break;
                        }
                        work = buffer;
                        index = limit;
                    }
                    ready = 1;
                    continue;
                }
                if ((limit = limit) <= pos) {
                    // Interning makes equal decoded strings share one instance, so lookups that
                    // use identity comparison still match.
                    String decoded = new String(buffer).intern();
                    switch (current) {
                        case 0:
                            target[slot] = decoded;
                            target = table;
                            slot = 2;
                            encoded = "";
                            state = 1;
                            continue decode;
                        case 1:
                            target[slot] = decoded;
                            target = table;
                            slot = 3;
                            encoded = "";
                            state = 2;
                            continue decode;
                        case 2:
                            target[slot] = decoded;
                            target = table;
                            slot = 4;
                            encoded = "";
                            state = 3;
                            continue decode;
                        case 3:
                            target[slot] = decoded;
                            target = table;
                            slot = 5;
                            encoded = "";
                            state = 4;
                            continue decode;
                        case 4:
                            target[slot] = decoded;
                            target = table;
                            slot = 6;
                            encoded = "";
                            state = 5;
                            continue decode;
                        case 5:
                            target[slot] = decoded;
                            target = table;
                            slot = 7;
                            encoded = "";
                            state = 6;
                            continue decode;
                        case 6:
                            target[slot] = decoded;
                            target = table;
                            slot = 8;
                            encoded = "";
                            state = 7;
                            continue decode;
                        case 7:
                            target[slot] = decoded;
                            target = table;
                            slot = 9;
                            encoded = "";
                            state = 8;
                            continue decode;
                        case 8:
                            target[slot] = decoded;
                            target = table;
                            slot = 10;
                            encoded = "";
                            state = 9;
                            continue decode;
                        case 9:
                            target[slot] = decoded;
                            target = table;
                            slot = 11;
                            encoded = "";
                            state = 10;
                            continue decode;
                        case 10:
                            target[slot] = decoded;
                            target = table;
                            slot = 12;
                            encoded = "";
                            state = 11;
                            continue decode;
                        case 11:
                            target[slot] = decoded;
                            target = table;
                            slot = 13;
                            encoded = "";
                            state = 12;
                            continue decode;
                        case 12:
                            target[slot] = decoded;
                            target = table;
                            slot = 14;
                            encoded = "";
                            state = 13;
                            continue decode;
                        case 13:
                            target[slot] = decoded;
                            target = table;
                            slot = 15;
                            encoded = "";
                            state = 14;
                            continue decode;
                        case 14:
                            target[slot] = decoded;
                            target = table;
                            slot = 16;
                            encoded = "";
                            state = 15;
                            continue decode;
                        case 15:
                            target[slot] = decoded;
                            target = table;
                            slot = 17;
                            encoded = "";
                            state = 16;
                            continue decode;
                        case 16:
                            target[slot] = decoded;
                            target = table;
                            slot = 18;
                            encoded = "";
                            state = 17;
                            continue decode;
                        case 17:
                            target[slot] = decoded;
                            target = table;
                            slot = 19;
                            encoded = "";
                            state = 18;
                            continue decode;
                        case 18:
                            target[slot] = decoded;
                            target = table;
                            slot = 20;
                            encoded = "";
                            state = 19;
                            continue decode;
                        case 19:
                            target[slot] = decoded;
                            target = table;
                            slot = 21;
                            encoded = "";
                            state = 20;
                            continue decode;
                        case 20:
                            target[slot] = decoded;
                            target = table;
                            slot = 22;
                            encoded = "";
                            state = 21;
                            continue decode;
                        case 21:
                            target[slot] = decoded;
                            target = table;
                            slot = 23;
                            encoded = "";
                            state = 22;
                            continue decode;
                        case 22:
                            target[slot] = decoded;
                            target = table;
                            slot = 24;
                            encoded = "";
                            state = 23;
                            continue decode;
                        case 23:
                            target[slot] = decoded;
                            target = table;
                            slot = 25;
                            encoded = "";
                            state = 24;
                            continue decode;
                        case 24:
                            target[slot] = decoded;
                            target = table;
                            slot = 26;
                            encoded = "";
                            state = 25;
                            continue decode;
                        case 25:
                            target[slot] = decoded;
                            target = table;
                            slot = 27;
                            encoded = "";
                            state = 26;
                            continue decode;
                        case 26:
                            target[slot] = decoded;
                            target = table;
                            slot = 28;
                            encoded = "";
                            state = 27;
                            continue decode;
                        case 27:
                            target[slot] = decoded;
                            target = table;
                            slot = 29;
                            encoded = "";
                            state = 28;
                            continue decode;
                        case 28:
                            target[slot] = decoded;
                            target = table;
                            slot = 30;
                            encoded = "";
                            state = 29;
                            continue decode;
                        case 29:
                            target[slot] = decoded;
                            target = table;
                            slot = 31;
                            encoded = "";
                            state = 30;
                            continue decode;
                        case 30:
                            target[slot] = decoded;
                            target = table;
                            slot = 32;
                            encoded = "";
                            state = 31;
                            continue decode;
                        case 31:
                            target[slot] = decoded;
                            target = table;
                            slot = 33;
                            encoded = "";
                            state = 32;
                            continue decode;
                        case 32:
                            target[slot] = decoded;
                            target = table;
                            slot = 34;
                            encoded = "";
                            state = 33;
                            continue decode;
                        case 33:
                            target[slot] = decoded;
                            target = table;
                            slot = 35;
                            encoded = "";
                            state = 34;
                            continue decode;
                        case 34:
                            target[slot] = decoded;
                            target = table;
                            slot = 36;
                            encoded = "";
                            state = 35;
                            continue decode;
                        case 35:
                            target[slot] = decoded;
                            target = table;
                            slot = 37;
                            encoded = "";
                            state = 36;
                            continue decode;
                        case 36:
                            target[slot] = decoded;
                            target = table;
                            slot = 38;
                            encoded = "";
                            state = 37;
                            continue decode;
                        case 37:
                            target[slot] = decoded;
                            // Only the last state assigns the static field, so stringTable holds
                            // the table only after every slot has been filled; mirrorView also
                            // starts false here.
                            stringTable = table;
                            mirrorView = false;
                            break decode;
                        default:
                            target[slot] = decoded;
                            target = table;
                            slot = 1;
                            encoded = "";
                            state = 0;
                            continue decode;
                    }
                }
                ready = 0;
            }
        }
    }

    /**
     * Creates the held-item renderer and uploads a blank 16x16 RGB image as the lightmap, whose
     * texels updateLightmap() later overwrites.
     */
    public GameRenderer(Minecraft minecraft) {
        this.mc = minecraft;
        this.itemRenderer = new ItemInHandRenderer(minecraft);
        this.lightmapTexture = minecraft.textureManager.uploadTexture(new BufferedImage(16, 16, 1));
        this.lightmapColors = new int[256];
    }

    /**
     * Per-tick update: refreshes eased state and copies each current value into its prev* field
     * before any new value is set, so frames can interpolate between the two with partialTicks.
     */
    public void tick() {
        this.updateEyeHeight();
        this.updateFlicker();
        this.prevDaylight = this.daylight;
        this.prevCameraDistance = this.cameraDistance;
        this.prevCameraYaw = this.cameraYaw;
        this.prevCameraPitch = this.cameraPitch;
        this.prevCameraRoll = this.cameraRoll;
        this.prevFovCurrent = this.fovCurrent;
        if (this.mc.gameSettings.smoothCamera) {
            // Maps sensitivity 0..1 to 0.2..0.8 and cubes it times 8; at sensitivity 0.5 this
            // gives 0.5, then 0.125 × 8 = 1.0, so the smoothing factor is 0.05.
            float sensitivity = this.mc.gameSettings.mouseSensitivity * 0.6F + 0.2F;
            float scale = sensitivity * sensitivity * sensitivity * 8.0F;
            this.smoothedMouseX = this.mouseFilterX.smooth(this.accumulatedMouseX, 0.05F * scale);
            this.smoothedMouseY = this.mouseFilterY.smooth(this.accumulatedMouseY, 0.05F * scale);
            // Resets the per-tick accumulators so frames in the next tick start their share from
            // zero.
            this.lastPartialTicks = 0.0F;
            this.accumulatedMouseX = 0.0F;
            this.accumulatedMouseY = 0.0F;
        }

        // Falls back to the player when nothing is being viewed, since the brightness lookup below
        // reads the view entity's position.
        if (this.mc.viewEntity == null) {
            this.mc.viewEntity = this.mc.player;
        }

        float brightness = this.mc.world.getBrightness(MathHelper.floorDouble(this.mc.viewEntity.posX), MathHelper.floorDouble(this.mc.viewEntity.posY), MathHelper.floorDouble(this.mc.viewEntity.posZ), 0);
        // renderDistance 0 gives a factor of 1 and a daylight target of 1 whatever the local
        // brightness; renderDistance 3 gives 0, so the target is the block brightness.
        float distanceFactor = (3 - this.mc.gameSettings.renderDistance) / 3.0F;
        // Moves daylight 10% of the way to its target each tick; from 0 toward 1 it reaches 0.1,
        // then 0.19, then 0.271.
        this.daylight += (brightness * (1.0F - distanceFactor) + distanceFactor - this.daylight) * 0.1F;
        ++this.ticks;
        this.itemRenderer.updateHeldItem();
        if (!org.dalmerix.doritos.core.GameContext.getModuleRegistry().getModule(stringTable[12]).isRunning()) {
        }

        this.spawnAmbientParticles();
        this.prevFlashIntensity = this.flashIntensity;
        // The flag is cleared after each read, so the flash keeps growing only while something
        // sets it again every tick; from 0 it reaches 1 in 20 ticks and fades back in 80.
        if (LoadingProgress.visible) {
            this.flashIntensity += 0.05F;
            if (this.flashIntensity > 1.0F) {
                this.flashIntensity = 1.0F;
            }

            LoadingProgress.visible = false;
        } else if (this.flashIntensity > 0.0F) {
            this.flashIntensity -= 0.0125F;
        }

    }

    /**
     * Sets mc.hitResult to whatever the viewer is aiming at: first the block ray trace, then
     * replaced by an entity when one is hit closer than the block or no block was hit.
     */
    public void updateMouseOver(float partialTicks) {
        if (this.mc.viewEntity != null) {
            if (this.mc.world != null) {
                double reach = this.mc.playerController.getBlockReachDistance();
                this.mc.hitResult = this.mc.viewEntity.rayTrace(reach, partialTicks);
                double distance = reach;
                PathPoint eyePos = this.mc.viewEntity.getPosition(partialTicks);
                double range;
                // Entities are searched within 6 blocks when flying in creative; otherwise within
                // the block reach, capped at 3.
                if (this.mc.playerController.isCreativeFlying()) {
                    range = 6.0D;
                    distance = 6.0D;
                } else {
                    if (reach > 3.0D) {
                        distance = 3.0D;
                    }

                    range = distance;
                }

                // With a block hit, only entities nearer than that block can take over the target.
                if (this.mc.hitResult != null) {
                    distance = this.mc.hitResult.bounds.distanceTo(eyePos);
                }

                PathPoint look = this.mc.viewEntity.getLook(partialTicks);
                PathPoint reachEnd = eyePos.add(look.xCoord * range, look.yCoord * range, look.zCoord * range);
                this.pointedEntity = null;
                float expand = 1.0F;
                // Candidates come from the viewer's box stretched along the look vector by the
                // range and grown by 1 in every direction, which covers the ray's whole length.
                List entities = this.mc.world.getEntitiesWithinBox(this.mc.viewEntity, this.mc.viewEntity.boundingBox.addCoord(look.xCoord * range, look.yCoord * range, look.zCoord * range).expand(expand, expand, expand));
                double closest = distance;

                for (int i = 0; i < entities.size(); ++i) {
                    Entity entity = (Entity) entities.get(i);
                    if (entity.canBeCollidedWith()) {
                        float border = entity.getCollisionBorderSize();
                        // Each entity's box is grown by its collision border, so thin entities are
                        // easier to aim at.
                        AxisAlignedBB box = entity.boundingBox.expand(border, border, border);
                        PathTarget intercept = box.calculateIntercept(eyePos, reachEnd);
                        // A viewer already inside the box targets that entity at distance zero;
                        // once closest is zero, any later entity the ray hits also passes the test
                        // and replaces it.
                        if (box.isVecInside(eyePos)) {
                            if (0.0D < closest || closest == 0.0D) {
                                this.pointedEntity = entity;
                                closest = 0.0D;
                            }
                        } else if (intercept != null) {
                            double hitDistance = eyePos.distanceTo(intercept.bounds);
                            if (hitDistance < closest || closest == 0.0D) {
                                this.pointedEntity = entity;
                                closest = hitDistance;
                            }
                        }
                    }
                }

                // Wraps the entity in a hit result only when it beats the block hit or there was
                // none.
                if (this.pointedEntity != null && (closest < distance || this.mc.hitResult == null)) {
                    this.mc.hitResult = new PathTarget(this.pointedEntity);
                }

            }
        }
    }

    /**
     * Eases the view field-of-view modifier halfway to its target each tick: from 1.0 toward 1.1
     * it goes 1.05, 1.075, 1.0875.
     */
    private void updateEyeHeight() {
        if (this.mc.viewEntity instanceof PlayerEntity) {
            this.targetEyeHeight = ((PlayerEntity) this.mc.viewEntity).getFOVModifier();
        } else {
            this.targetEyeHeight = this.mc.player.getFOVModifier();
        }

        this.prevEyeHeight = this.eyeHeight;
        this.eyeHeight += (this.targetEyeHeight - this.eyeHeight) * 0.5F;
    }

    /**
     * Returns the vertical field of view in degrees; useFov is true for the world and false for
     * the hand, so the hand ignores the field-of-view setting and modifier but still gets zoom,
     * death and water effects.
     */
    private float getFieldOfView(float partialTicks, boolean useFov) {
        if (this.panoramaFace > 0) {
            return 90.0F;
        } else {
            LivingCreature viewEntity = this.mc.viewEntity;
            float fov = 70.0F;
            if (useFov) {
                // With fovSetting 0.5 and modifier 1.0 this gives (70 + 20) × 1.0 = 90 degrees.
                fov = (fov + this.mc.gameSettings.fovSetting * 40.0F) * (this.prevEyeHeight + (this.eyeHeight - this.prevEyeHeight) * partialTicks);
            }

            boolean zoomPressed = false;
            if (this.mc.currentScreen == null) {
                // A negative key code stands for a mouse button offset by 100, so -100 reads
                // button 0.
                if (this.mc.gameSettings.keyBindZoom.keyCode < 0) {
                    zoomPressed = Mouse.isButtonDown(this.mc.gameSettings.keyBindZoom.keyCode + 100);
                } else {
                    zoomPressed = Keyboard.isKeyDown(this.mc.gameSettings.keyBindZoom.keyCode);
                }
            }

            // Pressing zoom turns smooth camera on once and divides the field of view by 4 (90
            // becomes 22.5); releasing turns it off and replaces the mouse filters.
            if (zoomPressed) {
                if (!this.zoomKeyHeld) {
                    this.zoomKeyHeld = true;
                    this.mc.gameSettings.smoothCamera = true;
                }

                if (this.zoomKeyHeld) {
                    fov /= 4.0F;
                }
            } else if (this.zoomKeyHeld) {
                this.zoomKeyHeld = false;
                this.mc.gameSettings.smoothCamera = false;
                this.mouseFilterX = new Smoother();
                this.mouseFilterY = new Smoother();
            }

            // Narrows the view as death time grows: at deathTime 0 the divisor is 1; at 20 it is
            // (1 - 500/520) × 2 + 1 ≈ 1.077.
            if (viewEntity.getHealth() <= 0) {
                fov /= (1.0F - 500.0F / (viewEntity.deathTime + partialTicks + 500.0F)) * 2.0F + 1.0F;
            }

            int blockId = ActiveRenderInfo.getBlockIdAtEntityViewpoint(this.mc.world, viewEntity, partialTicks);
            // Block id 0 is skipped before the block table is indexed; under water the view
            // narrows by 60/70, so 90 becomes about 77.1 degrees.
            if (blockId != 0 && Block.BLOCKS_BY_ID[blockId].blockMaterial == Material.WATER) {
                fov = fov * 60.0F / 70.0F;
            }

            // The interpolated extra field of view is added last, after every scale above.
            return fov + this.prevFovCurrent + (this.fovCurrent - this.prevFovCurrent) * partialTicks;
        }
    }

    /**
     * Adds the death roll and the hurt shake to the current matrix.
     */
    private void applyHurtTilt(float partialTicks) {
        LivingCreature viewEntity = this.mc.viewEntity;
        float hurt = viewEntity.hurtTime - partialTicks;
        if (viewEntity.getHealth() <= 0) {
            // Death roll: at deathTime 0 it is 40 - 8000/200 = 0 degrees, and it grows toward 40
            // as time passes.
            GL11.glRotatef(40.0F - 8000.0F / (viewEntity.deathTime + partialTicks + 200.0F), 0.0F, 0.0F, 1.0F);
        }

        // hurtTime counts down, so progress falls from 1 to 0; its fourth power times pi fed to
        // sine gives a swing that peaks past the midpoint, for a roll of up to 14 degrees.
        if (hurt >= 0.0F) {
            float progress = hurt / viewEntity.maxHurtTime;
            float swing = MathHelper.sinFast(progress * progress * progress * progress * 3.1415927F);
            float attackYaw = viewEntity.hurtDirection;
            // Turning to the hit direction, rolling, then turning back tilts the view about the
            // axis of the hit.
            GL11.glRotatef(-attackYaw, 0.0F, 1.0F, 0.0F);
            GL11.glRotatef(-swing * 14.0F, 0.0F, 0.0F, 1.0F);
            GL11.glRotatef(attackYaw, 0.0F, 1.0F, 0.0F);
        }
    }

    /**
     * Only players have walking data; other view entities get no bobbing.
     */
    private void applyViewBobbing(float partialTicks) {
        if (this.mc.viewEntity instanceof Player) {
            Player player = (Player) this.mc.viewEntity;
            float walked = player.distanceWalkedModified - player.prevDistanceWalkedModified;
            // Walk phase interpolated into this frame; each whole block of walk gives one full
            // sine period, so the camera sways once per block.
            float step = -(player.distanceWalkedModified + walked * partialTicks);
            float bobYaw = player.prevBob + (player.bob - player.prevBob) * partialTicks;
            float bobPitch = player.prevCameraPitch + (player.cameraPitch - player.prevCameraPitch) * partialTicks;
            // The sideways shift follows sine while the vertical drop uses the absolute cosine, so
            // the camera dips twice per period and never rises above rest.
            GL11.glTranslatef(MathHelper.sinFast(step * 3.1415927F) * bobYaw * 0.5F, -Math.abs(MathHelper.cosFast(step * 3.1415927F) * bobYaw), 0.0F);
            GL11.glRotatef(MathHelper.sinFast(step * 3.1415927F) * bobYaw * 3.0F, 0.0F, 0.0F, 1.0F);
            GL11.glRotatef(Math.abs(MathHelper.cosFast(step * 3.1415927F - 0.2F) * bobYaw) * 5.0F, 1.0F, 0.0F, 0.0F);
            GL11.glRotatef(bobPitch, 1.0F, 0.0F, 0.0F);
        }
    }

    /**
     * Builds the modelview for the camera: roll, then sleeping, third-person or first-person
     * placement, then entity pitch and yaw, then the eye offset; it ends by testing the final eye
     * position for cloud fog.
     */
    private void orientCamera(float partialTicks) {
        LivingCreature viewEntity = this.mc.viewEntity;
        // The eye is placed relative to the standard 1.62 eye height, so entities with a different
        // yOffset get a matching shift.
        float eyeOffset = viewEntity.yOffset - 1.62F;
        double x = viewEntity.prevPosX + (viewEntity.posX - viewEntity.prevPosX) * partialTicks;
        double y = viewEntity.prevPosY + (viewEntity.posY - viewEntity.prevPosY) * partialTicks - eyeOffset;
        double z = viewEntity.prevPosZ + (viewEntity.posZ - viewEntity.prevPosZ) * partialTicks;
        GL11.glRotatef(this.prevCameraRoll + (this.cameraRoll - this.prevCameraRoll) * partialTicks, 0.0F, 0.0F, 1.0F);
        // A sleeping viewer is lifted by 1 and turned to match the bed (bed metadata & 3, times 90
        // degrees); a registered hook can handle that turn instead.
        if (viewEntity.isPlayerSleeping()) {
            eyeOffset = (float) (eyeOffset + 1.0D);
            GL11.glTranslatef(0.0F, 0.3F, 0.0F);
            if (!this.mc.gameSettings.debugCamEnable) {
                int blockId = this.mc.world.getBlockId(MathHelper.floorDouble(viewEntity.posX), MathHelper.floorDouble(viewEntity.posY), MathHelper.floorDouble(viewEntity.posZ));
                if (DebugHooks.isHookActive(51)) {
                    DebugHooks.callVoid(11, new Object[]{this.mc, viewEntity});
                } else if (blockId == Block.BedBlock.id) {
                    GL11.glRotatef((this.mc.world.getBlockMetadata(MathHelper.floorDouble(viewEntity.posX), MathHelper.floorDouble(viewEntity.posY), MathHelper.floorDouble(viewEntity.posZ)) & 3) * 90, 0.0F, 1.0F, 0.0F);
                }

                // The sleeping view sets its own yaw and pitch here because the generic rotation
                // at the end is skipped only for the debug camera.
                GL11.glRotatef(viewEntity.prevRotationYaw + (viewEntity.rotationYaw - viewEntity.prevRotationYaw) * partialTicks + 180.0F, 0.0F, -1.0F, 0.0F);
                GL11.glRotatef(viewEntity.prevRotationPitch + (viewEntity.rotationPitch - viewEntity.prevRotationPitch) * partialTicks, -1.0F, 0.0F, 0.0F);
            }
        } else if (this.mc.gameSettings.thirdPersonView > 0) {
            double distance = this.prevCameraDistance + (this.cameraDistance - this.prevCameraDistance) * partialTicks;
            // The debug camera orbits using its own yaw and pitch at the interpolated distance.
            if (this.mc.gameSettings.debugCamEnable) {
                float yaw = this.prevCameraYaw + (this.cameraYaw - this.prevCameraYaw) * partialTicks;
                float pitch = this.prevCameraPitch + (this.cameraPitch - this.prevCameraPitch) * partialTicks;
                GL11.glTranslatef(0.0F, 0.0F, (float) -distance);
                GL11.glRotatef(pitch, 1.0F, 0.0F, 0.0F);
                GL11.glRotatef(yaw, 0.0F, 1.0F, 0.0F);
            } else {
                float yaw = viewEntity.rotationYaw;
                float pitch = viewEntity.rotationPitch;
                // Front view (mode 2) flips pitch by 180 so the camera sits in front of the player
                // looking back.
                if (this.mc.gameSettings.thirdPersonView == 2) {
                    pitch += 180.0F;
                }

                // Offset from the eye to the camera: yaw and pitch turned into a direction and
                // scaled by the distance.
                double offsetX = -MathHelper.sinFast(yaw / 180.0F * 3.1415927F) * MathHelper.cosFast(pitch / 180.0F * 3.1415927F) * distance;
                double offsetZ = MathHelper.cosFast(yaw / 180.0F * 3.1415927F) * MathHelper.cosFast(pitch / 180.0F * 3.1415927F) * distance;
                double offsetY = -MathHelper.sinFast(pitch / 180.0F * 3.1415927F) * distance;

                // Casts eight rays, from the eye shifted by ±0.1 on each axis toward the camera
                // spot, and keeps the shortest block hit, so the camera stops just short of walls.
                for (int corner = 0; corner < 8; ++corner) {
                    float cornerX = (corner & 1) * 2 - 1;
                    float cornerY = (corner >> 1 & 1) * 2 - 1;
                    float cornerZ = (corner >> 2 & 1) * 2 - 1;
                    float shiftX = cornerX * 0.1F;
                    float shiftY = cornerY * 0.1F;
                    float shiftZ = cornerZ * 0.1F;
                    PathTarget hit = this.mc.world.rayTraceBlocks(this.mc.world.getVecPool().obtain(x + shiftX, y + shiftY, z + shiftZ),
                            this.mc.world.getVecPool().obtain(x - offsetX + shiftX + shiftZ, y - offsetY + shiftY, z - offsetZ + shiftZ));
                    if (hit != null) {
                        double hitDistance = hit.bounds.distanceTo(this.mc.world.getVecPool().obtain(x, y, z));
                        if (hitDistance < distance) {
                            distance = hitDistance;
                        }
                    }
                }

                // Front view turns the camera 180 degrees so it faces the player.
                if (this.mc.gameSettings.thirdPersonView == 2) {
                    GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);
                }

                // The sandwich of rotations applies the pull-back along the cast direction and
                // then restores the original orientation.
                GL11.glRotatef(viewEntity.rotationPitch - pitch, 1.0F, 0.0F, 0.0F);
                GL11.glRotatef(viewEntity.rotationYaw - yaw, 0.0F, 1.0F, 0.0F);
                GL11.glTranslatef(0.0F, 0.0F, (float) -distance);
                GL11.glRotatef(yaw - viewEntity.rotationYaw, 0.0F, 1.0F, 0.0F);
                GL11.glRotatef(pitch - viewEntity.rotationPitch, 1.0F, 0.0F, 0.0F);
            }
        } else {
            // First person moves the eye forward by 0.1, just ahead of the rotation point.
            GL11.glTranslatef(0.0F, 0.0F, -0.1F);
        }

        // The entity's pitch and yaw plus 180 turn the world to face the view direction; the debug
        // camera has already set its own orientation.
        if (!this.mc.gameSettings.debugCamEnable) {
            GL11.glRotatef(viewEntity.prevRotationPitch + (viewEntity.rotationPitch - viewEntity.prevRotationPitch) * partialTicks, 1.0F, 0.0F, 0.0F);
            GL11.glRotatef(viewEntity.prevRotationYaw + (viewEntity.rotationYaw - viewEntity.prevRotationYaw) * partialTicks + 180.0F, 0.0F, 1.0F, 0.0F);
        }

        GL11.glTranslatef(0.0F, eyeOffset, 0.0F);
        // Position is recomputed with the final eye offset, which the sleeping branch may have
        // changed, before the cloud-fog test.
        x = viewEntity.prevPosX + (viewEntity.posX - viewEntity.prevPosX) * partialTicks;
        y = viewEntity.prevPosY + (viewEntity.posY - viewEntity.prevPosY) * partialTicks - eyeOffset;
        z = viewEntity.prevPosZ + (viewEntity.posZ - viewEntity.prevPosZ) * partialTicks;
        this.inFluidBlock = this.mc.worldRenderer.hasCloudFog(x, y, z, partialTicks);
    }

    /**
     * Sets up the projection and modelview matrices for a world pass; pass is 0 or 1 and only
     * matters with anaglyph.
     */
    private void setupCameraPass(float partialTicks, int pass) {
        this.viewDistance = 32 << 3 - this.mc.gameSettings.renderDistance;
        // The fine render-distance setting is the value kept; fast fog then scales it by 0.95 and
        // fancy fog by 0.83, so 256 becomes 212.48 in fancy mode.
        this.viewDistance = this.mc.gameSettings.renderDistanceFine;
        if (RenderConfig.isFastFogMode()) {
            this.viewDistance *= 0.95F;
        }

        if (RenderConfig.isFancyFogMode()) {
            this.viewDistance *= 0.83F;
        }

        // 5889 is GL_PROJECTION and 5888 is GL_MODELVIEW; each matrix is reset before it is built.
        GL11.glMatrixMode(5889);
        GL11.glLoadIdentity();
        float eyeSeparation = 0.07F;
        if (this.mc.gameSettings.anaglyph) {
            // Anaglyph shifts the projection by +0.07 on pass 0 and by -0.07 on pass 1, and the
            // modelview the other way by 0.1, which separates the two eye views.
            GL11.glTranslatef(-(pass * 2 - 1) * eyeSeparation, 0.0F, 0.0F);
        }

        // The far plane is twice the view distance but never less than 128.
        float farPlane = this.viewDistance * 2.0F;
        if (farPlane < 128.0F) {
            farPlane = 128.0F;
        }

        // Zoom is applied before the perspective, so it acts like cropping and enlarging the final
        // image.
        if (this.zoomFactor != 1.0D) {
            GL11.glTranslatef((float) this.zoomOffsetX, (float) (-this.zoomOffsetY), 0.0F);
            GL11.glScaled(this.zoomFactor, this.zoomFactor, 1.0D);
        }

        GLU.gluPerspective(this.getFieldOfView(partialTicks, true), (float) this.mc.displayWidth / this.mc.displayHeight, 0.05F, farPlane);
        // When the controller reports this state, the vertical axis is squashed to two thirds.
        if (this.mc.playerController.isSurvivalBreaking()) {
            GL11.glScalef(1.0F, 0.6666667F, 1.0F);
        }

        GL11.glMatrixMode(5888);
        GL11.glLoadIdentity();
        if (this.mc.gameSettings.anaglyph) {
            GL11.glTranslatef((pass * 2 - 1) * 0.1F, 0.0F, 0.0F);
        }

        this.applyHurtTilt(partialTicks);
        // Bobbing is skipped while the named module is running, even with the setting on.
        if (this.mc.gameSettings.viewBobbing && !org.dalmerix.doritos.core.GameContext.getModuleRegistry().getModule(stringTable[35]).isRunning()) {
            this.applyViewBobbing(partialTicks);
        }

        float portalTime = this.mc.player.prevPortalTime + (this.mc.player.portalTime - this.mc.player.prevPortalTime) * partialTicks;
        if (portalTime > 0.0F) {
            int speed = 20;
            if (this.mc.player.isPotionActive(Potion.confusion)) {
                speed = 7;
            }

            // Portal warp: at portalTime 0.5, warp = 5/5.25 - 0.02 ≈ 0.932 and its square ≈ 0.869,
            // so x is stretched by about 1.15.
            float warp = 5.0F / (portalTime * portalTime + 5.0F) - portalTime * 0.04F;
            float warpSquared = warp * warp;
            // Rotating about the (0,1,1) axis, stretching x, then rotating back makes the stretch
            // axis spin over time: 20 degrees per tick, or 7 with nausea.
            GL11.glRotatef((this.ticks + partialTicks) * speed, 0.0F, 1.0F, 1.0F);
            GL11.glScalef(1.0F / warpSquared, 1.0F, 1.0F);
            GL11.glRotatef(-(this.ticks + partialTicks) * speed, 0.0F, 1.0F, 1.0F);
        }

        this.orientCamera(partialTicks);
        // Panorama faces: face index 0 looks forward, 1 to 3 turn yaw by 90, 180 and -90, and 4
        // and 5 pitch by ±90.
        if (this.panoramaFace > 0) {
            int face = this.panoramaFace - 1;
            if (face == 1) {
                GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
            }

            if (face == 2) {
                GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);
            }

            if (face == 3) {
                GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
            }

            if (face == 4) {
                GL11.glRotatef(90.0F, 1.0F, 0.0F, 0.0F);
            }

            if (face == 5) {
                GL11.glRotatef(-90.0F, 1.0F, 0.0F, 0.0F);
            }
        }

    }

    /**
     * Sets up matrices for the first-person hand and screen overlays, separate from the world
     * matrices; skipped during panorama capture.
     */
    private void setupProjection(float partialTicks, int pass) {
        if (this.panoramaFace <= 0) {
            GL11.glMatrixMode(5889);
            GL11.glLoadIdentity();
            float eyeSeparation = 0.07F;
            if (this.mc.gameSettings.anaglyph) {
                GL11.glTranslatef(-(pass * 2 - 1) * eyeSeparation, 0.0F, 0.0F);
            }

            if (this.zoomFactor != 1.0D) {
                GL11.glTranslatef((float) this.zoomOffsetX, (float) (-this.zoomOffsetY), 0.0F);
                GL11.glScaled(this.zoomFactor, this.zoomFactor, 1.0D);
            }

            // No 128 floor on the far plane here, since the hand is always close.
            GLU.gluPerspective(this.getFieldOfView(partialTicks, false), (float) this.mc.displayWidth / this.mc.displayHeight, 0.05F, this.viewDistance * 2.0F);
            if (this.mc.playerController.isSurvivalBreaking()) {
                GL11.glScalef(1.0F, 0.6666667F, 1.0F);
            }

            GL11.glMatrixMode(5888);
            GL11.glLoadIdentity();
            if (this.mc.gameSettings.anaglyph) {
                GL11.glTranslatef((pass * 2 - 1) * 0.1F, 0.0F, 0.0F);
            }

            // The hand is drawn inside a push/pop, so the hurt tilt and bobbing applied for it do
            // not leak out.
            GL11.glPushMatrix();
            this.applyHurtTilt(partialTicks);
            if (this.mc.gameSettings.viewBobbing) {
                this.applyViewBobbing(partialTicks);
            }

            // The hand is shown only in first person, awake, with the GUI visible and without the
            // squashed-view state, lit by the lightmap.
            if (this.mc.gameSettings.thirdPersonView == 0 && !this.mc.viewEntity.isPlayerSleeping() && !this.mc.gameSettings.hideGUI && !this.mc.playerController.isSurvivalBreaking()) {
                this.enableLightmap((double) partialTicks);
                this.itemRenderer.renderFirstPerson(partialTicks);
                this.disableLightmap((double) partialTicks);
            }

            GL11.glPopMatrix();
            // Overlays and the tilt and bobbing after the pop stay on the modelview for whatever
            // is drawn next.
            if (this.mc.gameSettings.thirdPersonView == 0 && !this.mc.viewEntity.isPlayerSleeping()) {
                this.itemRenderer.renderOverlays(partialTicks);
                this.applyHurtTilt(partialTicks);
            }

            if (this.mc.gameSettings.viewBobbing) {
                this.applyViewBobbing(partialTicks);
            }

        }
    }

    /**
     * Turns off 2D texturing on the lightmap unit and returns to the default unit; partialTicks is
     * not used.
     */
    public void disableLightmap(double partialTicks) {
        OpenGlHelper.setActiveTexture(OpenGlHelper.lightmapTexUnit);
        GL11.glDisable(3553);
        OpenGlHelper.setActiveTexture(OpenGlHelper.defaultTexUnit);
    }

    /**
     * Binds the lightmap on its own texture unit and sets a texture matrix so the packed light
     * values in vertex data land on texel centres.
     */
    public void enableLightmap(double partialTicks) {
        OpenGlHelper.setActiveTexture(OpenGlHelper.lightmapTexUnit);
        GL11.glMatrixMode(5890);
        GL11.glLoadIdentity();
        // Scale 1/256 and a shift of 8 map coordinate c to (c + 8)/256: light 240 gives 248/256 =
        // 0.96875, the centre of texel 15, and 0 gives the centre of texel 0.
        float scale = 0.00390625F;
        GL11.glScalef(scale, scale, scale);
        GL11.glTranslatef(8.0F, 8.0F, 8.0F);
        GL11.glMatrixMode(5888);
        this.mc.textureManager.bindTexture(this.lightmapTexture);
        // Linear filtering with clamping (9729 is GL_LINEAR, 10496 GL_CLAMP) blends neighbouring
        // light levels smoothly without wrapping to the other edge.
        GL11.glTexParameteri(3553, 10241, 9729);
        GL11.glTexParameteri(3553, 10240, 9729);
        GL11.glTexParameteri(3553, 10242, 10496);
        GL11.glTexParameteri(3553, 10243, 10496);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glEnable(3553);
        OpenGlHelper.setActiveTexture(OpenGlHelper.defaultTexUnit);
    }

    /**
     * Random walk for torch flicker: each step adds (r1 - r2) × r3 × r4, a value in (-1, 1) mostly
     * near zero, then decays by 0.9 so the walk stays near zero.
     */
    private void updateFlicker() {
        this.flickerTargetRed = (float) (this.flickerTargetRed + (Math.random() - Math.random()) * Math.random() * Math.random());
        this.flickerTargetGreen = (float) (this.flickerTargetGreen + (Math.random() - Math.random()) * Math.random() * Math.random());
        this.flickerTargetRed = (float) (this.flickerTargetRed * 0.9D);
        this.flickerTargetGreen = (float) (this.flickerTargetGreen * 0.9D);
        // A follow factor of 1.0 makes the current value equal the target at once.
        this.flickerRed += (this.flickerTargetRed - this.flickerRed) * 1.0F;
        this.flickerGreen += (this.flickerTargetGreen - this.flickerGreen) * 1.0F;
        // Any flicker change needs a lightmap rebuild, so the flag is set every tick.
        this.lightingDirty = true;
    }

    /**
     * Rebuilds the 256 lightmap texels from sky brightness, flicker, flash, dimension, night
     * vision and gamma, then uploads them; custom colours, when they return true, replace the
     * whole calculation.
     */
    private void updateLightmap(float partialTicks) {
        WorldHolder world = this.mc.world;
        if (world != null) {
            if (CustomColors.updateLightmap(world, this, this.lightmapColors, this.mc.player.isPotionActive(Potion.nightVision))) {
                this.mc.textureManager.uploadSubImage(this.lightmapColors, 16, 16, this.lightmapTexture);
                return;
            }

            // i / 16 is the sky light level (0-15) and i % 16 the block light level, so the 16x16
            // texture is indexed as sky row times 16 plus block column.
            for (int i = 0; i < 256; ++i) {
                // Sky brightness is mapped into 0.05..1 so the sky term never fully vanishes at
                // night.
                float sunBrightness = world.getSkyBrightness(1.0F) * 0.95F + 0.05F;
                float sky = world.dimension.lightBrightnessTable[i / 16] * sunBrightness;
                // Torch light uses a factor of about 1.5, nudged by flickerRed × 0.1.
                float block = world.dimension.lightBrightnessTable[i % 16] * (this.flickerRed * 0.1F + 1.5F);
                // During a lightning flash the sky term ignores time of day and uses the raw table
                // value.
                if (world.lightningFlash > 0) {
                    sky = world.dimension.lightBrightnessTable[i / 16];
                }

                // Red and green of sky light drop to 35% at night while blue stays full, which
                // turns night light blue.
                float skyRed = sky * (world.getSkyBrightness(1.0F) * 0.65F + 0.35F);
                float skyGreen = sky * (world.getSkyBrightness(1.0F) * 0.65F + 0.35F);
                // Green and blue of block light fall off faster at low levels, giving torch light
                // a warm tint: block 0.5 gives green 0.5 × 0.82 = 0.41 and blue 0.5 × 0.55 =
                // 0.275.
                float blockGreen = block * ((block * 0.6F + 0.4F) * 0.6F + 0.4F);
                float blockBlue = block * (block * block * 0.6F + 0.4F);
                float red = skyRed + block;
                float green = skyGreen + blockGreen;
                float blue = sky + blockBlue;
                // Maps 0..1 to 0.03..0.99 so unlit areas keep a small floor.
                red = red * 0.96F + 0.03F;
                green = green * 0.96F + 0.03F;
                blue = blue * 0.96F + 0.03F;
                // The flash cuts red by up to 30% and green and blue by up to 40% at full
                // intensity.
                if (this.flashIntensity > 0.0F) {
                    float flash = this.prevFlashIntensity + (this.flashIntensity - this.prevFlashIntensity) * partialTicks;
                    red = red * (1.0F - flash) + red * 0.7F * flash;
                    green = green * (1.0F - flash) + green * 0.6F * flash;
                    blue = blue * (1.0F - flash) + blue * 0.6F * flash;
                }

                // Dimension 1 drops the sky term and uses fixed base colours plus 75% of block
                // light.
                if (world.dimension.dimensionId == 1) {
                    red = 0.22F + block * 0.75F;
                    green = 0.28F + blockGreen * 0.75F;
                    blue = 0.25F + blockBlue * 0.75F;
                }

                // Night vision computes the gain that would bring the brightest channel to 1 and
                // blends toward it by the fade scale, keeping the hue.
                if (this.mc.player.isPotionActive(Potion.nightVision)) {
                    float nightVision = this.getNightVisionScale(this.mc.player, partialTicks);
                    float boost = 1.0F / red;
                    if (boost > 1.0F / green) {
                        boost = 1.0F / green;
                    }

                    if (boost > 1.0F / blue) {
                        boost = 1.0F / blue;
                    }

                    red = red * (1.0F - nightVision) + red * boost * nightVision;
                    green = green * (1.0F - nightVision) + green * boost * nightVision;
                    blue = blue * (1.0F - nightVision) + blue * boost * nightVision;
                }

                // Clamped to 1 before the gamma curve, so the curve input stays within range.
                if (red > 1.0F) {
                    red = 1.0F;
                }

                if (green > 1.0F) {
                    green = 1.0F;
                }

                if (blue > 1.0F) {
                    blue = 1.0F;
                }

                // A gamma event is posted with the settings value for each texel; listeners may
                // change it, and the gamma module's value is added on top.
                this.gammaEvent = (GammaEvent) org.dalmerix.doritos.core.GameContext.getEventManager().callEvent(new GammaEvent(this.mc.gameSettings.gammaSetting));
                float gamma = this.gammaEvent.getGamma() + org.dalmerix.doritos.Modules.ModuleRegistry.getGamma().gammaValue;
                float invRed = 1.0F - red;
                float invGreen = 1.0F - green;
                float invBlue = 1.0F - blue;
                // 1 - (1 - c)^4 is a brightening curve: at c = 0.5 it gives 0.9375; gamma 0 keeps
                // the linear value, 1 uses the curve, and values above 1 go past it.
                float curvedRed = 1.0F - invRed * invRed * invRed * invRed;
                float curvedGreen = 1.0F - invGreen * invGreen * invGreen * invGreen;
                float curvedBlue = 1.0F - invBlue * invBlue * invBlue * invBlue;
                red = red * (1.0F - gamma) + curvedRed * gamma;
                green = green * (1.0F - gamma) + curvedGreen * gamma;
                blue = blue * (1.0F - gamma) + curvedBlue * gamma;
                red = red * 0.96F + 0.03F;
                green = green * 0.96F + 0.03F;
                blue = blue * 0.96F + 0.03F;
                // Final clamp to 0..1, since gamma values outside 0..1 can push results past
                // either end.
                if (red > 1.0F) {
                    red = 1.0F;
                }

                if (green > 1.0F) {
                    green = 1.0F;
                }

                if (blue > 1.0F) {
                    blue = 1.0F;
                }

                if (red < 0.0F) {
                    red = 0.0F;
                }

                if (green < 0.0F) {
                    green = 0.0F;
                }

                if (blue < 0.0F) {
                    blue = 0.0F;
                }

                // Packs opaque ARGB: alpha 255 in the top byte, then red, green and blue.
                this.lightmapColors[i] = 255 << 24 | (int) (red * 255.0F) << 16 | (int) (green * 255.0F) << 8 | (int) (blue * 255.0F);
            }

            this.mc.textureManager.uploadSubImage(this.lightmapColors, 16, 16, this.lightmapTexture);
        }
    }

    /**
     * Returns 1 while more than 200 ticks remain; after that it swings between 0.4 and 1.0 with a
     * 10-tick period, so the effect pulses before it ends; the caller must have checked that the
     * effect is active.
     */
    private float getNightVisionScale(Player player, float partialTicks) {
        int duration = player.getPotionEffect(Potion.nightVision).getDuration();
        return duration > 200 ? 1.0F : 0.7F + MathHelper.sinFast((duration - partialTicks) * 3.1415927F * 0.2F) * 0.3F;
    }

    /**
     * Per-frame entry point: syncs settings, lightmap, pause and mouse look, then renders the
     * world and GUI, paces frames and draws the debug graph.
     */
    public void renderGameFrame(float partialTicks) {
        this.mc.profiler.push(stringTable[9]);
        WorldHolder world = this.mc.world;
        this.toggleFullscreen();
        // A pending new-release notice is printed to chat once, then cleared so it is not
        // repeated.
        if (world != null && RenderConfig.getNewRelease() != null) {
            String version = stringTable[7] + RenderConfig.getNewRelease();
            this.mc.ingameGui.getChatGui().printChat(stringTable[1] + version + stringTable[11]);
            RenderConfig.setNewRelease((String) null);
        }

        if (this.mc.currentScreen instanceof TitleScreen) {
            this.applyDateMessage((TitleScreen) this.mc.currentScreen);
        }

        // On a world change, per-world state is resolved, thread priorities are adjusted and the
        // frame-delay regulator is reset, so samples from the old world are not used.
        if (this.lastWorld != world) {
            ClassRemapper.resolveAll(this.lastWorld, world);
            RenderConfig.adjustThreadPriorities();
            this.lastCheckTime = 0L;
            this.lastTickCount = 0;
            this.lastWorld = world;
        }

        // The first frame records the selected resource pack name; a later mismatch reloads the
        // world renderers and records the new name.
        if (this.lastSessionId == null) {
            this.lastSessionId = this.mc.resourcePacks.getSelectedPack().getPackName();
        }

        if (!this.lastSessionId.equals(this.mc.resourcePacks.getSelectedPack().getPackName())) {
            this.mc.worldRenderer.loadRenderers();
            this.lastSessionId = this.mc.resourcePacks.getSelectedPack().getPackName();
        }

        BlockRenderer.fancyGrass = RenderConfig.isGrassFancy() || RenderConfig.isRenderModeTwo();
        Block.LeavesBlock.setPersistent(RenderConfig.isTreesFancy());
        // Once the item render mode is above 0, the held-item renderer is replaced by the
        // enchanted variant and shared with the render manager; it is never swapped back here.
        if (RenderConfig.getItemRenderMode() > 0 && !(this.itemRenderer instanceof EnchantedItemRenderer)) {
            this.itemRenderer = new EnchantedItemRenderer(this.mc);
            RenderManager.instance.itemRenderer = this.itemRenderer;
        }

        if (!RenderConfig.isWorldHandlerEnabled() && world != null && world.worldHandler != null) {
            world.worldHandler.setActive(false);
        }

        if (RenderConfig.getGameSettings() == null) {
            RenderConfig.attachSettings(this.mc.gameSettings);
        }

        if (this.lightingDirty) {
            this.updateLightmap(partialTicks);
        }

        this.mc.profiler.pop();
        boolean active = Display.isActive();
        // On focus loss with pause-on-focus-loss, the pause menu opens once focus has been gone
        // over 500 ms, unless touchscreen mode is on and the right button is held.
        if (!active && this.mc.gameSettings.pauseOnLostFocus && (!this.mc.gameSettings.touchscreen || !Mouse.isButtonDown(1))) {
            if (Minecraft.getSystemTime() - this.lastSystemTime > 500L) {
                this.mc.displayPauseMenu();
            }
        } else {
            this.lastSystemTime = Minecraft.getSystemTime();
        }

        this.mc.profiler.push(stringTable[2]);
        // Mouse look runs only when the game has focus and the window is active, so moves over
        // other windows do not turn the player.
        if (this.mc.hasFocus && active) {
            this.mc.mouseHelper.mouseXYChange();
            float sensitivity = this.mc.gameSettings.mouseSensitivity * 0.6F + 0.2F;
            float scale = sensitivity * sensitivity * sensitivity * 8.0F;
            float deltaX = this.mc.mouseHelper.deltaX * scale;
            float deltaY = this.mc.mouseHelper.deltaY * scale;
            int invert = 1;
            if (this.mc.gameSettings.invertMouse) {
                invert = -1;
            }

            // Smooth camera applies smoothed × (time since the last frame, in ticks): frames at
            // 0.3 and 0.8 apply 0.3 and then 0.5 of it, so a whole tick applies the full value.
            if (this.mc.gameSettings.smoothCamera) {
                this.accumulatedMouseX += deltaX;
                this.accumulatedMouseY += deltaY;
                float elapsed = partialTicks - this.lastPartialTicks;
                this.lastPartialTicks = partialTicks;
                float smoothX = this.smoothedMouseX * elapsed;
                float smoothY = this.smoothedMouseY * elapsed;
                // Vertical motion is multiplied by -1 when invert mouse is on.
                this.mc.player.setAngles(smoothX, smoothY * invert);
            } else {
                this.mc.player.setAngles(deltaX, deltaY * invert);
            }
        }

        this.mc.profiler.pop();
        if (!this.mc.skipRenderWorld) {
            mirrorView = this.mc.gameSettings.anaglyph;
            ScaledResolution resolution = new ScaledResolution(this.mc.gameSettings, this.mc.displayWidth, this.mc.displayHeight);
            int scaledWidth = resolution.getScaledWidth();
            int scaledHeight = resolution.getScaledHeight();
            // Mouse position in scaled GUI units with Y flipped to top-down: on 854x480 scaled to
            // 427x240, a raw Y of 0 (bottom) becomes 239.
            int mouseX = Mouse.getX() * scaledWidth / this.mc.displayWidth;
            int mouseY = scaledHeight - Mouse.getY() * scaledHeight / this.mc.displayHeight - 1;
            int frameLimit = getFrameLimit(this.mc.gameSettings.limitFramerate);
            if (this.mc.world != null) {
                this.mc.profiler.push(stringTable[3]);
                // With no limit the deadline is 0, which lets one chunk update run; otherwise it
                // is one frame period past the last frame, such as about 16.7 ms at 60.
                if (this.mc.gameSettings.limitFramerate == 0) {
                    this.renderWorld(partialTicks, 0L);
                } else {
                    this.renderWorld(partialTicks, this.lastFrameNanos + 1000000000 / frameLimit);
                }

                this.lastFrameNanos = System.nanoTime();
                this.mc.profiler.switchSection(stringTable[6]);
                // The in-game overlay draws when the GUI is shown or a screen is open.
                if (!this.mc.gameSettings.hideGUI || this.mc.currentScreen != null) {
                    this.mc.ingameGui.renderGameOverlay(partialTicks, this.mc.currentScreen != null, mouseX, mouseY);
                    org.dalmerix.doritos.hud.render.HudRenderer.renderOverlay();
                }

                this.mc.profiler.pop();
            } else {
                GL11.glViewport(0, 0, this.mc.displayWidth, this.mc.displayHeight);
                GL11.glMatrixMode(5889);
                GL11.glLoadIdentity();
                GL11.glMatrixMode(5888);
                GL11.glLoadIdentity();
                this.setupGuiProjection();
                this.lastFrameNanos = System.nanoTime();
            }

            if (this.mc.currentScreen != null) {
                // 256 is GL_DEPTH_BUFFER_BIT; clearing depth keeps the screen above the world and
                // overlay.
                GL11.glClear(256);

                try {
                    this.mc.currentScreen.drawButtons(mouseX, mouseY, partialTicks);
                } catch (Throwable throwable) {
                    CrashReport report = CrashReport.makeCrashReport(throwable, stringTable[5]);
                    CrashReportCategory category = report.addCategory(stringTable[8]);
                    category.addCrashSectionCallable(stringTable[0], new GameRendererCallable(this));
                    category.addCrashSectionCallable(stringTable[10], new MouseStatusTask(this, mouseX, mouseY));
                    category.addCrashSectionCallable(stringTable[4], new ScaledResolutionCallable(this, resolution));
                    throw new ReportedException(report);
                }

                if (this.mc.currentScreen != null && this.mc.currentScreen.overlay != null) {
                    this.mc.currentScreen.overlay.renderParticles(partialTicks);
                }
            }
        }

        this.updateFrameRateLimit();
        // chartEnabled picks up showDebugProfilerChart only when showDebugInfo changes, so the
        // chart's state is fixed while the debug screen stays in one state.
        if (this.mc.gameSettings.showDebugInfo != this.prevChartEnabled) {
            this.chartEnabled = this.mc.gameSettings.showDebugProfilerChart;
            this.prevChartEnabled = this.mc.gameSettings.showDebugInfo;
        }

        if (this.mc.gameSettings.showDebugInfo) {
            this.renderFrameTimeGraph(this.mc.profiler.tickNanos, this.mc.profiler.elapsedNanos);
        }

        if (this.mc.gameSettings.forceProfilerChart) {
            this.mc.gameSettings.showDebugProfilerChart = true;
        }

    }

    /**
     * Adjusts a per-frame sleep so the integrated server keeps getting ticks: with no ticks in a
     * 50 ms window the sleep grows, and with more than one it shrinks.
     */
    private void updateFrameRateLimit() {
        this.appliedFrameDelay = 0;
        // Without smooth world, or with no integrated server, the regulator is reset or left alone
        // and no sleep happens.
        if (!RenderConfig.isSmoothWorld()) {
            this.lastCheckTime = 0L;
            this.lastTickCount = 0;
        } else if (this.mc.getWorldProvider() != null) {
            LocalServer server = this.mc.getWorldProvider();
            // While the server's network thread is paused, only a downloading screen gets a fixed
            // 20 ms sleep, and the samples are reset.
            if (server.getNetworkThread().isPaused()) {
                if (this.mc.currentScreen instanceof DownloadingScreen) {
                    RenderConfig.sleepMillis(20L);
                }

                this.lastCheckTime = 0L;
                this.lastTickCount = 0;
            } else {
                // The sleep uses the delay from earlier checks; the recorded value is drawn by the
                // frame-time graph.
                if (this.frameDelay > 0) {
                    RenderConfig.sleepMillis((long) this.frameDelay);
                    this.appliedFrameDelay = this.frameDelay;
                }

                long now = System.nanoTime() / 1000000L;
                // Zero time or tick count means no sample yet; the else branch seeds both.
                if (this.lastCheckTime != 0L && this.lastTickCount != 0) {
                    long elapsed = now - this.lastCheckTime;
                    // A time going backwards resets the window start instead of producing a
                    // negative span.
                    if (elapsed < 0L) {
                        this.lastCheckTime = now;
                        elapsed = 0L;
                    }

                    // Samples once per 50 ms, one server tick period at 20 ticks per second.
                    if (elapsed >= 50L) {
                        this.lastCheckTime = now;
                        int tickCount = server.getTickCounter();
                        int tickDelta = tickCount - this.lastTickCount;
                        // A falling tick count, as when the counter restarts, is treated as no
                        // progress.
                        if (tickDelta < 0) {
                            this.lastTickCount = tickCount;
                            tickDelta = 0;
                        }

                        // No tick in the window adds 2 ms up to 100 (98 + 2 = 100, then it stops);
                        // more than one tick removes 1 ms; exactly one leaves it alone.
                        if (tickDelta < 1 && this.frameDelay < 100) {
                            this.frameDelay += 2;
                        }

                        if (tickDelta > 1 && this.frameDelay > 0) {
                            --this.frameDelay;
                        }

                        this.lastTickCount = tickCount;
                    }
                } else {
                    this.lastCheckTime = now;
                    this.lastTickCount = server.getTickCounter();
                    this.frameTimeScale = 1.0F;
                    this.frameTimeTarget = 50.0F;
                }

            }
        }
    }

    /**
     * Records this frame's timings into the ring buffers, then draws all 512 samples as vertical
     * line columns at the bottom of the screen in pixel coordinates.
     */
    private void renderFrameTimeGraph(long tickNanos, long chunkUpdateNanos) {
        if (this.mc.gameSettings.showLagometer || this.chartEnabled) {
            if (this.frameTimeLast == -1L) {
                this.frameTimeLast = System.nanoTime();
            }

            long now = System.nanoTime();
            // The write index grows without limit and is masked into 0..511.
            int slot = this.frameTimeIndex & this.frameTimeElapsed.length - 1;
            this.frameTimeStarts[slot] = tickNanos;
            this.frameTimeEnds[slot] = chunkUpdateNanos;
            this.frameTimeDelays[slot] = this.appliedFrameDelay;
            this.frameTimeElapsed[slot] = now - this.frameTimeLast;
            ++this.frameTimeIndex;
            this.frameTimeLast = now;
            GL11.glClear(256);
            GL11.glMatrixMode(5889);
            GL11.glEnable(2903);
            GL11.glLoadIdentity();
            // Orthographic projection in window pixels with y down; the -2000 shift puts lines
            // inside the 1000..3000 depth range.
            GL11.glOrtho(0.0D, this.mc.displayWidth, this.mc.displayHeight, 0.0D, 1000.0D, 3000.0D);
            GL11.glMatrixMode(5888);
            GL11.glLoadIdentity();
            GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
            GL11.glLineWidth(1.0F);
            GL11.glDisable(3553);
            Tessellator tessellator = Tessellator.instance;
            // Mode 1 is GL_LINES, so each pair of vertices is one segment.
            tessellator.startDrawing(1);

            for (int i = 0; i < this.frameTimeElapsed.length; ++i) {
                // Shade by age: the slot just written gives (-1 & 511) × 255 / 512 = 254, the
                // brightest, and the oldest slot gives 0.
                int shade = (i - this.frameTimeIndex & this.frameTimeElapsed.length - 1) * 255 / this.frameTimeElapsed.length;
                // Heights are in units of 0.2 ms, so a 16.6 ms frame is 83 pixels tall.
                long frameHeight = this.frameTimeElapsed[i] / 200000L;
                float bottom = this.mc.displayHeight;
                // The green frame bar rises from the bottom; the grey tick segment, red
                // chunk-update segment and blue delay segment then run downward from its top in
                // turn, over it.
                tessellator.setColorOpaque_I(-16777216 + shade * 256);
                tessellator.addVertex(i + 0.5F, bottom - frameHeight + 0.5F, 0.0D);
                tessellator.addVertex(i + 0.5F, bottom + 0.5F, 0.0D);
                float tickTop = bottom - frameHeight;
                long tickHeight = this.frameTimeStarts[i] / 200000L;
                tessellator.setColorOpaque_I(-16777216 + shade * 65536 + shade * 256 + shade * 1);
                tessellator.addVertex(i + 0.5F, tickTop + 0.5F, 0.0D);
                tessellator.addVertex(i + 0.5F, tickTop + tickHeight + 0.5F, 0.0D);
                float chunkTop = tickTop + tickHeight;
                long chunkHeight = this.frameTimeEnds[i] / 200000L;
                tessellator.setColorOpaque_I(-16777216 + shade * 65536);
                tessellator.addVertex(i + 0.5F, chunkTop + 0.5F, 0.0D);
                tessellator.addVertex(i + 0.5F, chunkTop + chunkHeight + 0.5F, 0.0D);
                float delayTop = chunkTop + chunkHeight;
                long delay = this.frameTimeDelays[i];
                if (delay > 0L) {
                    // The delay is in ms: times 1,000,000 / 200,000 gives 5 pixels per ms, so 4 ms
                    // draws 20 pixels.
                    long delayHeight = delay * 1000000L / 200000L;
                    tessellator.setColorOpaque_I(-16777216 + shade * 1);
                    tessellator.addVertex(i + 0.5F, delayTop + 0.5F, 0.0D);
                    tessellator.addVertex(i + 0.5F, delayTop + delayHeight + 0.5F, 0.0D);
                }
            }

            tessellator.draw();
        }
    }

    /**
     * On either of two fixed calendar days, writes a message into the first String field declared
     * by TitleScreen through reflection; every error is ignored, so a changed layout cannot break
     * the menu.
     */
    private void applyDateMessage(TitleScreen screen) {
        try {
            String message = null;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // Calendar field 5 is DAY_OF_MONTH and field 2 is MONTH, counted from 0, hence the +1.
            int day = calendar.get(5);
            int month = calendar.get(2) + 1;
            if (day == 8 && month == 4) {
                message = stringTable[14];
            }

            if (day == 14 && month == 8) {
                message = stringTable[13];
            }

            if (message == null) {
                return;
            }

            Field[] fields = TitleScreen.class.getDeclaredFields();

            for (int i = 0; i < fields.length; ++i) {
                if (fields[i].getType() == String.class) {
                    fields[i].setAccessible(true);
                    fields[i].set(screen, message);
                    return;
                }
            }

        } catch (Throwable ignored) {
        }
    }

    /**
     * Syncs the display mode with fullscreen state once per change: fullscreen applies the
     * configured size, and windowed restores the remembered mode.
     */
    private void toggleFullscreen() {
        try {
            if (Display.isFullscreen()) {
                if (this.wasFullscreen) {
                    return;
                }

                this.wasFullscreen = true;
                this.wasWindowed = false;
                DisplayMode displayMode = Display.getDisplayMode();
                Dimension dimension = RenderConfig.getDisplaySize();
                // No configured size, or one matching the current mode, leaves fullscreen as it
                // is.
                if (dimension == null) {
                    return;
                }

                if (displayMode.getWidth() == dimension.width && displayMode.getHeight() == dimension.height) {
                    return;
                }

                Display.setDisplayMode(RenderConfig.findMatchingMode(dimension));
                this.mc.displayWidth = Display.getDisplayMode().getWidth();
                this.mc.displayHeight = Display.getDisplayMode().getHeight();
                // Width and height are kept at least 1, since later code divides by them.
                if (this.mc.displayWidth <= 0) {
                    this.mc.displayWidth = 1;
                }

                if (this.mc.displayHeight <= 0) {
                    this.mc.displayHeight = 1;
                }

                // Fullscreen is entered again after the mode change, then options are saved, the
                // display refreshed and 2D texturing re-enabled.
                Display.setFullscreen(true);
                this.mc.gameSettings.saveOptions();
                Display.update();
                GL11.glEnable(3553);
                return;
            }

            if (this.wasWindowed) {
                return;
            }

            this.wasWindowed = true;
            this.wasFullscreen = false;
            // The desktop mode is remembered the first time windowed state is seen and restored on
            // later changes back to windowed.
            if (RenderConfig.getDisplayMode() == null) {
                RenderConfig.setDisplayMode(Display.getDesktopDisplayMode());
            }

            if (!Display.getDisplayMode().equals(RenderConfig.getDisplayMode())) {
                Display.setDisplayMode(RenderConfig.getDisplayMode());
                if (this.mc.canvas != null) {
                    this.mc.displayWidth = this.mc.canvas.getWidth();
                    this.mc.displayHeight = this.mc.canvas.getHeight();
                }

                if (this.mc.displayWidth <= 0) {
                    this.mc.displayWidth = 1;
                }

                if (this.mc.displayHeight <= 0) {
                    this.mc.displayHeight = 1;
                }

                Display.setFullscreen(false);
                this.mc.gameSettings.saveOptions();
                Display.update();
                GL11.glEnable(3553);
                return;
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Renders the world for one frame; finishTimeNano is a System.nanoTime deadline for chunk
     * updates, or 0 for a single update.
     */
    public void renderWorld(float partialTicks, long finishTimeNano) {
        boolean skipPasses = Block.enabled;
        this.mc.profiler.push(stringTable[9]);
        int capability = this.lightingDirty ? 1 : 0;
        if (!skipPasses) {
            // When not skipping, the lightmap is rebuilt if flagged, and face culling and depth
            // testing (2884, 2929) are enabled.
            if (capability != 0) {
                this.updateLightmap(partialTicks);
            }

            GL11.glEnable(2884);
            capability = 2929;
        }

        GL11.glEnable(capability);
        LivingCreature viewEntity = this.mc.viewEntity;
        // Refreshes the aimed-at target so the selection box matches this frame's view.
        if (!skipPasses) {
            if (viewEntity == null) {
                this.mc.viewEntity = this.mc.player;
            }

            this.mc.profiler.switchSection(stringTable[33]);
            this.updateMouseOver(partialTicks);
            viewEntity = this.mc.viewEntity;
        }

        WorldRenderer renderGlobal = this.mc.worldRenderer;
        EntityRenderDispatcher effectRenderer = this.mc.effectRenderer;
        // Camera position interpolated from last-tick position; it places the frustum for culling.
        double cameraX = viewEntity.lastTickPosX + (viewEntity.posX - viewEntity.lastTickPosX) * partialTicks;
        double cameraY = viewEntity.lastTickPosY + (viewEntity.posY - viewEntity.lastTickPosY) * partialTicks;
        double cameraZ = viewEntity.lastTickPosZ + (viewEntity.posZ - viewEntity.lastTickPosZ) * partialTicks;
        this.mc.profiler.switchSection(stringTable[31]);

        for (int pass = 0; pass < 2; ++pass) {
            boolean anaglyph = this.mc.gameSettings.anaglyph;
            // When skipping, the first pass sets the colour mask and returns without drawing
            // anything.
            if (skipPasses) {
                GL11.glColorMask(anaglyph, true, true, false);
                this.mc.profiler.pop();
                return;
            }

            // Anaglyph pass 0 writes only green and blue and pass 1 only red, so each eye's view
            // fills its own channels.
            if (anaglyph) {
                anaglyphPass = pass;
                if (anaglyphPass == 0) {
                    GL11.glColorMask(false, true, true, false);
                } else {
                    GL11.glColorMask(true, false, false, false);
                }
            }

            this.mc.profiler.switchSection(stringTable[15]);
            GL11.glViewport(0, 0, this.mc.displayWidth, this.mc.displayHeight);
            this.updateClearColor(partialTicks);
            // 16640 clears colour and depth together, using the clear colour set just before.
            GL11.glClear(16640);
            GL11.glEnable(2884);
            this.mc.profiler.switchSection(stringTable[18]);
            this.setupCameraPass(partialTicks, pass);
            ActiveRenderInfo.updateRenderInfo(this.mc.player, this.mc.gameSettings.thirdPersonView == 2);
            this.mc.profiler.switchSection(stringTable[23]);
            FrustumFactory.getInstance();
            // The sky is drawn with sky fog (mode -1) only when some sky element is enabled;
            // otherwise blending is just turned off.
            if (RenderConfig.isSkyEnabled() || RenderConfig.isSunMoonEnabled() || RenderConfig.isStarsEnabled()) {
                this.setupFog(-1, partialTicks);
                this.mc.profiler.switchSection(stringTable[28]);
                renderGlobal.renderSky(partialTicks);
            } else {
                GL11.glDisable(3042);
            }

            GL11.glEnable(2912);
            this.setupFog(1, partialTicks);
            if (this.mc.gameSettings.ambientOcclusion) {
                GL11.glShadeModel(7425);
            }

            this.mc.profiler.switchSection(stringTable[27]);
            FrustumCuller frustum = new FrustumCuller();
            frustum.setPosition(cameraX, cameraY, cameraZ);
            this.mc.worldRenderer.clipRenderersByFrustum(frustum, partialTicks);
            // Chunk updates run only on pass 0: at least one, then more until the renderer reports
            // done, the deadline passes, or over a second remains, which means a stale deadline.
            if (pass == 0) {
                this.mc.profiler.switchSection(stringTable[24]);
                while (!this.mc.worldRenderer.updateRenderers(viewEntity, false)) {
                    if (finishTimeNano == 0L) {
                        break;
                    }

                    long remaining = finishTimeNano - System.nanoTime();
                    if (remaining < 0L || remaining > 1000000000L) {
                        break;
                    }
                }
            }

            // Below height 128 clouds go before terrain, and at or above it after, so they sort
            // correctly against the ground.
            if (viewEntity.posY < 128.0D) {
                this.renderWeather(renderGlobal, partialTicks);
            }

            this.setupFog(0, partialTicks);
            GL11.glEnable(2912);
            GL11.glBindTexture(3553, this.mc.textureManager.loadTexture(stringTable[22]));
            GLState.disableStandardItemLighting();
            this.mc.profiler.switchSection(stringTable[32]);
            // Opaque terrain (render pass 0) with smooth shading when ambient occlusion is on,
            // then back to flat shading.
            renderGlobal.sortAndRender(viewEntity, 0, partialTicks);
            GL11.glShadeModel(7424);
            boolean forge = DebugHooks.isHookActive(1);
            // Entities and particles are skipped for panorama faces.
            if (this.panoramaFace == 0) {
                GLState.enableStandardItemLighting();
                this.mc.profiler.switchSection(stringTable[19]);
                renderGlobal.renderEntities(viewEntity.getPosition(partialTicks), frustum, partialTicks);
                this.enableLightmap((double) partialTicks);
                this.mc.profiler.switchSection(stringTable[20]);
                effectRenderer.renderLitParticles(viewEntity, partialTicks);
                GLState.disableStandardItemLighting();
                this.setupFog(0, partialTicks);
                this.mc.profiler.switchSection(stringTable[17]);
                effectRenderer.renderParticles(viewEntity, partialTicks);
                this.disableLightmap((double) partialTicks);
                // Under water the selection box is drawn before the translucent pass, so the water
                // surface covers it.
                if (this.mc.hitResult != null && viewEntity.isInsideOfMaterial(Material.WATER) && viewEntity instanceof Player && !this.mc.gameSettings.hideGUI) {
                    Player player = (Player) viewEntity;
                    GL11.glDisable(3008);
                    this.mc.profiler.switchSection(stringTable[25]);
                    if (!forge || !DebugHooks.callBoolean(10, new Object[]{renderGlobal, player, this.mc.hitResult, Integer.valueOf(0), player.inventory.getCurrentItem(), Float.valueOf(partialTicks)})) {
                        renderGlobal.drawSelectionBox(player, this.mc.hitResult, 0, player.inventory.getCurrentItem(), partialTicks);
                        if (!this.mc.gameSettings.hideGUI) {
                            org.dalmerix.doritos.Modules.ModuleRegistry.getPlayerEsp().renderBlockHighlight(player, this.mc.hitResult, 0, player.inventory.getCurrentItem(), partialTicks);
                        }
                    }

                    GL11.glEnable(3008);
                }
            }

            GL11.glDisable(3042);
            GL11.glEnable(2884);
            GL11.glBlendFunc(770, 771);
            GL11.glDepthMask(true);
            this.setupFog(0, partialTicks);
            GL11.glEnable(3042);
            GL11.glDisable(2884);
            GL11.glBindTexture(3553, this.mc.textureManager.loadTexture(stringTable[22]));
            // Translucent geometry (render pass 1) is drawn with blending and no culling between
            // begin and end.
            ServiceProxy.begin();
            if (RenderConfig.isWaterFancy()) {
                this.mc.profiler.switchSection(stringTable[30]);
                if (this.mc.gameSettings.ambientOcclusion) {
                    GL11.glShadeModel(7425);
                }

                // Fancy water draws translucent geometry twice: first with colour writes off so
                // only depth is stored, then again, when anything was rendered, so only the
                // nearest surface adds colour.
                GL11.glColorMask(false, false, false, false);
                int rendered = renderGlobal.renderAllRenderLists(1, partialTicks);
                // The colour mask is restored to this pass's anaglyph channels with alpha on.
                if (this.mc.gameSettings.anaglyph) {
                    if (anaglyphPass == 0) {
                        GL11.glColorMask(false, true, true, true);
                    } else {
                        GL11.glColorMask(true, false, false, true);
                    }
                } else {
                    GL11.glColorMask(true, true, true, true);
                }

                if (rendered > 0) {
                    renderGlobal.renderAllRenderLists(1, partialTicks);
                }

                GL11.glShadeModel(7424);
            } else {
                this.mc.profiler.switchSection(stringTable[30]);
                renderGlobal.renderAllRenderLists(1, partialTicks);
            }

            ServiceProxy.end();
            GL11.glDepthMask(true);
            GL11.glEnable(2884);
            GL11.glDisable(3042);
            // Above water, without zoom and with the GUI visible, the selection box is drawn after
            // translucent geometry.
            if (this.zoomFactor == 1.0D && viewEntity instanceof Player && !this.mc.gameSettings.hideGUI && this.mc.hitResult != null && !viewEntity.isInsideOfMaterial(Material.WATER)) {
                Player player = (Player) viewEntity;
                GL11.glDisable(3008);
                this.mc.profiler.switchSection(stringTable[25]);
                if (!forge || !DebugHooks.callBoolean(10, new Object[]{renderGlobal, player, this.mc.hitResult, Integer.valueOf(0), player.inventory.getCurrentItem(), Float.valueOf(partialTicks)})) {
                    renderGlobal.drawSelectionBox(player, this.mc.hitResult, 0, player.inventory.getCurrentItem(), partialTicks);
                    if (!this.mc.gameSettings.hideGUI) {
                        org.dalmerix.doritos.Modules.ModuleRegistry.getPlayerEsp().renderBlockHighlight(player, this.mc.hitResult, 0, player.inventory.getCurrentItem(), partialTicks);
                    }
                }

                GL11.glEnable(3008);
            }

            // A world-render event and a global module render are fired after world geometry, with
            // depth still in place.
            org.dalmerix.doritos.core.GameContext.getEventManager().callEvent(new org.dalmerix.doritos.Event.Render.WorldEvent());
            org.dalmerix.doritos.events.ModuleEvents.fireGlobalRender();
            this.mc.profiler.switchSection(stringTable[21]);
            GL11.glEnable(3042);
            GL11.glBlendFunc(770, 1);
            GL11.glDisable(3042);
            this.mc.profiler.switchSection(stringTable[29]);
            // Rain and snow are drawn unless the named module is running.
            if (!org.dalmerix.doritos.core.GameContext.getModuleRegistry().getModule(stringTable[12]).isRunning()) {
                this.renderRainSnow(partialTicks);
            }

            GL11.glDisable(2912);
            if (viewEntity.posY >= 128.0D) {
                this.renderWeather(renderGlobal, partialTicks);
            }

            if (forge) {
                this.mc.profiler.switchSection(stringTable[16]);
                DebugHooks.callVoid(17, new Object[]{renderGlobal, Float.valueOf(partialTicks)});
            }

            this.mc.profiler.switchSection(stringTable[26]);
            // The hand projection is set up after clearing depth, so the hand is never hidden by
            // terrain; zoom skips it.
            if (this.zoomFactor == 1.0D) {
                GL11.glClear(256);
                this.setupProjection(partialTicks, pass);
            }

            // Without anaglyph the method returns after the first pass; with anaglyph it runs both
            // passes, then restores red, green and blue writes.
            if (!this.mc.gameSettings.anaglyph) {
                this.mc.profiler.pop();
                return;
            }
        }

        GL11.glColorMask(true, true, true, false);
        this.mc.profiler.pop();
    }

    /**
     * Draws clouds under normal fog inside a matrix push/pop, then restores the mode 1 fog used
     * for the rest of the world.
     */
    private void renderWeather(WorldRenderer renderGlobal, float partialTicks) {
        if (this.mc.gameSettings.shouldRenderClouds()) {
            this.mc.profiler.switchSection(stringTable[36]);
            GL11.glPushMatrix();
            this.setupFog(0, partialTicks);
            GL11.glEnable(2912);
            renderGlobal.renderClouds(partialTicks);
            GL11.glDisable(2912);
            this.setupFog(1, partialTicks);
            GL11.glPopMatrix();
        }
    }

    /**
     * Spawns rain splash and smoke particles around the viewer once per tick and sometimes plays a
     * rain sound from one of the splash spots.
     */
    private void spawnAmbientParticles() {
        float rain = this.mc.world.getRainStrength(1.0F);
        if (!RenderConfig.isRainFancy()) {
            rain /= 2.0F;
        }

        if (RenderConfig.isRainSplash()) {
            // Seeding with the tick count makes the same tick give the same pattern.
            this.random.setSeed(this.ticks * 312987231L);
            LivingCreature viewEntity = this.mc.viewEntity;
            WorldHolder world = this.mc.world;
            int blockX = MathHelper.floorDouble(viewEntity.posX);
            int blockY = MathHelper.floorDouble(viewEntity.posY);
            int blockZ = MathHelper.floorDouble(viewEntity.posZ);
            int range = 10;
            double soundX = 0.0D;
            double soundY = 0.0D;
            double soundZ = 0.0D;
            int splashes = 0;
            // 100 × rain² splashes: rain 0.5 gives 25; particle setting 1 halves that to 12 and
            // setting 2 gives none.
            int count = (int) (100.0F * rain * rain);
            if (this.mc.gameSettings.particleSetting == 1) {
                count >>= 1;
            } else if (this.mc.gameSettings.particleSetting == 2) {
                count = 0;
            }

            for (int i = 0; i < count; ++i) {
                // The difference of two values in 0..9 gives -9..9, most often near 0, so splashes
                // cluster near the viewer.
                int x = blockX + this.random.nextInt(range) - this.random.nextInt(range);
                int z = blockZ + this.random.nextInt(range) - this.random.nextInt(range);
                int height = world.getPrecipitationHeight(x, z);
                int blockId = world.getBlockId(x, height - 1, z);
                Biome biome = world.getBiome(x, z);
                // A spot counts only if its precipitation height is within 10 blocks of the
                // viewer's height and its biome rains and is warm enough (temperature at least
                // 0.2).
                if (height <= blockY + range && height >= blockY - range && biome.canSpawnLightningBolt() && biome.getTemperature() >= 0.2F) {
                    float offsetX = this.random.nextFloat();
                    float offsetZ = this.random.nextFloat();
                    if (blockId > 0) {
                        // Lava gets a smoke puff; any other non-air block gets a drip and becomes
                        // a candidate sound spot.
                        if (Block.BLOCKS_BY_ID[blockId].blockMaterial == Material.LAVA) {
                            this.mc.effectRenderer.addEffect(new SmokeParticle4(world, x + offsetX, height + 0.1F - Block.BLOCKS_BY_ID[blockId].getMinY(), z + offsetZ, 0.0D, 0.0D, 0.0D));
                        } else {
                            ++splashes;
                            // Keeps the nth candidate with chance 1/n, so each splash has the same
                            // chance to end up as the sound spot.
                            if (this.random.nextInt(splashes) == 0) {
                                soundX = x + offsetX;
                                soundY = height + 0.1F - Block.BLOCKS_BY_ID[blockId].getMinY();
                                soundZ = z + offsetZ;
                            }

                            DripParticle drop = new DripParticle(world, x + offsetX, height + 0.1F - Block.BLOCKS_BY_ID[blockId].getMinY(), z + offsetZ);
                            CustomColors.applyTint(drop, world);
                            this.mc.effectRenderer.addEffect(drop);
                        }
                    }
                }
            }

            // The chance of a sound is thunderCounter out of 3: never at 0, 1/3 at 1, 2/3 at 2 and
            // always from 3; the counter resets after each sound.
            if (splashes > 0 && this.random.nextInt(3) < this.thunderCounter++) {
                this.thunderCounter = 0;
                // A spot above the viewer while the viewer is under cover plays quieter and lower
                // (0.1 volume, 0.5 pitch).
                if (soundY > viewEntity.posY + 1.0D && world.getPrecipitationHeight(MathHelper.floorDouble(viewEntity.posX), MathHelper.floorDouble(viewEntity.posZ)) > MathHelper.floorDouble(viewEntity.posY)) {
                    this.mc.world.playSoundExtended(soundX, soundY, soundZ, stringTable[34], 0.1F, 0.5F, false);
                } else {
                    this.mc.world.playSoundExtended(soundX, soundY, soundZ, stringTable[34], 0.2F, 1.0F, false);
                }
            }
        }

    }

    /**
     * Draws falling rain or snow as quads in columns around the viewer, grouping them by texture
     * so each group is one tessellator batch.
     */
    protected void renderRainSnow(float partialTicks) {
        float rain = this.mc.world.getRainStrength(partialTicks);
        if (rain > 0.0F) {
            this.enableLightmap((double) partialTicks);
            if (this.rainDirZ == null) {
                this.rainDirZ = new float[1024];
                this.rainDirX = new float[1024];

                // Cell (row, col) is offset from the centre (16,16); the stored vector (-dz,
                // dx)/length is at right angles to the direction from the centre, so each quad
                // faces the viewer.
                for (int row = 0; row < 32; ++row) {
                    for (int col = 0; col < 32; ++col) {
                        float dx = col - 16;
                        float dz = row - 16;
                        float length = MathHelper.sqrtFloat(dx * dx + dz * dz);
                        this.rainDirZ[row << 5 | col] = -dz / length;
                        this.rainDirX[row << 5 | col] = dx / length;
                    }
                }
            }

            if (RenderConfig.isRainOff()) {
                return;
            }

            LivingCreature viewEntity = this.mc.viewEntity;
            WorldHolder world = this.mc.world;
            int blockX = MathHelper.floorDouble(viewEntity.posX);
            int blockY = MathHelper.floorDouble(viewEntity.posY);
            int blockZ = MathHelper.floorDouble(viewEntity.posZ);
            Tessellator tessellator = Tessellator.instance;
            GL11.glDisable(2884);
            GL11.glNormal3f(0.0F, 1.0F, 0.0F);
            GL11.glEnable(3042);
            GL11.glBlendFunc(770, 771);
            GL11.glAlphaFunc(516, 0.01F);
            GL11.glBindTexture(3553, this.mc.textureManager.loadTexture(stringTable[37]));
            double x = viewEntity.lastTickPosX + (viewEntity.posX - viewEntity.lastTickPosX) * partialTicks;
            double y = viewEntity.lastTickPosY + (viewEntity.posY - viewEntity.lastTickPosY) * partialTicks;
            double z = viewEntity.lastTickPosZ + (viewEntity.posZ - viewEntity.lastTickPosZ) * partialTicks;
            int eyeY = MathHelper.floorDouble(y);
            // Column radius: 5, or 10 with fancy rain.
            int range = 5;
            if (RenderConfig.isRainFancy()) {
                range = 10;
            }

            // Current batch: -1 none, 0 rain texture, 1 snow texture; switching draws the open
            // batch and rebinds.
            int mode = -1;
            float time = this.ticks + partialTicks;
            if (RenderConfig.isRainFancy()) {
                range = 10;
            }

            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

            for (int columnZ = blockZ - range; columnZ <= blockZ + range; ++columnZ) {
                for (int columnX = blockX - range; columnX <= blockX + range; ++columnX) {
                    // Maps the column's offset from the viewer into the 32x32 table; radii up to
                    // 10 keep both coordinates within 6..26.
                    int index = (columnZ - blockZ + 16) * 32 + columnX - blockX + 16;
                    float offsetX = this.rainDirZ[index] * 0.5F;
                    float offsetZ = this.rainDirX[index] * 0.5F;
                    Biome biome = world.getBiome(columnX, columnZ);
                    if (biome.canSpawnLightningBolt() || biome.getEnableSnow()) {
                        int height = world.getPrecipitationHeight(columnX, columnZ);
                        int minY = blockY - range;
                        int maxY = blockY + range;
                        // The column spans the viewer's height ±range, but never below the
                        // precipitation height; if that height is above the top of the range, both
                        // ends meet and nothing is drawn.
                        if (minY < height) {
                            minY = height;
                        }

                        if (maxY < height) {
                            maxY = height;
                        }

                        float scale = 1.0F;
                        // Lighting is sampled at the precipitation height or the eye height,
                        // whichever is higher.
                        int lightY = height;
                        if (height < eyeY) {
                            lightY = eyeY;
                        }

                        if (minY != maxY) {
                            // Seeding from the column coordinates keeps each column's random speed
                            // and drift the same from frame to frame.
                            this.random.setSeed(columnX * columnX * 3121 + columnX * 45238971 ^ columnZ * columnZ * 418711 + columnZ * 13761);
                            float temperature = biome.getTemperature();
                            // Columns at least 0.15 warm at their precipitation height get rain;
                            // colder ones get snow.
                            if (world.getChunkProvider().getTemperatureAtHeight(temperature, height) >= 0.15F) {
                                if (mode != 0) {
                                    if (mode >= 0) {
                                        tessellator.draw();
                                    }

                                    mode = 0;
                                    GL11.glBindTexture(3553, this.mc.textureManager.loadTexture(stringTable[38]));
                                    tessellator.startDrawingQuads();
                                }

                                // Rain scroll: a 32-step cycle offset per column, times a
                                // per-column speed from 3 to 4, moves the texture down the quad.
                                float fall = ((this.ticks + columnX * columnX * 3121 + columnX * 45238971 + columnZ * columnZ * 418711 + columnZ * 13761
                                        & 0x1f) + partialTicks) / 32.0F * (3.0F + this.random.nextFloat());
                                double distX = columnX + 0.5F - viewEntity.posX;
                                double distZ = columnZ + 0.5F - viewEntity.posZ;
                                // Alpha fades with distance: d is distance over range, so alpha
                                // runs from full rain strength at the centre to half of it at d =
                                // 1.
                                float distance = MathHelper.sqrtDouble(distX * distX + distZ * distZ) / range;
                                float brightness = 1.0F;
                                tessellator.setBrightness(world.getBrightnessFor(columnX, lightY, columnZ, 0));
                                tessellator.setColorFloatRGBA(brightness, brightness, brightness, ((1.0F - distance * distance) * 0.5F + 0.5F) * rain);
                                // Vertices are given in world coordinates and shifted by the
                                // camera position, then the shift is cleared.
                                tessellator.setTranslation(-x * 1.0D, -y * 1.0D, -z * 1.0D);
                                tessellator.addVertexWithUV(columnX - offsetX + 0.5D, minY, columnZ - offsetZ + 0.5D, 0.0F * scale, minY * scale / 4.0F + fall * scale);
                                tessellator.addVertexWithUV(columnX + offsetX + 0.5D, minY, columnZ + offsetZ + 0.5D, 1.0F * scale, minY * scale / 4.0F + fall * scale);
                                tessellator.addVertexWithUV(columnX + offsetX + 0.5D, maxY, columnZ + offsetZ + 0.5D, 1.0F * scale, maxY * scale / 4.0F + fall * scale);
                                tessellator.addVertexWithUV(columnX - offsetX + 0.5D, maxY, columnZ - offsetZ + 0.5D, 0.0F * scale, maxY * scale / 4.0F + fall * scale);
                                tessellator.setTranslation(0.0D, 0.0D, 0.0D);
                            } else {
                                if (mode != 1) {
                                    if (mode >= 0) {
                                        tessellator.draw();
                                    }

                                    mode = 1;
                                    GL11.glBindTexture(3553, this.mc.textureManager.loadTexture(stringTable[37]));
                                    tessellator.startDrawingQuads();
                                }

                                // Snow scrolls on a 512-tick cycle, much slower than rain, with a
                                // random drift in both texture directions per column.
                                float fall = ((this.ticks & 0x1ff) + partialTicks) / 512.0F;
                                float driftU = this.random.nextFloat() + time * 0.01F * (float) this.random.nextGaussian();
                                float driftV = this.random.nextFloat() + time * (float) this.random.nextGaussian() * 0.001F;
                                double distX = columnX + 0.5F - viewEntity.posX;
                                double distZ = columnZ + 0.5F - viewEntity.posZ;
                                float distance = MathHelper.sqrtDouble(distX * distX + distZ * distZ) / range;
                                float brightness = 1.0F;
                                // Snow brightness is blended 3:1 toward a fixed packed brightness,
                                // so it stays lighter in dark spots.
                                tessellator.setBrightness((world.getBrightnessFor(columnX, lightY, columnZ, 0) * 3 + 15728880) / 4);
                                tessellator.setColorFloatRGBA(brightness, brightness, brightness, ((1.0F - distance * distance) * 0.3F + 0.5F) * rain);
                                tessellator.setTranslation(-x * 1.0D, -y * 1.0D, -z * 1.0D);
                                tessellator.addVertexWithUV(columnX - offsetX + 0.5D, minY, columnZ - offsetZ + 0.5D, 0.0F * scale + driftU, minY * scale / 4.0F + fall * scale + driftV);
                                tessellator.addVertexWithUV(columnX + offsetX + 0.5D, minY, columnZ + offsetZ + 0.5D, 1.0F * scale + driftU, minY * scale / 4.0F + fall * scale + driftV);
                                tessellator.addVertexWithUV(columnX + offsetX + 0.5D, maxY, columnZ + offsetZ + 0.5D, 1.0F * scale + driftU, maxY * scale / 4.0F + fall * scale + driftV);
                                tessellator.addVertexWithUV(columnX - offsetX + 0.5D, maxY, columnZ - offsetZ + 0.5D, 0.0F * scale + driftU, maxY * scale / 4.0F + fall * scale + driftV);
                                tessellator.setTranslation(0.0D, 0.0D, 0.0D);
                            }
                        }
                    }
                }
            }

            // Draws the last open batch, if any, before restoring culling, blending and the
            // default alpha test.
            if (mode >= 0) {
                tessellator.draw();
            }

            GL11.glEnable(2884);
            GL11.glDisable(3042);
            GL11.glAlphaFunc(516, 0.1F);
            this.disableLightmap((double) partialTicks);
        }
    }

    /**
     * Sets a top-down orthographic projection in scaled GUI units; depth range 1000..3000 with a
     * -2000 shift puts GUI z of 0 in the middle.
     */
    public void setupGuiProjection() {
        ScaledResolution resolution = new ScaledResolution(this.mc.gameSettings, this.mc.displayWidth, this.mc.displayHeight);
        GL11.glClear(256);
        GL11.glMatrixMode(5889);
        GL11.glLoadIdentity();
        GL11.glOrtho(0.0D, resolution.getScaledWidthD(), resolution.getScaledHeightD(), 0.0D, 1000.0D, 3000.0D);
        GL11.glMatrixMode(5888);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
    }

    /**
     * Computes this frame's fog colour from sky, fog, sunrise, weather, fluid, daylight, depth,
     * flash, night vision and anaglyph, stores it for setupFog() and sets it as the clear colour.
     */
    private void updateClearColor(float partialTicks) {
        WorldHolder world = this.mc.world;
        LivingCreature viewEntity = this.mc.viewEntity;
        // Share of sky colour blended into fog: 1 - (1/(4 - renderDistance))^0.25, so 0 gives 1 -
        // 0.7071 ≈ 0.293 and 3 gives 0.
        float blend = 1.0F - (float) Math.pow(1.0F / (4 - this.mc.gameSettings.renderDistance), 0.25D);
        PathPoint skyColor = world.getSkyColorAt(this.mc.viewEntity, partialTicks);
        int dimension = world.dimension.dimensionId;
        // Sky colour is tinted for dimensions 0 and 1 and the fog colour for -1, 0 and 1; other
        // dimensions keep the world's colours.
        switch (dimension) {
            case 0:
                skyColor = CustomColors.tintFogColor(skyColor, this.mc.world, this.mc.viewEntity.posX, this.mc.viewEntity.posY + 1.0D, this.mc.viewEntity.posZ);
                break;
            case 1:
                skyColor = CustomColors.getSkyColor(skyColor);
                break;
            default:
                break;
        }

        float skyRed = (float) skyColor.xCoord;
        float skyGreen = (float) skyColor.yCoord;
        float skyBlue = (float) skyColor.zCoord;
        PathPoint fogColor = world.getFogColor(partialTicks);
        switch (dimension) {
            case -1:
                fogColor = CustomColors.getFogColor(fogColor);
                break;
            case 0:
                fogColor = CustomColors.tintUnderwaterColor(fogColor, this.mc.world, this.mc.viewEntity.posX, this.mc.viewEntity.posY + 1.0D, this.mc.viewEntity.posZ);
                break;
            case 1:
                fogColor = CustomColors.getUnderwaterFogColor(fogColor);
                break;
            default:
                break;
        }

        this.fogRed = (float) fogColor.xCoord;
        this.fogGreen = (float) fogColor.yCoord;
        this.fogBlue = (float) fogColor.zCoord;
        // Sunrise tint only at the two farthest render distances: facing is the look vector's dot
        // product with an east or west axis picked by the sun angle, floored at 0.
        if (this.mc.gameSettings.renderDistance < 2) {
            PathPoint sunDirection = MathHelper.sinFast(world.getCelestialAngleRadians(partialTicks)) > 0.0F ? world.getVecPool().obtain(-1.0D, 0.0D, 0.0D) : world.getVecPool().obtain(1.0D, 0.0D, 0.0D);
            float facing = (float) viewEntity.getLook(partialTicks).dotProduct(sunDirection);
            if (facing < 0.0F) {
                facing = 0.0F;
            }

            if (facing > 0.0F) {
                float[] sunsetColors = world.dimension.calcSunriseColors(world.getCelestialAngle(partialTicks), partialTicks);
                if (sunsetColors != null) {
                    // Tint strength is facing times the sunrise colour's alpha, so looking away
                    // leaves the fog unchanged.
                    float strength = facing * sunsetColors[3];
                    this.fogRed = this.fogRed * (1.0F - strength) + sunsetColors[0] * strength;
                    this.fogGreen = this.fogGreen * (1.0F - strength) + sunsetColors[1] * strength;
                    this.fogBlue = this.fogBlue * (1.0F - strength) + sunsetColors[2] * strength;
                }
            }
        }

        this.fogRed += (skyRed - this.fogRed) * blend;
        this.fogGreen += (skyGreen - this.fogGreen) * blend;
        this.fogBlue += (skyBlue - this.fogBlue) * blend;
        float rain = world.getRainStrength(partialTicks);
        // Rain dims fog: full rain halves red and green and keeps 60% of blue.
        if (rain > 0.0F) {
            float rainDim = 1.0F - rain * 0.5F;
            float rainDimBlue = 1.0F - rain * 0.4F;
            this.fogRed *= rainDim;
            this.fogGreen *= rainDim;
            this.fogBlue *= rainDimBlue;
        }

        float thunder = world.getSunBrightnessFactor(partialTicks);
        if (thunder > 0.0F) {
            float thunderDim = 1.0F - thunder * 0.5F;
            this.fogRed *= thunderDim;
            this.fogGreen *= thunderDim;
            this.fogBlue *= thunderDim;
        }

        int blockId = ActiveRenderInfo.getBlockIdAtEntityViewpoint(this.mc.world, viewEntity, partialTicks);
        // Overrides by viewpoint: cloud fog uses the sky colour, water a dark blue unless custom
        // colours give one, lava a dark orange.
        if (this.inFluidBlock) {
            PathPoint cloudColor = world.getSkyColor(partialTicks);
            this.fogRed = (float) cloudColor.xCoord;
            this.fogGreen = (float) cloudColor.yCoord;
            this.fogBlue = (float) cloudColor.zCoord;
        } else if (blockId != 0 && Block.BLOCKS_BY_ID[blockId].blockMaterial == Material.WATER) {
            this.fogRed = 0.02F;
            this.fogGreen = 0.02F;
            this.fogBlue = 0.2F;
            PathPoint underwaterColor = CustomColors.getCloudColor(this.mc.world, this.mc.viewEntity.posX, this.mc.viewEntity.posY + 1.0D, this.mc.viewEntity.posZ);
            if (underwaterColor != null) {
                this.fogRed = (float) underwaterColor.xCoord;
                this.fogGreen = (float) underwaterColor.yCoord;
                this.fogBlue = (float) underwaterColor.zCoord;
            }
        } else if (blockId != 0 && Block.BLOCKS_BY_ID[blockId].blockMaterial == Material.LAVA) {
            this.fogRed = 0.6F;
            this.fogGreen = 0.1F;
            this.fogBlue = 0.0F;
        }

        // Scaled by interpolated daylight, so dim spots get darker fog.
        float light = this.prevDaylight + (this.daylight - this.prevDaylight) * partialTicks;
        this.fogRed *= light;
        this.fogGreen *= light;
        this.fogBlue *= light;
        // Camera height times the dimension factor; below 1 the fog darkens by its square, so 0.5
        // gives 0.25 and anything below 0 gives black.
        double voidFactor = (viewEntity.lastTickPosY + (viewEntity.posY - viewEntity.lastTickPosY) * partialTicks) * world.dimension.getMovementFactor();
        // Blindness forces the factor to 0, black fog, until its last 20 ticks, when it fades back
        // in.
        if (viewEntity.isPotionActive(Potion.blindness)) {
            int duration = viewEntity.getPotionEffect(Potion.blindness).getDuration();
            if (duration < 20) {
                voidFactor *= (double) (1.0F - duration / 20.0F);
            } else {
                voidFactor = 0.0D;
            }
        }

        if (voidFactor < 1.0D) {
            if (voidFactor < 0.0D) {
                voidFactor = 0.0D;
            }

            double voidSquared = voidFactor * voidFactor;
            this.fogRed = (float) (this.fogRed * voidSquared);
            this.fogGreen = (float) (this.fogGreen * voidSquared);
            this.fogBlue = (float) (this.fogBlue * voidSquared);
        }

        if (this.flashIntensity > 0.0F) {
            float flash = this.prevFlashIntensity + (this.flashIntensity - this.prevFlashIntensity) * partialTicks;
            this.fogRed = this.fogRed * (1.0F - flash) + this.fogRed * 0.7F * flash;
            this.fogGreen = this.fogGreen * (1.0F - flash) + this.fogGreen * 0.6F * flash;
            this.fogBlue = this.fogBlue * (1.0F - flash) + this.fogBlue * 0.6F * flash;
        }

        // Night vision brightens the fog the same way as the lightmap, scaling so the brightest
        // channel nears 1.
        if (viewEntity.isPotionActive(Potion.nightVision)) {
            float nightVision = this.getNightVisionScale(this.mc.player, partialTicks);
            float boost = 1.0F / this.fogRed;
            if (boost > 1.0F / this.fogGreen) {
                boost = 1.0F / this.fogGreen;
            }

            if (boost > 1.0F / this.fogBlue) {
                boost = 1.0F / this.fogBlue;
            }

            this.fogRed = this.fogRed * (1.0F - nightVision) + this.fogRed * boost * nightVision;
            this.fogGreen = this.fogGreen * (1.0F - nightVision) + this.fogGreen * boost * nightVision;
            this.fogBlue = this.fogBlue * (1.0F - nightVision) + this.fogBlue * boost * nightVision;
        }

        // Anaglyph merges channels with 30/59/11 luminance weights for red, so both eyes see
        // similar brightness.
        if (this.mc.gameSettings.anaglyph) {
            float red = (this.fogRed * 30.0F + this.fogGreen * 59.0F + this.fogBlue * 11.0F) / 100.0F;
            float green = (this.fogRed * 30.0F + this.fogGreen * 70.0F) / 100.0F;
            float blue = (this.fogRed * 30.0F + this.fogBlue * 70.0F) / 100.0F;
            this.fogRed = red;
            this.fogGreen = green;
            this.fogBlue = blue;
        }

        GL11.glClearColor(this.fogRed, this.fogGreen, this.fogBlue, 0.0F);
    }

    /**
     * Sets fog for the next draw: mode -1 is the sky, 0 and 1 normal scene fog, and 999 a short
     * black fog; the type is chosen by blindness, cloud fog, water, lava or open air.
     */
    private void setupFog(int mode, float partialTicks) {
        LivingCreature viewEntity = this.mc.viewEntity;
        boolean creative = false;
        if (viewEntity instanceof Player) {
            creative = ((Player) viewEntity).abilities.isCreativeMode;
        }

        // Mode 999: black linear fog from 0 to 8 blocks.
        if (mode == 999) {
            GL11.glFog(2918, this.packColorBuffer(0.0F, 0.0F, 0.0F, 1.0F));
            GL11.glFogi(2917, 9729);
            GL11.glFogf(2915, 0.0F);
            GL11.glFogf(2916, 8.0F);
            if (GLContext.getCapabilities().GL_NV_fog_distance) {
                GL11.glFogi(34138, 34139);
            }

            GL11.glFogf(2915, 0.0F);
        } else {
            GL11.glFog(2918, this.packColorBuffer(this.fogRed, this.fogGreen, this.fogBlue, 1.0F));
            GL11.glNormal3f(0.0F, -1.0F, 0.0F);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            int blockId = ActiveRenderInfo.getBlockIdAtEntityViewpoint(this.mc.world, viewEntity, partialTicks);
            // Blindness fog ends at 5 blocks, widening toward viewDistance in the last 20 ticks:
            // at 10 ticks left it is 5 + (viewDistance - 5) × 0.5.
            if (viewEntity.isPotionActive(Potion.blindness)) {
                float distance = 5.0F;
                int duration = viewEntity.getPotionEffect(Potion.blindness).getDuration();
                if (duration < 20) {
                    distance = 5.0F + (this.viewDistance - 5.0F) * (1.0F - duration / 20.0F);
                }

                GL11.glFogi(2917, 9729);
                if (mode < 0) {
                    GL11.glFogf(2915, 0.0F);
                    GL11.glFogf(2916, distance * 0.8F);
                } else {
                    GL11.glFogf(2915, distance * 0.25F);
                    GL11.glFogf(2916, distance);
                }

                if (RenderConfig.isFastFogMode()) {
                    GL11.glFogi(34138, 34139);
                }
            } else if (this.inFluidBlock) {
                GL11.glFogi(2917, 2048);
                GL11.glFogf(2914, 0.1F);
                float red = 1.0F;
                float green = 1.0F;
                float blue = 1.0F;
                if (this.mc.gameSettings.anaglyph) {
                    float anaglyphRed = (red * 30.0F + green * 59.0F + blue * 11.0F) / 100.0F;
                    float anaglyphGreen = (red * 30.0F + green * 70.0F) / 100.0F;
                    float anaglyphBlue = (red * 30.0F + blue * 70.0F) / 100.0F;
                }
            } else if (blockId > 0 && Block.BLOCKS_BY_ID[blockId].blockMaterial == Material.WATER) {
                GL11.glFogi(2917, 2048);
                // Water density 0.1, halved with water breathing and divided by 5 with clear
                // water, giving 0.02 or 0.01.
                float density = 0.1F;
                if (viewEntity.isPotionActive(Potion.waterBreathing)) {
                    density = 0.05F;
                }

                if (RenderConfig.isClearWater()) {
                    density /= 5.0F;
                }

                GL11.glFogf(2914, density);
                float red = 0.4F;
                float green = 0.4F;
                float blue = 0.9F;
                if (this.mc.gameSettings.anaglyph) {
                    float anaglyphRed = (red * 30.0F + green * 59.0F + blue * 11.0F) / 100.0F;
                    float anaglyphGreen = (red * 30.0F + green * 70.0F) / 100.0F;
                    float anaglyphBlue = (red * 30.0F + blue * 70.0F) / 100.0F;
                }
            } else if (blockId > 0 && Block.BLOCKS_BY_ID[blockId].blockMaterial == Material.LAVA) {
                GL11.glFogi(2917, 2048);
                GL11.glFogf(2914, 2.0F);
                float red = 0.4F;
                float green = 0.3F;
                float blue = 0.3F;
                if (this.mc.gameSettings.anaglyph) {
                    float anaglyphRed = (red * 30.0F + green * 59.0F + blue * 11.0F) / 100.0F;
                    float anaglyphGreen = (red * 30.0F + green * 70.0F) / 100.0F;
                    float anaglyphBlue = (red * 30.0F + blue * 70.0F) / 100.0F;
                }
            } else {
                float distance = this.viewDistance;
                // Depth fog takes the sky-light nibble of the packed brightness over 16 plus
                // (height + 4)/32; below 1 the fog end is capped at 100 × depth², never under 5.
                if (RenderConfig.isDepthFog() && this.mc.world.dimension.isSurfaceWorld() && !creative) {
                    double depth = ((viewEntity.getBrightnessForRender(partialTicks) & 0xf00000) >> 20) / 16.0D + (viewEntity.lastTickPosY + (viewEntity.posY - viewEntity.lastTickPosY) * partialTicks + 4.0D) / 32.0D;
                    if (depth < 1.0D) {
                        if (depth < 0.0D) {
                            depth = 0.0D;
                        }

                        // Example: sky light 0 at height 12 gives depth 16/32 = 0.5, so fog ends
                        // at 25 blocks.
                        float depthDistance = 100.0F * (float) (depth * depth);
                        if (depthDistance < 5.0F) {
                            depthDistance = 5.0F;
                        }

                        if (distance > depthDistance) {
                            distance = depthDistance;
                        }
                    }
                }

                GL11.glFogi(2917, 9729);
                // With the NV fog-distance extension, fast fog picks one distance mode and fancy
                // fog the other.
                if (GLContext.getCapabilities().GL_NV_fog_distance) {
                    if (RenderConfig.isFastFogMode()) {
                        GL11.glFogi(34138, 34139);
                    }

                    if (RenderConfig.isFancyFogMode()) {
                        GL11.glFogi(34138, 34140);
                    }
                }

                // Scene fog starts at the configured fraction of the distance and ends at the full
                // distance; sky fog spans 0 to 0.8 of it.
                float start = RenderConfig.getFogDensity();
                float end = 1.0F;
                if (mode < 0) {
                    start = 0.0F;
                    end = 0.8F;
                }

                // Where the dimension's check holds, fog is reset to 5%..100% of the full view
                // distance.
                if (this.mc.world.dimension.canDropChunk((int) viewEntity.posX, (int) viewEntity.posZ)) {
                    start = 0.05F;
                    end = 1.0F;
                    distance = this.viewDistance;
                }

                GL11.glFogf(2915, distance * start);
                GL11.glFogf(2916, distance * end);
            }

            // Colour material (2903) makes glColor set the front ambient material (1028, 4608), so
            // vertex colours drive lit surfaces.
            GL11.glEnable(2903);
            GL11.glColorMaterial(1028, 4608);
        }

    }

    /**
     * Fills the shared buffer and flips it for reading; the returned buffer is reused, so it must
     * be consumed before the next call.
     */
    private FloatBuffer packColorBuffer(float red, float green, float blue, float alpha) {
        this.fogColorBuffer.clear();
        this.fogColorBuffer.put(red).put(green).put(blue).put(alpha);
        this.fogColorBuffer.flip();
        return this.fogColorBuffer;
    }

    /**
     * Frame rate cap: 35 on the title screen or without a world; otherwise the fine limit, with 0
     * or less treated as 10000; framerateSetting is not read.
     */
    public static int getFrameLimit(int framerateSetting) {
        Minecraft minecraft = RenderConfig.getMinecraft();
        if (minecraft.currentScreen != null && minecraft.currentScreen instanceof TitleScreen) {
            return 35;
        } else if (minecraft.world == null) {
            return 35;
        } else {
            int limit = RenderConfig.getGameSettings().limitFramerateFine;
            if (limit <= 0) {
                limit = 10000;
            }

            return limit;
        }
    }

    /**
     * Gives code in this package access to the renderer's private client reference.
     */
    static Minecraft getMinecraft(GameRenderer renderer) {
        return renderer.mc;
    }
}
