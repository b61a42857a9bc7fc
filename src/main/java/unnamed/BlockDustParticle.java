/*
 * Builds a block-textured particle that starts grey at half scale; its chainable tint methods
 * multiply the block's packed RGB colour into it, and renderParticle draws it as one quad cut from
 * a small patch of the block's texture.
 */
package unnamed;

/**
 * Particle2 drawn with a piece of a block's texture and tinted by the block's colour.
 */
public class BlockDustParticle extends Particle2 {
	private Block block;

	public BlockDustParticle(World world, double d, double d1, double d2, double d3, double d4, double d5, Block block, int i, int j) {
		super(world, d, d1, d2, d3, d4, d5);
		this.block = block;
		// The texture index is fetched with 0 and j; renderParticle later reads it back to find
		// the texture cell.
		setTextureIndex(block.getTexture(0, j));
		gravity = block.lightOpacityFactor;
		red = green = blue = 0.6F;
		particleScale /= 2.0F;
	}

	public BlockDustParticle multiplyColorAt(int x, int y, int z) {
		boolean flag = Block.enabled;
		if (!flag && block == Block.GrassBlock) {
			return this;
		}
		int color = block.colorMultiplier((BlockAccess) world, x, y, z);
		// Unpacks 0xRRGGBB and scales each channel, so for 0x80FF00 red becomes 0.6 × 128/255 ≈
		// 0.30, green stays 0.6 and blue becomes 0.
		red *= (color >> 16 & 0xFF) / 255F;
		green *= (color >> 8 & 0xFF) / 255F;
		blue *= (color & 0xFF) / 255F;
		return this;
	}

	public BlockDustParticle multiplyColor(int i) {
		boolean flag = Block.enabled;
		if (!flag && block == Block.GrassBlock) {
			return this;
		}
		int color = block.getRenderColor(i);
		red *= (color >> 16 & 0xFF) / 255F;
		green *= (color >> 8 & 0xFF) / 255F;
		blue *= (color & 0xFF) / 255F;
		return this;
	}

	@Override
	public int getRenderType() {
		return 1;
	}

	@Override
	public void renderParticle(Tessellator tessellator, float f, float f1, float f2, float f3, float f4, float f5) {
		// The index picks a cell in a 16-wide grid (index 35 is column 3, row 2), jitter shifts
		// the start by up to a quarter cell, and a fixed span gives the far edge.
		float f6 = ((float)(getTextureIndex() % 16) + jitterX / 4F) / 16F;
		float f7 = f6 + 0.015609375F;
		float f8 = ((float)(getTextureIndex() / 16) + jitterY / 4F) / 16F;
		float f9 = f8 + 0.015609375F;
		float f10 = 0.1F * particleScale;
		// Position is interpolated by the partial tick f and made relative to the camera.
		float f11 = (float)(prevPosX + (posX - prevPosX) * (double)f - cameraX);
		float f12 = (float)(prevPosY + (posY - prevPosY) * (double)f - cameraY);
		float f13 = (float)(prevPosZ + (posZ - prevPosZ) * (double)f - cameraZ);
		float f14 = 1.0F;
		tessellator.setColorFloatRGB(f14 * red, f14 * green, f14 * blue);
		tessellator.addVertexWithUV(f11 - f1 * f10 - f4 * f10, f12 - f2 * f10, f13 - f3 * f10 - f5 * f10, f6, f9);
		tessellator.addVertexWithUV(f11 - f1 * f10 + f4 * f10, f12 + f2 * f10, f13 - f3 * f10 + f5 * f10, f6, f8);
		tessellator.addVertexWithUV(f11 + f1 * f10 + f4 * f10, f12 + f2 * f10, f13 + f3 * f10 + f5 * f10, f7, f8);
		tessellator.addVertexWithUV(f11 + f1 * f10 - f4 * f10, f12 - f2 * f10, f13 + f3 * f10 - f5 * f10, f7, f9);
	}
}
