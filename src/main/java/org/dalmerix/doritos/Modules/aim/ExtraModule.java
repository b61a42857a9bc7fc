package org.dalmerix.doritos.Modules.aim;

/** A switch the game reads by module name (see ToggleModule). */
public class ExtraModule extends ToggleModule {

	public ExtraModule() {
		super("ExtraModule");
	}
}
