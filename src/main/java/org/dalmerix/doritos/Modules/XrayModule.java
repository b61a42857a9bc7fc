package org.dalmerix.doritos.Modules;

import org.dalmerix.doritos.Event.DoritosEvent;
import org.dalmerix.doritos.Event.Block.BlockXrayEvent;
import org.dalmerix.doritos.Event.Listeners.EventListener;
import org.dalmerix.doritos.core.GameContext;

/**
 * X-ray: while it runs, Block.getRenderBlockPass draws every block in the translucent pass except the ids in
 * disabledBlockIds (ores and the like), and a BlockXrayEvent for any other block is told not to render.
 * Toggling it rebuilds the world's chunk renderers so the change shows at once.
 */
public class XrayModule extends ModuleBase implements EventListener {
	public final java.util.Set disabledBlockIds = new java.util.HashSet();

	public XrayModule() {
		super("XrayModule", "");
		// coal, iron, gold, diamond, lapis, redstone (and lit), emerald ore; mob spawner, chest, lava, water
		int[] shown = { 16, 15, 14, 56, 21, 73, 74, 129, 52, 54, 8, 9, 10, 11 };
		for (int id : shown) {
			this.disabledBlockIds.add(Integer.valueOf(id));
		}
	}

	// The registered x-ray module, asked for by Block.
	public static XrayModule getModuleR() {
		return ModuleRegistry.xrayModule;
	}

	@Override
	public void registerEvents() {
		hookActiveClass(BlockXrayEvent.class, this);
	}

	@Override
	public void handleEvent(Class eventClass, DoritosEvent event) {
		BlockXrayEvent xrayEvent = (BlockXrayEvent) event;
		if (this.isRunning() && !this.disabledBlockIds.contains(Integer.valueOf(xrayEvent.getBlock().id))) {
			xrayEvent.setShouldRender(0);
		}
	}

	@Override
	public void onEnable() {
		super.onEnable();
		reloadRenderers();
	}

	@Override
	public void onDisable() {
		super.onDisable();
		reloadRenderers();
	}

	private static void reloadRenderers() {
		if (GameContext.getMinecraft() != null && GameContext.getMinecraft().worldRenderer != null) {
			GameContext.getMinecraft().worldRenderer.loadRenderers();
		}
	}
}
