package org.dalmerix.doritos.Modules.aim;

/** A switch the game reads by module name (see ToggleModule). */
public class Idle extends ToggleModule {

	public Idle() {
		super("Idle");
	}
}
