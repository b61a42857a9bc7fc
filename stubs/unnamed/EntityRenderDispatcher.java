// Stand-in for the particle manager, which no file of the tree holds: it keeps the tree's particles, ticks them and draws them by their render type.
package unnamed;

import org.lwjgl.opengl.GL11;

public class EntityRenderDispatcher {
	final java.util.List effects = new java.util.ArrayList();
	private final java.util.Random random = new java.util.Random();
	/**
	 * Every particle goes into one unbounded list here, unlike the real particle manager, which
	 * keeps one list per render layer and drops the oldest particle once a layer holds 4000.
	 */
	public void addEffect(Particle2 effect) {
		this.effects.add(effect);
	}
	public void clearEffects() {
		this.effects.clear();
	}
	// each particle moves on a tick; the dead ones go
	public void updateEffects() {
		for (int i = 0; i < this.effects.size(); ++i) {
			Particle2 effect = (Particle2)this.effects.get(i);
			effect.onUpdate();
			if (effect.isDead) {
				this.effects.remove(i--);
			}
		}
	}
	// the particles that draw on the bound sheet (render types 0 to 2) as quads facing the view
	public void renderParticles(Entity entity, float partialTicks) {
		this.setCamera(entity, partialTicks);
		float yaw = entity.rotationYaw * (float)Math.PI / 180.0F;
		float pitch = entity.rotationPitch * (float)Math.PI / 180.0F;
		float rotX = MathHelper.cosFast(yaw);
		float rotZ = MathHelper.sinFast(yaw);
		float rotYZ = -rotZ * MathHelper.sinFast(pitch);
		float rotXY = rotX * MathHelper.sinFast(pitch);
		float rotXZ = MathHelper.cosFast(pitch);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		Tessellator tessellator = Tessellator.instance;
		tessellator.startDrawingQuads();
		// All of render types 0 to 2 are drawn in one batch on whatever texture is bound, unlike
		// the real manager, which binds the particle, terrain or item sheet for each layer before
		// drawing it.
		for (int i = 0; i < this.effects.size(); ++i) {
			Particle2 effect = (Particle2)this.effects.get(i);
			if (effect.getRenderType() < 3) {
				effect.renderParticle(tessellator, partialTicks, rotX, rotXZ, rotZ, rotYZ, rotXY);
			}
		}
		tessellator.draw();
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}
	// the particles that draw themselves (render type 3)
	public void renderLitParticles(Entity entity, float partialTicks) {
		this.setCamera(entity, partialTicks);
		float yaw = entity.rotationYaw * (float)Math.PI / 180.0F;
		float pitch = entity.rotationPitch * (float)Math.PI / 180.0F;
		for (int i = 0; i < this.effects.size(); ++i) {
			Particle2 effect = (Particle2)this.effects.get(i);
			if (effect.getRenderType() == 3) {
				effect.renderParticle(Tessellator.instance, partialTicks, MathHelper.cosFast(yaw), MathHelper.cosFast(pitch), MathHelper.sinFast(yaw), -MathHelper.sinFast(yaw) * MathHelper.sinFast(pitch), MathHelper.cosFast(yaw) * MathHelper.sinFast(pitch));
			}
		}
	}
	private void setCamera(Entity entity, float partialTicks) {
		Particle2.cameraX = Entity.interpPosX = entity.lastTickPosX + (entity.posX - entity.lastTickPosX) * partialTicks;
		Particle2.cameraY = Entity.interpPosY = entity.lastTickPosY + (entity.posY - entity.lastTickPosY) * partialTicks;
		Particle2.cameraZ = Entity.interpPosZ = entity.lastTickPosZ + (entity.posZ - entity.lastTickPosZ) * partialTicks;
	}
	// a broken block bursts into 4x4x4 pieces of its texture
	public void addBlockDestroyEffects(World world, int x, int y, int z, int blockId, int metadata) {
		Block block = Block.BLOCKS_BY_ID[blockId];
		if (block == null) {
			return;
		}
		for (int i = 0; i < 4; ++i) {
			for (int j = 0; j < 4; ++j) {
				for (int k = 0; k < 4; ++k) {
					double px = x + (i + 0.5D) / 4.0D;
					double py = y + (j + 0.5D) / 4.0D;
					double pz = z + (k + 0.5D) / 4.0D;
					this.addEffect(new BlockDustParticle(world, px, py, pz, px - x - 0.5D, py - y - 0.5D, pz - z - 0.5D, block, 0, metadata).multiplyColorAt(x, y, z));
				}
			}
		}
	}
	// a block being dug sheds a small piece of its texture from the side hit
	public void addBlockHitEffects(World world, int x, int y, int z, int side) {
		int blockId = world.getBlockId(x, y, z);
		Block block = Block.BLOCKS_BY_ID[blockId];
		if (block == null) {
			return;
		}
		double px = x + this.random.nextDouble() * (block.getMaxX() - block.getMinX() - 0.2D) + 0.1D + block.getMinX();
		double py = y + this.random.nextDouble() * (block.getMaxY() - block.getMinY() - 0.2D) + 0.1D + block.getMinY();
		double pz = z + this.random.nextDouble() * (block.getMaxZ() - block.getMinZ() - 0.2D) + 0.1D + block.getMinZ();
		px = side == 4 ? x + block.getMinX() - 0.1D : side == 5 ? x + block.getMaxX() + 0.1D : px;
		py = side == 0 ? y + block.getMinY() - 0.1D : side == 1 ? y + block.getMaxY() + 0.1D : py;
		pz = side == 2 ? z + block.getMinZ() - 0.1D : side == 3 ? z + block.getMaxZ() + 0.1D : pz;
		this.addEffect(new BlockDustParticle(world, px, py, pz, 0.0D, 0.0D, 0.0D, block, side, world.getBlockMetadata(x, y, z)).multiplyColorAt(x, y, z).scaleVelocity(0.2F).scaleSize(0.6F));
	}
}
