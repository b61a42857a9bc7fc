// Stand-in for the world renderer, which no file of the tree holds: the client world's listener, its chunk renderers around the view, the sky, clouds, entities and selection box.
package unnamed;

import org.lwjgl.opengl.GL11;

public class WorldRenderer implements WorldAccess {
	public final java.util.List chunkPool = new java.util.ArrayList();
	private boolean playerMoving;
	private boolean actingNow;
	private WorldHolder world;
	// the chunk renderers of the sections around the view, a grid of (2 * radius + 1) columns each way and 16 sections up
	ChunkRenderer[] renderers = new ChunkRenderer[0];
	private int radius;
	private int size;
	private int listBase;
	private int centerX = Integer.MIN_VALUE;
	private int centerZ = Integer.MIN_VALUE;
	private boolean reload;
	// the tile entities the chunk renderers found with a renderer of their own
	private final java.util.List tileEntities = new java.util.ArrayList();
	private final DisplayListCache renderList = new DisplayListCache();
	private double cameraX;
	private double cameraY;
	private double cameraZ;
	// the client world: this renderer listens to it and its renderers are rebuilt for it
	public void setWorld(WorldHolder world) {
		if (this.world != null) {
			this.world.removeWorldAccess(this);
		}
		this.world = world;
		if (world != null) {
			world.addWorldAccess(this);
		}
		net.minecraft.client.Minecraft.getMinecraft().effectRenderer.clearEffects();
		this.loadRenderers();
	}
	// new chunk renderers for the view distance, all to be built again, made on the next frame (the add-on's window asks from its own thread)
	public void loadRenderers() {
		this.reload = true;
	}
	private void createRenderers() {
		this.reload = false;
		if (this.renderers.length > 0) {
			GL11.glDeleteLists(this.listBase, this.renderers.length * 3);
		}
		this.renderers = new ChunkRenderer[0];
		this.tileEntities.clear();
		if (this.world == null) {
			return;
		}
		this.radius = Math.max(2, net.minecraft.client.Minecraft.getMinecraft().gameSettings.renderDistanceFine >> 4);
		this.size = this.radius * 2 + 1;
		this.renderers = new ChunkRenderer[this.size * this.size * 16];
		this.listBase = GL11.glGenLists(this.renderers.length * 3);
		for (int i = 0; i < this.renderers.length; ++i) {
			this.renderers[i] = new ChunkRenderer(this.world, this.tileEntities, 0, 0, 0, this.listBase + i * 3);
		}
		this.centerX = Integer.MIN_VALUE;
	}
	// each column of the grid takes the place of the chunk that falls to it around the view's chunk
	private void placeRenderers(int chunkX, int chunkZ) {
		if (chunkX == this.centerX && chunkZ == this.centerZ) {
			return;
		}
		this.centerX = chunkX;
		this.centerZ = chunkZ;
		for (int i = 0; i < this.size; ++i) {
			int x = chunkX - this.radius + Math.floorMod(i - chunkX + this.radius, this.size);
			for (int k = 0; k < this.size; ++k) {
				int z = chunkZ - this.radius + Math.floorMod(k - chunkZ + this.radius, this.size);
				for (int y = 0; y < 16; ++y) {
					this.renderers[(i * this.size + k) * 16 + y].setPosition(x << 4, y << 4, z << 4);
				}
			}
		}
	}
	private void setCamera(Entity entity, float partialTicks) {
		this.cameraX = entity.lastTickPosX + (entity.posX - entity.lastTickPosX) * partialTicks;
		this.cameraY = entity.lastTickPosY + (entity.posY - entity.lastTickPosY) * partialTicks;
		this.cameraZ = entity.lastTickPosZ + (entity.posZ - entity.lastTickPosZ) * partialTicks;
	}
	public boolean isPlayerMoving(LivingCreature entity) {
		return this.playerMoving;
	}
	public boolean rebuildsNearbyImmediately() {
		return this.actingNow;
	}
	public boolean hasCloudFog(double x, double y, double z, float partialTicks) {
		return false;
	}
	// the sky: a plane above the view in the sky colour of the view's place and time
	public void renderSky(float partialTicks) {
		// Only a flat coloured plane is drawn here; the game's renderer also draws the sun, moon,
		// stars and sunrise glow.
		LivingCreature viewEntity = net.minecraft.client.Minecraft.getMinecraft().viewEntity;
		PathPoint color = this.world.getSkyColorAt(viewEntity, partialTicks);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glDepthMask(false);
		GL11.glColor3f((float)color.xCoord, (float)color.yCoord, (float)color.zCoord);
		this.drawPlane(16.0D, 384.0D);
		GL11.glDepthMask(true);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}
	// the clouds: a translucent layer in the cloud colour at the dimension's cloud height
	public void renderClouds(float partialTicks) {
		LivingCreature viewEntity = net.minecraft.client.Minecraft.getMinecraft().viewEntity;
		this.setCamera(viewEntity, partialTicks);
		// One untextured plane is drawn here; the game's clouds come from a cloud texture that
		// drifts with time.
		PathPoint color = this.world.getSkyColor(partialTicks);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_CULL_FACE);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glColor4f((float)color.xCoord, (float)color.yCoord, (float)color.zCoord, 0.8F);
		this.drawPlane(this.world.dimension.getCloudHeight() - this.cameraY, 256.0D);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glEnable(GL11.GL_CULL_FACE);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}
	private void drawPlane(double height, double extent) {
		Tessellator tessellator = Tessellator.instance;
		tessellator.startDrawingQuads();
		tessellator.addVertex(-extent, height, -extent);
		tessellator.addVertex(-extent, height, extent);
		tessellator.addVertex(extent, height, extent);
		tessellator.addVertex(extent, height, -extent);
		tessellator.draw();
	}
	public void clipRenderersByFrustum(FrustumCuller frustum, float partialTicks) {
		if (this.reload) {
			this.createRenderers();
		}
		for (int i = 0; i < this.renderers.length; ++i) {
			this.renderers[i].updateVisibility(frustum);
		}
	}
	// the dirty chunk renderers nearest the view are rebuilt (those in view first), a few milliseconds' worth; true when none is left
	public boolean updateRenderers(Entity viewEntity, boolean renderAll) {
		if (this.renderers.length == 0) {
			return true;
		}
		this.placeRenderers(MathHelper.floorDouble(viewEntity.posX) >> 4, MathHelper.floorDouble(viewEntity.posZ) >> 4);
		long deadline = System.nanoTime() + 5000000L;
		do {
			ChunkRenderer nearest = null;
			float nearestDistance = Float.MAX_VALUE;
			for (int i = 0; i < this.renderers.length; ++i) {
				ChunkRenderer renderer = this.renderers[i];
				if (renderer.dirty) {
					float distance = renderer.distanceSq(viewEntity) * (renderer.visible ? 1.0F : 4.0F);
					if (distance < nearestDistance) {
						nearest = renderer;
						nearestDistance = distance;
					}
				}
			}
			if (nearest == null) {
				return true;
			}
			nearest.rebuild();
		} while (renderAll || System.nanoTime() < deadline);
		return false;
	}
	public int sortAndRender(Entity viewEntity, int pass, float partialTicks) {
		this.setCamera(viewEntity, partialTicks);
		// Nothing is sorted here; the game's renderer reorders its chunk renderers by distance
		// from the view once the view has moved.
		return this.renderAllRenderLists(pass, partialTicks);
	}
	// the display lists of the visible chunk renderers for a pass, drawn around the camera
	public int renderAllRenderLists(int pass, float partialTicks) {
		this.renderList.reset();
		this.renderList.begin(0, 0, 0, this.cameraX, this.cameraY, this.cameraZ);
		int count = 0;
		for (int i = 0; i < this.renderers.length; ++i) {
			int list = this.renderers[i].getListForPass(pass);
			if (list >= 0) {
				this.renderList.append(list);
				++count;
			}
		}
		this.renderList.flush();
		return count;
	}
	// the entities and weather effects in view through RenderManager, then the chunks' tile entities through TileEntityRenderers
	public void renderEntities(PathPoint position, FrustumCuller frustum, float partialTicks) {
		net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.getMinecraft();
		LivingCreature viewEntity = mc.viewEntity;
		this.setCamera(viewEntity, partialTicks);
		RenderManager manager = RenderManager.instance;
		manager.world = this.world;
		manager.viewEntity = viewEntity;
		manager.playerViewY = viewEntity.prevRotationYaw + (viewEntity.rotationYaw - viewEntity.prevRotationYaw) * partialTicks;
		manager.playerViewX = viewEntity.prevRotationPitch + (viewEntity.rotationPitch - viewEntity.prevRotationPitch) * partialTicks;
		manager.itemRenderer = mc.gameRenderer.itemRenderer;
		TileEntityRenderers.instance.textureManager = mc.textureManager;
		TileEntityRenderers.viewX = this.cameraX;
		TileEntityRenderers.viewY = this.cameraY;
		TileEntityRenderers.viewZ = this.cameraZ;
		java.util.List entities = new java.util.ArrayList(this.world.getLoadedEntityList());
		entities.addAll(this.world.tickingEntities);
		for (int i = 0; i < entities.size(); ++i) {
			Entity entity = (Entity)entities.get(i);
			// The position argument is not used, so every entity in the frustum is drawn; the
			// game's renderer also leaves out entities beyond their render range.
			if (entity == viewEntity && mc.gameSettings.thirdPersonView == 0 || !frustum.isBoundingBoxInFrustum(entity.boundingBox)) {
				continue;
			}
			float brightness = entity.getBrightness(partialTicks);
			GL11.glColor3f(brightness, brightness, brightness);
			manager.renderEntityAt(entity, entity.lastTickPosX + (entity.posX - entity.lastTickPosX) * partialTicks - this.cameraX, entity.lastTickPosY + (entity.posY - entity.lastTickPosY) * partialTicks - this.cameraY, entity.lastTickPosZ + (entity.posZ - entity.lastTickPosZ) * partialTicks - this.cameraZ, entity.prevRotationYaw + (entity.rotationYaw - entity.prevRotationYaw) * partialTicks, partialTicks);
		}
		for (int i = 0; i < this.tileEntities.size(); ++i) {
			TileEntity tileEntity = (TileEntity)this.tileEntities.get(i);
			TileEntityRenderers.instance.render(tileEntity, tileEntity.xCoord - this.cameraX, tileEntity.yCoord - this.cameraY, tileEntity.zCoord - this.cameraZ, partialTicks);
		}
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}
	// the outline of the block looked at
	public void drawSelectionBox(Player player, PathTarget target, int pass, ItemStack stack, float partialTicks) {
		if (pass != 0 || target.kind != BlockTypes.BLOCK) {
			return;
		}
		Block block = Block.BLOCKS_BY_ID[this.world.getBlockId(target.posX, target.posY, target.posZ)];
		if (block == null) {
			return;
		}
		this.setCamera(player, partialTicks);
		block.setBlockBoundsBasedOnState(this.world, target.posX, target.posY, target.posZ);
		AxisAlignedBB box = block.getSelectedBoundingBox(this.world, target.posX, target.posY, target.posZ).expand(0.002D, 0.002D, 0.002D).offset(-this.cameraX, -this.cameraY, -this.cameraZ);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glColor4f(0.0F, 0.0F, 0.0F, 0.4F);
		GL11.glLineWidth(2.0F);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glDepthMask(false);
		Tessellator tessellator = Tessellator.instance;
		for (int y = 0; y < 2; ++y) {
			double height = y == 0 ? box.minY : box.maxY;
			tessellator.startDrawing(GL11.GL_LINE_LOOP);
			tessellator.addVertex(box.minX, height, box.minZ);
			tessellator.addVertex(box.maxX, height, box.minZ);
			tessellator.addVertex(box.maxX, height, box.maxZ);
			tessellator.addVertex(box.minX, height, box.maxZ);
			tessellator.draw();
		}
		tessellator.startDrawing(GL11.GL_LINES);
		for (int corner = 0; corner < 4; ++corner) {
			double x = corner == 1 || corner == 2 ? box.maxX : box.minX;
			double z = corner >= 2 ? box.maxZ : box.minZ;
			tessellator.addVertex(x, box.minY, z);
			tessellator.addVertex(x, box.maxY, z);
		}
		tessellator.draw();
		GL11.glDepthMask(true);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_BLEND);
	}
	// the chunk renderers holding the blocks of a box, and their neighbours across its faces, are to be built again
	private void markDirty(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
		for (int i = 0; i < this.renderers.length; ++i) {
			ChunkRenderer renderer = this.renderers[i];
			if (renderer.chunkX <= maxX + 1 && renderer.chunkX + 16 > minX - 1 && renderer.chunkY <= maxY + 1 && renderer.chunkY + 16 > minY - 1 && renderer.chunkZ <= maxZ + 1 && renderer.chunkZ + 16 > minZ - 1) {
				renderer.markDirty();
			}
		}
	}
	public void markBlockForUpdate(int x, int y, int z) {
		this.markDirty(x, y, z, x, y, z);
	}
	public void markBlockForRenderUpdate(int x, int y, int z) {
		this.markDirty(x, y, z, x, y, z);
	}
	public void markBlockRangeForRenderUpdate(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
		this.markDirty(minX, minY, minZ, maxX, maxY, maxZ);
	}
	/**
	 * Silent here; the game's renderer plays the sound at that point.
	 */
	public void playSound(String sound, double x, double y, double z, float volume, float pitch) {
	}
	public void playSound(Player player, String sound, double x, double y, double z, float volume, float pitch) {
	}
	public void spawnParticle(String name, int x, int y, int z) {
	}
	// the names of the particles are hidden strings, so every name gives the tree's plain particle
	public void spawnParticle(String name, double x, double y, double z, double motionX, double motionY, double motionZ) {
		// Distance is not checked here; the game's renderer drops particles more than 16 blocks
		// from the view and thins them by the particle setting.
		net.minecraft.client.Minecraft.getMinecraft().effectRenderer.addEffect(new Particle2(this.world, x, y, z, motionX, motionY, motionZ));
	}
	public void onEntityAdded(Entity entity) {
	}
	public void onEntityRemoved(Entity entity) {
	}
	public void sendBlockEvent(int event, int x, int y, int z, int data) {
	}
	// the effects with particles: a block broken (2001: its id and metadata in the data), a splash potion (2002) and an eye signal (2003) breaking
	public void playAuxSFX(Player player, int event, int x, int y, int z, int data) {
		EntityRenderDispatcher effects = net.minecraft.client.Minecraft.getMinecraft().effectRenderer;
		java.util.Random random = this.world.random;
		// Only these three events do anything here; the game's renderer also answers the other
		// effect events, most of them with sounds, and plays the break sound for 2001.
		if (event == 2001) {
			effects.addBlockDestroyEffects(this.world, x, y, z, data & 4095, data >> 12 & 255);
		} else if (event == 2002 || event == 2003) {
			// The data is ignored for a potion here; the game's renderer colours the splash by the
			// potion that the data names.
			Item item = event == 2002 ? (Item)Item.potion : Item.enderEye;
			for (int i = 0; i < 8; ++i) {
				effects.addEffect(new TerrainParticle(this.world, x + 0.5D, y + 0.5D, z + 0.5D, random.nextGaussian() * 0.15D, random.nextDouble() * 0.2D, random.nextGaussian() * 0.15D, item));
			}
			for (int i = 0; i < 40; ++i) {
				double angle = random.nextDouble() * Math.PI * 2.0D;
				double speed = random.nextDouble() * 0.5D;
				effects.addEffect(event == 2002 ? new SmokeParticle3(this.world, x + 0.5D, y + 0.5D, z + 0.5D, Math.cos(angle) * speed, 0.1D + random.nextDouble() * 0.2D, Math.sin(angle) * speed) : new FadingParticle2(this.world, x + 0.5D, y, z + 0.5D, Math.cos(angle) * 2.0D, 0.0D, Math.sin(angle) * 2.0D));
			}
		}
	}
	/**
	 * Ignored here; the game's renderer keeps this progress to draw cracks on the block being
	 * broken.
	 */
	public void setTileStates(int entityId, int x, int y, int z, int progress) {
	}
	/**
	 * Ignored here; the game's renderer starts the record's music at that block and names the
	 * record on screen.
	 */
	public void playRecord(String record, int x, int y, int z) {
	}
}
