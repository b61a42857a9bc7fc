package org.dalmerix.doritos.hud2;

import org.dalmerix.doritos.Modules.ModuleBase;
import org.dalmerix.doritos.Modules.ModuleRegistry;

/** The HackHud panel of the world and render modules (see HackPanelA). */
public class HackPanelC extends HackPanelA {
	public static int positionX = 286;
	public static int positionY = 4;
	public static int width = 90;
	public static int height = 16 + 13 * 7;

	public HackPanelC(String title, int x, int y, int width, int height) {
		super(title, x, y, width, height);
	}

	@Override
	protected ModuleBase[] panelModules() {
		return new ModuleBase[] { ModuleRegistry.playerEsp, ModuleRegistry.oreEsp, ModuleRegistry.pathTrail,
				ModuleRegistry.gamma, ModuleRegistry.xrayModule, ModuleRegistry.autoTool, ModuleRegistry.autoTool2 };
	}
}
