// Stand-in for the block renderer, which no file of the tree holds: each block drawn as the box its bounds give, with its texture index and the world's light.
package unnamed;

public class BlockRenderer {
	public ChunkCache blockAccess;
	public boolean useTint = true;
	private int overrideTexture = -1;
	private boolean boundsLocked;
	private double minX;
	private double minY;
	private double minZ;
	private double maxX;
	private double maxY;
	private double maxZ;
	// the face order of the sides: bottom, top, north, south, west, east; the light each side gets
	private static final int[][] OFFSETS = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};
	private static final float[] SHADES = {0.5F, 1.0F, 0.8F, 0.8F, 0.6F, 0.6F};
	public BlockRenderer() {
	}
	public BlockRenderer(ChunkCache blockAccess) {
		this.blockAccess = blockAccess;
	}
	// the plain cube is drawn as a block in hand and in the inventory, the other shapes as their icon
	public static boolean renderItemIn3d(int renderType) {
		// The real renderer also draws stairs, fences and several other shapes as blocks, whereas
		// here only type 0 is.
		return renderType == 0;
	}
	// the faces the neighbours leave open, unless the add-on's x-ray event says the block is not drawn
	public boolean renderBlock(Block block, int x, int y, int z) {
		// Every render type but -1 is drawn as a plain box here, where the real renderer has a
		// routine for each shape.
		if (block.getRenderType() == -1) {
			return false;
		}
		org.dalmerix.doritos.Event.Block.BlockXrayEvent event = new org.dalmerix.doritos.Event.Block.BlockXrayEvent(block, 1);
		org.dalmerix.doritos.core.GameContext.getEventManager().callEvent(event);
		if (event.getShouldRender() == 0) {
			return false;
		}
		World world = this.blockAccess.world;
		block.setBlockBoundsBasedOnState(world, x, y, z);
		this.setBounds(block);
		Tessellator tessellator = Tessellator.instance;
		boolean drawn = false;
		for (int side = 0; side < 6; ++side) {
			int nx = x + OFFSETS[side][0];
			int ny = y + OFFSETS[side][1];
			int nz = z + OFFSETS[side][2];
			Block neighbour = Block.BLOCKS_BY_ID[world.getBlockId(nx, ny, nz)];
			if (block.shouldSideBeRendered(world, nx, ny, nz, side) || neighbour != null && neighbour.getRenderBlockPass() != block.getRenderBlockPass()) {
				// Only brightness is applied here: there is no colour multiplier, so grass and
				// leaves get no biome tint, and no smooth lighting as in the real renderer.
				float light = block.getBrightness(world, nx, ny, nz) * SHADES[side];
				tessellator.setColorFloatRGB(light, light, light);
				this.renderFace(tessellator, side, x, y, z, this.overrideTexture >= 0 ? this.overrideTexture : block.getBlockTexture(world, x, y, z, side));
				drawn = true;
			}
		}
		return drawn;
	}
	// the block's box around the origin, lit by the given brightness, with the normals the item lighting needs
	public void renderBlockAsItem(Block block, int metadata, float brightness) {
		this.setBounds(block);
		Tessellator tessellator = Tessellator.instance;
		org.lwjgl.opengl.GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
		for (int side = 0; side < 6; ++side) {
			tessellator.startDrawingQuads();
			tessellator.setNormal(OFFSETS[side][0], OFFSETS[side][1], OFFSETS[side][2]);
			tessellator.setColorFloatRGB(brightness, brightness, brightness);
			this.renderFace(tessellator, side, 0, 0, 0, this.overrideTexture >= 0 ? this.overrideTexture : block.getTexture(side, metadata));
			tessellator.draw();
		}
		org.lwjgl.opengl.GL11.glTranslatef(0.5F, 0.5F, 0.5F);
	}
	private void setBounds(Block block) {
		if (!this.boundsLocked) {
			this.minX = block.getMinX();
			this.minY = block.getMinY();
			this.minZ = block.getMinZ();
			this.maxX = block.getMaxX();
			this.maxY = block.getMaxY();
			this.maxZ = block.getMaxZ();
		}
	}
	// one side of the box, counter-clockwise seen from outside, with the texture's 16x16 tile of the 256x256 sheet
	private void renderFace(Tessellator tessellator, int side, double x, double y, double z, int texture) {
		double u0 = (texture & 15) / 16.0D;
		double v0 = (texture >> 4) / 16.0D;
		// The whole tile is used whatever the bounds, whereas the real renderer takes the part of
		// the tile the bounds cover, so slabs here squeeze the tile.
		double u1 = u0 + 0.0624375D;
		double v1 = v0 + 0.0624375D;
		double x0 = x + this.minX;
		double y0 = y + this.minY;
		double z0 = z + this.minZ;
		double x1 = x + this.maxX;
		double y1 = y + this.maxY;
		double z1 = z + this.maxZ;
		switch (side) {
		case 0:
			tessellator.addVertexWithUV(x0, y0, z1, u0, v1);
			tessellator.addVertexWithUV(x0, y0, z0, u0, v0);
			tessellator.addVertexWithUV(x1, y0, z0, u1, v0);
			tessellator.addVertexWithUV(x1, y0, z1, u1, v1);
			break;
		case 1:
			tessellator.addVertexWithUV(x1, y1, z1, u1, v1);
			tessellator.addVertexWithUV(x1, y1, z0, u1, v0);
			tessellator.addVertexWithUV(x0, y1, z0, u0, v0);
			tessellator.addVertexWithUV(x0, y1, z1, u0, v1);
			break;
		case 2:
			tessellator.addVertexWithUV(x0, y1, z0, u1, v0);
			tessellator.addVertexWithUV(x1, y1, z0, u0, v0);
			tessellator.addVertexWithUV(x1, y0, z0, u0, v1);
			tessellator.addVertexWithUV(x0, y0, z0, u1, v1);
			break;
		case 3:
			tessellator.addVertexWithUV(x0, y1, z1, u0, v0);
			tessellator.addVertexWithUV(x0, y0, z1, u0, v1);
			tessellator.addVertexWithUV(x1, y0, z1, u1, v1);
			tessellator.addVertexWithUV(x1, y1, z1, u1, v0);
			break;
		case 4:
			tessellator.addVertexWithUV(x0, y1, z1, u1, v0);
			tessellator.addVertexWithUV(x0, y1, z0, u0, v0);
			tessellator.addVertexWithUV(x0, y0, z0, u0, v1);
			tessellator.addVertexWithUV(x0, y0, z1, u1, v1);
			break;
		default:
			tessellator.addVertexWithUV(x1, y0, z1, u0, v1);
			tessellator.addVertexWithUV(x1, y0, z0, u1, v1);
			tessellator.addVertexWithUV(x1, y1, z0, u1, v0);
			tessellator.addVertexWithUV(x1, y1, z1, u0, v0);
			break;
		}
	}
	public void begin(int overrideTexture) {
		this.overrideTexture = overrideTexture;
	}
	public void reset() {
		this.overrideTexture = -1;
	}
	public void setRenderBounds(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
		this.boundsLocked = true;
	}
	public void beginQuads() {
		this.boundsLocked = false;
	}
	public static boolean fancyGrass;
}
