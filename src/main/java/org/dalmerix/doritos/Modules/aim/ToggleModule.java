package org.dalmerix.doritos.Modules.aim;

import org.dalmerix.doritos.Modules.ModuleBase;

/**
 * A module with no event of its own: the game applies its effect where it asks whether the module runs
 * (Block: x-ray cubes, KeyboardInput: speed, GameRenderer: view bobbing, rain and snow, ClientNetHandler: velocity).
 */
public abstract class ToggleModule extends ModuleBase {

	protected ToggleModule(String moduleName) {
		super(moduleName, "");
	}

	@Override
	public void registerEvents() {
	}
}
