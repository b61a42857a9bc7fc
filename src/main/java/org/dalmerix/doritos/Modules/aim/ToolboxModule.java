package org.dalmerix.doritos.Modules.aim;

/** A switch the game reads by module name (see ToggleModule). */
public class ToolboxModule extends ToggleModule {

	public ToolboxModule() {
		super("ToolboxModule");
	}
}
