package org.dalmerix.doritos.Modules.aim;

/** A switch the game reads by module name (see ToggleModule). */
public class ClientModule extends ToggleModule {

	public ClientModule() {
		super("ClientModule");
	}
}
