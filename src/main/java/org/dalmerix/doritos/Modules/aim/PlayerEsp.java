package org.dalmerix.doritos.Modules.aim;

import unnamed.BlockTypes;
import java.util.List;

import org.lwjgl.opengl.GL11;
import org.dalmerix.doritos.Event.DoritosEvent;
import org.dalmerix.doritos.Event.Listeners.EventListener;
import org.dalmerix.doritos.Event.Render.PlayerEvent;
import org.dalmerix.doritos.Modules.ModuleBase;
import org.dalmerix.doritos.Modules.ModuleRegistry;
import org.dalmerix.doritos.core.GameContext;

import unnamed.PathTarget;
import unnamed.ItemStack;
import unnamed.Block;
import unnamed.Tessellator;
import unnamed.AxisAlignedBB;
import unnamed.Translator;
import unnamed.GlobalFlags;
import unnamed.Player;
import unnamed.BlockAccess;

/**
 * Draws tracer lines to players and outlined boxes around them.
 * Listed players are drawn green, others red, orange or yellow depending on their state.
 */
public class PlayerEsp extends ModuleBase implements EventListener {

	private static final String[] strings;

	public PlayerEsp() {
		super(PlayerEsp.strings[1], PlayerEsp.strings[0]);
	}

	@Override
	public void onGlobalRender() {
		List<Player> playerList = (List<Player>) GameContext.getMinecraft().world.players;

		for (Player player : playerList) {
			GL11.glLineWidth(0.1F);
			GL11.glEnable(3042);
			GL11.glDisable(2896);
			GL11.glDisable(2929);
			GL11.glEnable(2848);
			GL11.glDisable(3553);
			GL11.glHint(3154, 4354);
			GL11.glBlendFunc(770, 771);
			GL11.glEnable(32925);
			GL11.glEnable(32926);
			GL11.glShadeModel(7425);
			GL11.glDepthMask(false);
			double dx = GameContext.getPlayer().posX - player.posX;
			double dy = GameContext.getPlayer().posY - player.posY;
			double dz = GameContext.getPlayer().posZ - player.posZ;
			double horizontalOffset = 0.45D;
			double verticalOffset = 0.35D;
			GL11.glBegin(1);

			String s = Translator.removeMatches(player.name);
			if (ModuleRegistry.getKeyBindings().findKeyByName(s) != null && !player.isDead
					&& player != GameContext.getPlayer()) {
				GL11.glColor3d(0.6D, 1.0D, 0.2D);
			} else {
				GL11.glColor3f(255.0F, 0.0F, 0.0F);
				if (player.hurtTime > 0) {
					GL11.glColor3f(1.0F, 0.3F, 0.0F);
				}
				if (player.isSneaking()) {
					GL11.glColor3f(255.0F, 255.0F, 0.0F);
				}
			}
			if (GameContext.getPlayer().posX != player.posX
					|| GameContext.getPlayer().posY != player.posY
					|| GameContext.getPlayer().posZ != player.posZ) {
				GL11.glVertex3d(0.0D, 0.0D, 0.0D);
				GL11.glVertex3d(-dx + horizontalOffset - 0.5D, verticalOffset - dy + 1.0D, -dz - horizontalOffset + 0.5D);
			}
			GL11.glEnd();
			GL11.glDisable(2848);
			GL11.glEnable(2896);
			GL11.glEnable(3553);
			GL11.glDepthMask(true);
			GL11.glEnable(2929);
		}
	}

	public void renderBlockHighlight(Player entityPlayer, PathTarget hitResult, int drawBlockHighlights, ItemStack itemUsed, float partialTicks) {
		GL11.glPushMatrix();
		if (drawBlockHighlights == 0 && hitResult.kind == unnamed.BlockTypes.BLOCK) {
			GL11.glEnable(3042);
			GL11.glBlendFunc(770, 771);
			GL11.glColor4f(0.0F, 0.0F, 0.0F, 0.4F);
			GL11.glLineWidth(2.0F);
			GL11.glDisable(3553);
			GL11.glDepthMask(false);
			float grow = 0.002F;
			int blockId = GameContext.getMinecraft().world.getBlockId(hitResult.posX, hitResult.posY, hitResult.posZ);
			if (blockId > 0) {
				Block.BLOCKS_BY_ID[blockId].setBlockBoundsBasedOnState((BlockAccess) GameContext.getMinecraft().world, hitResult.posX, hitResult.posY, hitResult.posZ);
				double interpX = entityPlayer.lastTickPosX + (entityPlayer.posX - entityPlayer.lastTickPosX) * partialTicks;
				double interpY = entityPlayer.lastTickPosY + (entityPlayer.posY - entityPlayer.lastTickPosY) * partialTicks;
				double interpZ = entityPlayer.lastTickPosZ + (entityPlayer.posZ - entityPlayer.lastTickPosZ) * partialTicks;
				renderBoxLines(Block.BLOCKS_BY_ID[blockId]
						.getSelectedBoundingBox(GameContext.getMinecraft().world, hitResult.posX, hitResult.posY, hitResult.posZ)
						.expand(grow, grow, grow)
						.offset(-interpX, -interpY, -interpZ));
				GL11.glColor4d(1.0D, 1.0D, 1.0D, 1.0D);
				renderInflatedBox(Block.BLOCKS_BY_ID[blockId]
						.getSelectedBoundingBox(GameContext.getMinecraft().world, hitResult.posX, hitResult.posY, hitResult.posZ)
						.expand(grow, grow, grow)
						.offset(-interpX, -interpY, -interpZ), GameContext.getMinecraft().playerController.blockDamage / 2.0F);
			}
			GL11.glDepthMask(true);
			GL11.glEnable(3553);
			GL11.glDisable(3042);
		}
		GL11.glPopMatrix();
	}

	public static void renderInflatedBox(AxisAlignedBB entityAlignedBB, float shrink) {
		GL11.glPushMatrix();
		GL11.glLineWidth(2.0F);
		GL11.glEnable(3042);
		GL11.glBlendFunc(770, 771);
		GL11.glDisable(3553);
		GL11.glEnable(2848);
		GL11.glDisable(2896);
		GL11.glDisable(2929);
		GL11.glDepthMask(false);
		entityAlignedBB.maxY -= (double) shrink;
		entityAlignedBB.minY += (double) shrink;
		entityAlignedBB.maxX -= (double) shrink;
		entityAlignedBB.minX += (double) shrink;
		entityAlignedBB.maxZ -= (double) shrink;
		entityAlignedBB.minZ += (double) shrink;
		GL11.glColor4f(0.0F + shrink, 0.0F + shrink, 0.0F + shrink, 0.2F);
		renderBoxFaces(entityAlignedBB);
		GL11.glColor3f(0.0F + shrink, 0.0F + shrink, 0.0F + shrink);
		renderBoxLines(entityAlignedBB);
		GL11.glEnable(3553);
		GL11.glEnable(2896);
		GL11.glEnable(2929);
		GL11.glDepthMask(true);
		GL11.glDisable(3042);
		GL11.glPopMatrix();
	}

	public static void renderBoxFaces(AxisAlignedBB entityAlignedBB) {
		int i = KeyBindings.skipFlag;

		Tessellator tessellator = Tessellator.instance;
		tessellator.startDrawingQuads();
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.minY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.minY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.maxY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.maxY, entityAlignedBB.maxZ);
		tessellator.draw();
		tessellator.startDrawingQuads();
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.minY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.minY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.maxY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.maxY, entityAlignedBB.maxZ);
		tessellator.draw();
		tessellator.startDrawingQuads();
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.minY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.minY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.maxY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.maxY, entityAlignedBB.minZ);
		tessellator.draw();
		tessellator.startDrawingQuads();
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.minY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.minY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.maxY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.maxY, entityAlignedBB.maxZ);
		tessellator.draw();
		tessellator.startDrawingQuads();
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.minY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.minY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.maxY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.maxY, entityAlignedBB.maxZ);
		tessellator.draw();
		tessellator.startDrawingQuads();
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.minY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.minY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.maxY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.maxY, entityAlignedBB.minZ);
		tessellator.draw();
		tessellator.startDrawingQuads();
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.minY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.minY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.maxY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.maxY, entityAlignedBB.minZ);
		tessellator.draw();
		tessellator.startDrawingQuads();
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.minY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.minY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.maxY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.maxY, entityAlignedBB.minZ);
		tessellator.draw();
		tessellator.startDrawingQuads();
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.maxY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.maxY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.maxY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.maxY, entityAlignedBB.maxZ);
		tessellator.draw();
		tessellator.startDrawingQuads();
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.maxY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.maxY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.maxY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.maxY, entityAlignedBB.maxZ);
		tessellator.draw();
		tessellator.startDrawingQuads();
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.minY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.minY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.minY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.minY, entityAlignedBB.maxZ);
		tessellator.draw();
		tessellator.startDrawingQuads();
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.minY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.minY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.minY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.minY, entityAlignedBB.maxZ);
		tessellator.draw();
		if (i != 0) {
			GlobalFlags.vb = !GlobalFlags.vb;
		}
	}

	public static void renderBoxEdgeQuads(AxisAlignedBB entityAlignedBB) {
		Tessellator tessellator = Tessellator.instance;
		tessellator.startDrawing(3);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.maxY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.maxY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.minY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.maxY, entityAlignedBB.maxZ);
		tessellator.draw();
		tessellator.startDrawing(3);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.maxY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.maxY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.minY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.maxY, entityAlignedBB.minZ);
		tessellator.draw();
	}

	public static void renderBoxSides(AxisAlignedBB entityAlignedBB) {
		Tessellator tessellator = Tessellator.instance;
		tessellator.startDrawingQuads();
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.minY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.maxY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.minY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.maxY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.minY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.maxY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.minY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.maxY, entityAlignedBB.maxZ);
		tessellator.draw();
	}

	public static void renderBoxWireframe(AxisAlignedBB entityAlignedBB) {

		int i = KeyBindings.skipFlag;

		Tessellator tessellator = Tessellator.instance;
		tessellator.startDrawingQuads();
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.minY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.maxY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.minY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.maxY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.minY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.maxY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.minY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.maxY, entityAlignedBB.maxZ);
		tessellator.draw();
		tessellator.startDrawingQuads();
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.maxY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.minY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.maxY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.minY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.maxY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.minY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.maxY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.minY, entityAlignedBB.maxZ);
		tessellator.draw();
		tessellator.startDrawingQuads();
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.maxY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.maxY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.maxY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.maxY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.maxY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.maxY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.maxY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.maxY, entityAlignedBB.minZ);
		tessellator.draw();
		tessellator.startDrawingQuads();
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.minY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.minY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.minY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.minY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.minY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.minY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.minY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.minY, entityAlignedBB.minZ);
		tessellator.draw();
		tessellator.startDrawingQuads();
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.minY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.maxY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.minY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.maxY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.minY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.maxY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.minY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.maxY, entityAlignedBB.minZ);
		tessellator.draw();
		tessellator.startDrawingQuads();
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.maxY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.minY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.maxY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.minY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.maxY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.minY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.maxY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.minY, entityAlignedBB.maxZ);
		tessellator.draw();
		if (GlobalFlags.vb) {
			i++;
			KeyBindings.skipFlag = i;
		}
	}

	public static void renderBoxLines(AxisAlignedBB entityAlignedBB) {
		Tessellator tessellator = Tessellator.instance;
		tessellator.startDrawing(3);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.minY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.minY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.minY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.minY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.minY, entityAlignedBB.minZ);
		tessellator.draw();
		tessellator.startDrawing(3);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.maxY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.maxY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.maxY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.maxY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.maxY, entityAlignedBB.minZ);
		tessellator.draw();
		tessellator.startDrawing(1);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.minY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.maxY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.minY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.maxY, entityAlignedBB.minZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.minY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.maxX, entityAlignedBB.maxY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.minY, entityAlignedBB.maxZ);
		tessellator.addVertex(entityAlignedBB.minX, entityAlignedBB.maxY, entityAlignedBB.maxZ);
		tessellator.draw();
	}

	@Override
	public void registerEvents() {
		hookActiveClass(PlayerEvent.class, this);
	}

	@Override
	public void handleEvent(Class c, DoritosEvent event) {
		int i = KeyBindings.skipFlag;
		if (!isRunning()) {
			return;
		}
		PlayerEvent playerEvent = (PlayerEvent) event;
		GameContext.getMinecraft().gameRenderer.disableLightmap(0.0);
		GL11.glLineWidth(0.1F);
		GL11.glEnable(3042);
		GL11.glDisable(2896);
		GL11.glDisable(2929);
		GL11.glEnable(2848);
		GL11.glDisable(3553);
		GL11.glHint(3154, 4354);
		GL11.glBlendFunc(770, 771);
		GL11.glEnable(32925);
		GL11.glEnable(32926);
		GL11.glShadeModel(7425);
		GL11.glDepthMask(false);

		String playerName = Translator.removeMatches(playerEvent.getEntityPlayer().name);
		if (i == 0) {
			if (ModuleRegistry.getKeyBindings().findKeyByName(playerName) != null
					&& !playerEvent.getEntityPlayer().isDead
					&& playerEvent.getEntityPlayer() != GameContext.getPlayer()) {
				GL11.glColor3f(0.6F, 1.0F, 0.2F);
			} else {
				GL11.glColor3f(255.0F, 0.0F, 0.0F);
				if (playerEvent.getEntityPlayer().hurtTime > 0) {
					GL11.glColor3f(1.0F, 0.3F, 0.0F);
				}
				if (playerEvent.getEntityPlayer().isSneaking()) {
					GL11.glColor3f(255.0F, 255.0F, 0.0F);
				}
			}
		} else if (playerEvent.getEntityPlayer().hurtTime != 0) {
			GL11.glColor3f(255.0F, 255.0F, 0.0F);
		}
		GL11.glPushMatrix();
		// With the flag set, the pushed matrix is left as is.
		if (i != 0) {
			return;
		}
		if (playerEvent.getEntityPlayer() != GameContext.getPlayer()) {
			GL11.glTranslatef((float) playerEvent.getX(), (float) playerEvent.getY(), (float) playerEvent.getZ());
			GL11.glRotatef(-playerEvent.getEntityPlayer().rotationYaw, 0.0F, 1.0F, 0.0F);
			GL11.glTranslatef(-(float) playerEvent.getX(),
					-(float) playerEvent.getY(),
					-(float) playerEvent.getZ());
			renderBoxLines(
					new AxisAlignedBB(playerEvent.getX() - 0.5D, playerEvent.getY(), playerEvent.getZ() - 0.5D,
							playerEvent.getX() + 0.5D, playerEvent.getY() + 2.0D, playerEvent.getZ() + 0.5D));
			if (ModuleRegistry.getKeyBindings().findKeyByName(playerName) != null
					&& !playerEvent.getEntityPlayer().isDead
					&& playerEvent.getEntityPlayer() != GameContext.getPlayer()) {
				GL11.glColor4f(0.6F, 1.0F, 0.2F, 0.2F);
			} else {
				GL11.glColor4f(255.0F, 0.0F, 0.0F, 0.2F);
				if (playerEvent.getEntityPlayer().hurtTime > 0) {
					GL11.glColor4f(1.0F, 0.3F, 0.0F, 0.2F);
				}
				if (playerEvent.getEntityPlayer().isSneaking()) {
					GL11.glColor4f(255.0F, 255.0F, 0.0F, 0.2F);
				}
			}
			renderBoxWireframe(
					new AxisAlignedBB(playerEvent.getX() - 0.5D, playerEvent.getY(), playerEvent.getZ() - 0.5D,
							playerEvent.getX() + 0.5D, playerEvent.getY() + 2.0D, playerEvent.getZ() + 0.5D));
		}
		GL11.glPopMatrix();
		GL11.glEnd();
		GL11.glDisable(2848);
		GL11.glEnable(2896);
		GL11.glEnable(3553);
		GL11.glDepthMask(true);
		GL11.glEnable(2929);
	}

	// XOR-decodes the string table.
	static {
		String[] value = new String[2];
		String encoded = "";
		int index = 0;
		int next = -1;
		decode:
		while (true) {
			int current = next;
			final char[] charArray = encoded.toCharArray();
			for (int end$ = charArray.length, cursor$ = 0; cursor$ < end$; ++cursor$) {
				final int n = cursor$ % 5;
				int traverse = 0;
				switch (n) {
					case 0: {
						traverse = 81;
						break;
					}
					case 1: {
						traverse = 72;
						break;
					}
					case 2: {
						traverse = 67;
						break;
					}
					case 3: {
						traverse = 14;
						break;
					}
					default: {
						traverse = 8;
						break;
					}
				}
				final int n2 = cursor$;
				charArray[n2] = (char) (charArray[n2] ^ traverse);
			}
			final String intern = new String(charArray).intern();
			switch (current) {
				case 0: {
					value[index] = intern;
					break decode;
				}
				default: {
					value[index] = intern;
					index = 1;
					encoded = "";
					next = 0;
				}
			}
		}
		strings = value;
	}
}
