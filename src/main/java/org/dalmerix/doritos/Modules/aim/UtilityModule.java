package org.dalmerix.doritos.Modules.aim;

/** A switch the game reads by module name (see ToggleModule). */
public class UtilityModule extends ToggleModule {

	public UtilityModule() {
		super("UtilityModule");
	}
}
