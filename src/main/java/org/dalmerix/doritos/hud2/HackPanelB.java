package org.dalmerix.doritos.hud2;

import org.dalmerix.doritos.Modules.ModuleBase;
import org.dalmerix.doritos.Modules.ModuleRegistry;

/** The HackHud panel of the movement modules (see HackPanelA). */
public class HackPanelB extends HackPanelA {
	public static int positionX = 98;
	public static int positionY = 4;
	public static int width = 90;
	public static int height = 16 + 13 * 5;

	public HackPanelB(String title, int x, int y, int width, int height) {
		super(title, x, y, width, height);
	}

	@Override
	protected ModuleBase[] panelModules() {
		return new ModuleBase[] { ModuleRegistry.flight, ModuleRegistry.verticalFly, ModuleRegistry.autoStep,
				ModuleRegistry.waterBoost, ModuleRegistry.speedMine };
	}
}
