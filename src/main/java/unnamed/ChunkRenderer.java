/*
 * Compiles the blocks of one 16-block cube of the world into OpenGL display lists and reports
 * which lists to draw. Each instance owns three consecutive lists from listBase: listBase + pass
 * for passes 0 and 1, and listBase + 2 for the outline of its bounds. setPosition moves the cube
 * and marks it dirty. rebuild reads blocks through a ChunkCache and recompiles. updateVisibility
 * tests the bounds against the camera, after which getListForPass and callList hand out list ids.
 * Tile entities found during a rebuild are kept in step with the list shared by the caller.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.lwjgl.opengl.GL11;

/**
 * Holds the geometry of one 16x16x16 section in display lists.
 */
public class ChunkRenderer
{
    /** Reference to the World object. */
    public World world;
    /**
     * First of the three consecutive display-list ids owned by this section; it is -1 until the
     * constructor assigns it.
     */
    protected int listBase = -1;

    /** Global counter that is incremented every time a chunk is rebuilt */
    public static volatile int rebuildCounter = 0;

    public int chunkX;
    public int chunkY;
    public int chunkZ;
    public int originX;
    public int originY;
    public int originZ;
    public int localX;
    public int localY;
    public int localZ;
    public boolean visible = false;
    /**
     * Per pass, true when the last rebuild produced nothing drawable; indexes 0 and 1 match the
     * pass numbers.
     */
    public boolean[] layerEmpty = new boolean[2];
    public int centerX;
    public int centerY;
    public int centerZ;
    /**
     * markDirty can set this from any thread. rebuild clears it before reading blocks, so a change
     * marked during a rebuild stays set for the next one.
     */
    public volatile boolean dirty;
    public AxisAlignedBB bounds;
    public int unused;
    public boolean needsLists = true;
    public boolean unusedFlag;
    public int unusedIndex;
    public boolean hasSpecialBlocks;
    protected boolean built = false;
    /**
     * Tile entities found by the last rebuild, compared with the next rebuild's set to update
     * tileEntityList.
     */
    public List tileEntities = new ArrayList();
    protected List tileEntityList;
    protected int vertexCount;
    public boolean needsUpdate = false;
    public double lastX;
    public double lastY;
    public double lastZ;
    public boolean shouldSort = false;
    protected boolean geometryDirty = false;
    public volatile boolean cancelled = false;
    /**
     * Static offsets shared by all sections and subtracted from every vertex through the
     * tessellator translation while lists compile.
     */
    public static int cameraOffsetX = 0;
    public static int cameraOffsetZ = 0;

    public ChunkRenderer(World world, List tileEntityList, int x, int y, int z, int listBase)
    {
        this.world = world;
        this.tileEntityList = tileEntityList;
        this.listBase = listBase;
        // -999 differs from any other x, so the first setPosition call runs its body and fills
        // every position field.
        this.chunkX = -999;
        setPosition(x, y, z);
        // setPosition marked the section dirty; clearing the flag here means a new section is not
        // rebuilt until markDirty is called.
        this.dirty = false;
    }

    public void setPosition(int x, int y, int z)
    {
		// Calling again with the same coordinates does nothing, so the compiled lists are kept.
		if(x != this.chunkX || y != this.chunkY || z != this.chunkZ) {
            this.reset();
            this.chunkX = x;
            this.chunkY = y;
            this.chunkZ = z;

            this.centerX = x + 8;
            this.centerY = y + 8;
            this.centerZ = z + 8;
            // & 1023 keeps the low ten bits even for negative values, so local coordinates stay in
            // 0..1023 and the origin is a multiple of 1024. x = -16 gives localX 1008 and originX
            // -1024; x = 1040 gives 16 and 1024.
            this.localX = x & 1023;
            this.localY = y;
            this.localZ = z & 1023;
            this.originX = x - this.localX;
            this.originY = y - this.localY;
            this.originZ = z - this.localZ;

            float padding = 0.0F;
            // World-space bounds of exactly 16 blocks per axis, since padding is 0;
            // updateVisibility tests this box against the frustum.
            this.bounds = AxisAlignedBB.create((double)(x - padding), (double)(y - padding), (double)(z - padding), (double)(x + 16 + padding), (double)(y + 16 + padding), (double)(z + 16 + padding));

            // Makes the next rebuild recompile the outline list at listBase + 2 for the new local
            // position.
            this.geometryDirty = true;
            this.markDirty();
            this.needsUpdate = false;
        }
    }

    private void translateToOrigin() {
        GL11.glTranslatef((float)this.localX, (float)this.localY, (float)this.localZ);
    }

    public void rebuild()
    {
        boolean _chk = Block.enabled;

        if(!_chk && this.world == null) {
            return;
        }

        if(!_chk && !this.dirty) {
            return;
        }

        if(this.geometryDirty) {
            float padding = 0.0F;
            // The outline spans localX..localX + 16 in local coordinates, and it is recompiled
            // only after setPosition has changed them.
            GL11.glNewList(this.listBase + 2, GL11.GL_COMPILE);
            EntityRenderer.renderBoundingBox(AxisAlignedBB.obtainPooled().create(this.localX - padding, this.localY - padding, this.localZ - padding, this.localX + 16 + padding, this.localY + 16 + padding, this.localZ + 16 + padding));
            GL11.glEndList();
            this.geometryDirty = false;
        }

        this.needsLists = true;
        this.needsUpdate = false;
        this.dirty = false;
        int minX = this.chunkX;
        int minY = this.chunkY;
        int minZ = this.chunkZ;
        int maxX = this.chunkX + 16;
        int maxY = this.chunkY + 16;
        int maxZ = this.chunkZ + 16;

        for(int pass = 0; pass < 2; ++pass) {
            // Both passes start out empty, and only a pass that actually renders a block clears
            // its flag.
            this.layerEmpty[pass] = true;
        }

        boolean hookActive = DebugHooks.isHookActive(3);
        if(!_chk) {
            if(hookActive) {
                DebugHooks.invokeHandler(DebugHooks.lookupHook(30), 30, DebugHooks.noArgs);
                DebugHooks.callVoid(40, DebugHooks.noArgs);
            }
            hookActive = false;
        }

        // Chunk2.isLit is a static shared by all sections; whatever value it holds when the
        // rebuild ends is copied into hasSpecialBlocks.
        Chunk2.isLit = hookActive;

        HashSet previousTileEntities = new HashSet();
        previousTileEntities.addAll(this.tileEntities);
        this.tileEntities.clear();
        byte border = 1;
        // The cache reaches one block past each face of the cube, so block rendering can read
        // neighbours across the border.
        ChunkCache chunkCache = new ChunkCache(this.world, minX - border, minY - border, minZ - border, maxX + border, maxY + border, maxZ + border);
        // When the cache reports remote, no list is compiled and both layers stay empty. The
        // tile-entity bookkeeping below still runs, now against an empty set.
        if(!chunkCache.isRemote()) {
            ++rebuildCounter;
            BlockRenderer blockRenderer = new BlockRenderer(chunkCache);
            this.vertexCount = 0;
            Tessellator batch = Tessellator.instance;
            boolean hooks = DebugHooks.isHookActive(1);

            for(int pass = 0; pass < 2; ++pass) {
                boolean needsNextPass = false;
                boolean rendered = false;
                boolean listStarted = false;
                if(_chk) {
                    return;
                }

                for(int y = minY; y < maxY; ++y) {
                    for(int z = minZ; z < maxZ; ++z) {
                        for(int x = minX; x < maxX; ++x) {
                            int blockId = chunkCache.getBlockId(x, y, z);
                            if(blockId > 0) {
                                // The list for a pass is opened only at the first non-air block
                                // id, so a section with no blocks compiles no list for that pass.
                                if(!listStarted) {
                                    listStarted = true;
                                    GL11.glNewList(this.listBase + pass, GL11.GL_COMPILE);
                                    batch.setDynamic(true);

                                    if(hooks) {
                                        DebugHooks.callVoid(13, new Object[]{pass});
                                    }

                                    batch.startDrawingQuads();
                                    // Vertices are shifted by the negative camera offsets while
                                    // compiling, and the translation goes back to zero after the
                                    // list ends.
                                    batch.setTranslation((double)(-cameraOffsetX), 0.0D, (double)(-cameraOffsetZ));
                                }

                                Block block = Block.BLOCKS_BY_ID[blockId];
                                if(block != null) {
                                    // Tile entities are gathered only in pass 0, so each is added
                                    // once even when pass 1 also runs; only liquid blocks are
                                    // checked.
                                    if(pass == 0 && block.isLiquidBlock()) {
                                        TileEntity tileEntity = chunkCache.getBlockEntity(x, y, z);
                                        if(TileEntityRenderers.instance.hasRenderer(tileEntity)) {
                                            this.tileEntities.add(tileEntity);
                                        }
                                    }

                                    int blockPass = block.getRenderBlockPass();
                                    boolean renderBlock = true;
                                    // A block belonging to another pass is skipped here but
                                    // requests the next pass; an active hook may override the
                                    // choice either way.
                                    if(blockPass != pass) {
                                        needsNextPass = true;
                                        renderBlock = false;
                                    }

                                    if(hooks) {
                                        renderBlock = DebugHooks.callBlockHook(block, 54, new Object[]{pass});
                                    }

                                    if(renderBlock) {
                                        if(hooks) {
                                            DebugHooks.callVoid(15, new Object[]{block, blockRenderer});
                                        }

                                        rendered |= blockRenderer.renderBlock(block, x, y, z);

                                        if(hooks) {
                                            DebugHooks.callVoid(16, new Object[]{block, blockRenderer});
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                if(listStarted) {
                    if(hooks) {
                        DebugHooks.callVoid(14, new Object[]{pass});
                    }

                    // draw flushes the quads into the open list and returns their vertex count,
                    // which is summed over both passes.
                    this.vertexCount += batch.draw();
                    GL11.glEndList();
                    batch.setDynamic(false);
                    batch.setTranslation(0.0D, 0.0D, 0.0D);
                } else {
                    rendered = false;
                }

                if(rendered) {
                    this.layerEmpty[pass] = false;
                }

                // Pass 1 runs only when pass 0 met a block of another pass; otherwise its layer
                // stays empty from the reset above.
                if(!needsNextPass) {
                    break;
                }
            }
        }

        HashSet addedTileEntities = new HashSet();
        addedTileEntities.addAll(this.tileEntities);
        // Set differences: entities new since the last build are added to the shared list, and
        // those no longer present are removed. With previous {A, B} and current {B, C}, C is added
        // and A removed.
        addedTileEntities.removeAll(previousTileEntities);
        this.tileEntityList.addAll(addedTileEntities);
        previousTileEntities.removeAll(this.tileEntities);
        this.tileEntityList.removeAll(previousTileEntities);
        this.hasSpecialBlocks = Chunk2.isLit;
        this.built = true;
	}

    /**
     * Squared distance from the entity to the section centre, in floats. Leaving out the square
     * root still preserves the ordering of distances.
     */
    public float distanceSq(Entity entity) {
        float dx = (float)(entity.posX - this.centerX);
        float dy = (float)(entity.posY - this.centerY);
        float dz = (float)(entity.posZ - this.centerZ);
        return dx * dx + dy * dy + dz * dz;
    }

    /** Marks both layers empty and clears the visible and built flags. */
    // rebuilds the chunk within the tick's time budget: the whole chunk is rebuilt at once
    public boolean processBy(long deadline) {
        // The deadline value is not consulted; the whole section is rebuilt and true is returned
        // every time.
        this.rebuild();
        return true;
    }

    public void reset() {
        for(int pass = 0; pass < 2; ++pass) {
            this.layerEmpty[pass] = true;
        }

        // dirty is left untouched, so a reset section is rebuilt only if something has marked it.
        this.visible = false;
        this.built = false;
    }

    public void release() {
        this.reset();
        // With world null, the null-world check at the top of rebuild stops further rebuilds.
        this.world = null;
    }

    public int getListForPass(int pass) {
        // Returns listBase + pass, or -1 when the section is outside the frustum or that pass
        // rendered nothing; pass must be 0 or 1.
        return !this.visible ? -1 : (!this.layerEmpty[pass] ? this.listBase + pass : -1);
    }

    public void updateVisibility(ICamera camera) {
        this.visible = camera.isBoundingBoxInFrustum(this.bounds);
        if(this.visible && RenderConfig.isAnisotropicEnabled() && RenderConfig.isSpecialFlagActive()) {
            // shouldSort is true only when the box lies wholly inside the frustum and both config
            // checks pass; in every other case it is false.
            this.shouldSort = camera.isBoxFullyInFrustum(this.bounds);
        } else {
            this.shouldSort = false;
        }

    }

    public void callList() {
        // Draws the outline list compiled at listBase + 2.
        GL11.glCallList(this.listBase + 2);
    }

    public boolean isComplete() {
        // True only after a finished build in which both passes produced nothing, that is, a built
        // section with nothing to draw.
        return !this.built ? false : this.layerEmpty[0] && this.layerEmpty[1];
    }

    public void markDirty() {
        this.dirty = true;
    }
}
