package org.dalmerix.doritos.Modules.aim;

/** A switch the game reads by module name (see ToggleModule). */
public class CoreModule extends ToggleModule {

	public CoreModule() {
		super("CoreModule");
	}
}
