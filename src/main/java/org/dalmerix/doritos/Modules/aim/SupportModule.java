package org.dalmerix.doritos.Modules.aim;

/** A switch the game reads by module name (see ToggleModule). */
public class SupportModule extends ToggleModule {

	public SupportModule() {
		super("SupportModule");
	}
}
