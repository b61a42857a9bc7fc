package org.dalmerix.doritos.hud2;

import org.dalmerix.doritos.Modules.ModuleBase;
import org.dalmerix.doritos.Modules.ModuleRegistry;
import org.dalmerix.doritos.gui.widget.MenuItem;
import org.dalmerix.doritos.gui.widget.Window2;

/**
 * A HackHud panel listing a group of modules as menu items; clicking one toggles that module (ModuleBase.toggleHack
 * flips the item's check mark). This panel lists the combat modules; HackPanelB and HackPanelC name their own.
 */
public class HackPanelA extends Window2 {
	public static int positionX = 4;
	public static int positionY = 4;
	public static int width = 90;
	public static int height = 16 + 13 * 5;

	public HackPanelA(String title, int x, int y, int width, int height) {
		super(title, x, y, width, height);
		// open from the start with items that take clicks, as the tree's panels are (HackToggleMenu, RadarOverlay):
		// the HackListPanel lists none closed, every panel's title being the same hidden string
		this.hasSliders = true;
		this.expanded = true;
	}

	// Window2's constructor calls initItems() before this panel's fields are set, so this reads none of them.
	protected ModuleBase[] panelModules() {
		return new ModuleBase[] { ModuleRegistry.killAura, ModuleRegistry.aimAssist, ModuleRegistry.aimAssist2,
				ModuleRegistry.angleRandomizer, ModuleRegistry.autoRefill };
	}

	@Override
	public void initItems() {
		ModuleBase[] modules = this.panelModules();
		for (int index = 0; index < modules.length; index++) {
			this.items.add(new MenuItem(modules[index].getModuleName(), index, modules[index].isRunning()));
		}
	}

	@Override
	public void onItemClicked(int index) {
		ModuleBase[] modules = this.panelModules();
		if (index >= 0 && index < modules.length) {
			modules[index].toggleHack();
		}
	}
}
