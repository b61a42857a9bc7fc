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
		List<Player> playerList = (List<Player>) GameContext.getMinecraft().t2.g;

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
			double dx = GameContext.getPlayer().k_2 - player.k_2;
			double dy = GameContext.getPlayer().l_2 - player.l_2;
			double dz = GameContext.getPlayer().m_2 - player.m_2;
			double horizontalOffset = 0.45D;
			double verticalOffset = 0.35D;
			GL11.glBegin(1);

			String s = Translator.b(player.td);
			if (ModuleRegistry.getInstance().findByName(s) != null && !player.C
					&& player != GameContext.getPlayer()) {
				GL11.glColor3d(0.6D, 1.0D, 0.2D);
			} else {
				GL11.glColor3f(255.0F, 0.0F, 0.0F);
				if (player.bc > 0) {
					GL11.glColor3f(1.0F, 0.3F, 0.0F);
				}
				if (player.R()) {
					GL11.glColor3f(255.0F, 255.0F, 0.0F);
				}
			}
			if (GameContext.getPlayer().k_2 != player.k_2
					&& GameContext.getPlayer().l_2 != player.l_2
					&& GameContext.getPlayer().m_2 != player.m_2) {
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
		if (drawBlockHighlights == 0 && hitResult.a == unnamed.BlockTypes.if_) {
			GL11.glEnable(3042);
			GL11.glBlendFunc(770, 771);
			GL11.glColor4f(0.0F, 0.0F, 0.0F, 0.4F);
			GL11.glLineWidth(2.0F);
			GL11.glDisable(3553);
			GL11.glDepthMask(false);
			float grow = 0.002F;
			int blockId = GameContext.getMinecraft().t2.a(hitResult.b, hitResult.c, hitResult.d);
			if (blockId > 0) {
				Block.o[blockId].d((BlockAccess) GameContext.getMinecraft().t2, hitResult.b, hitResult.c, hitResult.d);
				double interpX = entityPlayer.L + (entityPlayer.k_2 - entityPlayer.L) * partialTicks;
				double interpY = entityPlayer.M + (entityPlayer.l_2 - entityPlayer.M) * partialTicks;
				double interpZ = entityPlayer.N + (entityPlayer.m_2 - entityPlayer.N) * partialTicks;
				renderBoxLines(Block.o[blockId]
						.b(GameContext.getMinecraft().t2, hitResult.b, hitResult.c, hitResult.d)
						.b(grow, grow, grow)
						.c(-interpX, -interpY, -interpZ));
				GL11.glColor4d(1.0D, 1.0D, 1.0D, 1.0D);
				renderInflatedBox(Block.o[blockId]
						.b(GameContext.getMinecraft().t2, hitResult.b, hitResult.c, hitResult.d)
						.b(grow, grow, grow)
						.c(-interpX, -interpY, -interpZ), GameContext.getMinecraft().t5.g / 2.0F);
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
		entityAlignedBB.f -= (double) shrink;
		entityAlignedBB.c += (double) shrink;
		entityAlignedBB.e -= (double) shrink;
		entityAlignedBB.b += (double) shrink;
		entityAlignedBB.g -= (double) shrink;
		entityAlignedBB.d += (double) shrink;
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

		Tessellator tessellator = Tessellator.y;
		tessellator.c();
		tessellator.a(entityAlignedBB.b, entityAlignedBB.c, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.c, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.f, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.f, entityAlignedBB.g);
		tessellator.a();
		tessellator.c();
		tessellator.a(entityAlignedBB.e, entityAlignedBB.c, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.c, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.f, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.f, entityAlignedBB.g);
		tessellator.a();
		tessellator.c();
		tessellator.a(entityAlignedBB.b, entityAlignedBB.c, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.c, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.f, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.f, entityAlignedBB.d);
		tessellator.a();
		tessellator.c();
		tessellator.a(entityAlignedBB.b, entityAlignedBB.c, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.c, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.f, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.f, entityAlignedBB.g);
		tessellator.a();
		tessellator.c();
		tessellator.a(entityAlignedBB.e, entityAlignedBB.c, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.c, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.f, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.f, entityAlignedBB.g);
		tessellator.a();
		tessellator.c();
		tessellator.a(entityAlignedBB.e, entityAlignedBB.c, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.c, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.f, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.f, entityAlignedBB.d);
		tessellator.a();
		tessellator.c();
		tessellator.a(entityAlignedBB.b, entityAlignedBB.c, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.c, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.f, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.f, entityAlignedBB.d);
		tessellator.a();
		tessellator.c();
		tessellator.a(entityAlignedBB.e, entityAlignedBB.c, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.c, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.f, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.f, entityAlignedBB.d);
		tessellator.a();
		tessellator.c();
		tessellator.a(entityAlignedBB.b, entityAlignedBB.f, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.f, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.f, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.f, entityAlignedBB.g);
		tessellator.a();
		tessellator.c();
		tessellator.a(entityAlignedBB.e, entityAlignedBB.f, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.f, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.f, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.f, entityAlignedBB.g);
		tessellator.a();
		tessellator.c();
		tessellator.a(entityAlignedBB.b, entityAlignedBB.c, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.c, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.c, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.c, entityAlignedBB.g);
		tessellator.a();
		tessellator.c();
		tessellator.a(entityAlignedBB.e, entityAlignedBB.c, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.c, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.c, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.c, entityAlignedBB.g);
		tessellator.a();
		if (i != 0) {
			GlobalFlags.vb = !GlobalFlags.vb;
		}
	}

	public static void renderBoxEdgeQuads(AxisAlignedBB entityAlignedBB) {
		Tessellator tessellator = Tessellator.y;
		tessellator.a(3);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.f, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.f, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.c, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.f, entityAlignedBB.g);
		tessellator.a();
		tessellator.a(3);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.f, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.f, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.c, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.f, entityAlignedBB.d);
		tessellator.a();
	}

	public static void renderBoxSides(AxisAlignedBB entityAlignedBB) {
		Tessellator tessellator = Tessellator.y;
		tessellator.c();
		tessellator.a(entityAlignedBB.b, entityAlignedBB.c, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.f, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.c, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.f, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.c, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.f, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.c, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.f, entityAlignedBB.g);
		tessellator.a();
	}

	public static void renderBoxWireframe(AxisAlignedBB entityAlignedBB) {

		int i = KeyBindings.skipFlag;

		Tessellator tessellator = Tessellator.y;
		tessellator.c();
		tessellator.a(entityAlignedBB.b, entityAlignedBB.c, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.f, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.c, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.f, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.c, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.f, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.c, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.f, entityAlignedBB.g);
		tessellator.a();
		tessellator.c();
		tessellator.a(entityAlignedBB.e, entityAlignedBB.f, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.c, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.f, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.c, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.f, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.c, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.f, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.c, entityAlignedBB.g);
		tessellator.a();
		tessellator.c();
		tessellator.a(entityAlignedBB.b, entityAlignedBB.f, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.f, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.f, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.f, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.f, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.f, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.f, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.f, entityAlignedBB.d);
		tessellator.a();
		tessellator.c();
		tessellator.a(entityAlignedBB.b, entityAlignedBB.c, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.c, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.c, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.c, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.c, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.c, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.c, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.c, entityAlignedBB.d);
		tessellator.a();
		tessellator.c();
		tessellator.a(entityAlignedBB.b, entityAlignedBB.c, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.f, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.c, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.f, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.c, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.f, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.c, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.f, entityAlignedBB.d);
		tessellator.a();
		tessellator.c();
		tessellator.a(entityAlignedBB.b, entityAlignedBB.f, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.c, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.f, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.c, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.f, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.c, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.f, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.c, entityAlignedBB.g);
		tessellator.a();
		if (GlobalFlags.vb) {
			i++;
			KeyBindings.skipFlag = i;
		}
	}

	public static void renderBoxLines(AxisAlignedBB entityAlignedBB) {
		Tessellator tessellator = Tessellator.y;
		tessellator.a(3);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.c, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.c, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.c, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.c, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.c, entityAlignedBB.d);
		tessellator.a();
		tessellator.a(3);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.f, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.f, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.f, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.f, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.f, entityAlignedBB.d);
		tessellator.a();
		tessellator.a(1);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.c, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.f, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.c, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.f, entityAlignedBB.d);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.c, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.e, entityAlignedBB.f, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.c, entityAlignedBB.g);
		tessellator.a(entityAlignedBB.b, entityAlignedBB.f, entityAlignedBB.g);
		tessellator.a();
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
		GameContext.getMinecraft().tN.a(0.0);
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

		String playerName = Translator.b(playerEvent.getEntityPlayer().td);
		if (i == 0) {
			if (ModuleRegistry.getInstance().findByName(playerName) != null
					&& !playerEvent.getEntityPlayer().C
					&& playerEvent.getEntityPlayer() != GameContext.getPlayer()) {
				GL11.glColor3f(0.6F, 1.0F, 0.2F);
			} else {
				GL11.glColor3f(255.0F, 0.0F, 0.0F);
				if (playerEvent.getEntityPlayer().bc > 0) {
					GL11.glColor3f(1.0F, 0.3F, 0.0F);
				}
				if (playerEvent.getEntityPlayer().R()) {
					GL11.glColor3f(255.0F, 255.0F, 0.0F);
				}
			}
		} else if (playerEvent.getEntityPlayer().bc != 0) {
			GL11.glColor3f(255.0F, 255.0F, 0.0F);
		}
		GL11.glPushMatrix();
		// With the flag set, the pushed matrix is left as is.
		if (i != 0) {
			return;
		}
		if (playerEvent.getEntityPlayer() != GameContext.getPlayer()) {
			GL11.glTranslatef((float) playerEvent.getX(), (float) playerEvent.getY(), (float) playerEvent.getZ());
			GL11.glRotatef(-playerEvent.getEntityPlayer().q, 0.0F, 1.0F, 0.0F);
			GL11.glTranslatef(-(float) playerEvent.getX(),
					-(float) playerEvent.getY(),
					-(float) playerEvent.getZ());
			renderBoxLines(
					new AxisAlignedBB(playerEvent.getX() - 0.5D, playerEvent.getY(), playerEvent.getZ() - 0.5D,
							playerEvent.getX() + 0.5D, playerEvent.getY() + 2.0D, playerEvent.getZ() + 0.5D));
			if (ModuleRegistry.getInstance().findByName(playerName) != null
					&& !playerEvent.getEntityPlayer().C
					&& playerEvent.getEntityPlayer() != GameContext.getPlayer()) {
				GL11.glColor4f(0.6F, 1.0F, 0.2F, 0.2F);
			} else {
				GL11.glColor4f(255.0F, 0.0F, 0.0F, 0.2F);
				if (playerEvent.getEntityPlayer().bc > 0) {
					GL11.glColor4f(1.0F, 0.3F, 0.0F, 0.2F);
				}
				if (playerEvent.getEntityPlayer().R()) {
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
