package org.dalmerix.doritos.Modules.aim;

/** A switch the game reads by module name (see ToggleModule). */
public class OptionModule extends ToggleModule {

	public OptionModule() {
		super("OptionModule");
	}
}
