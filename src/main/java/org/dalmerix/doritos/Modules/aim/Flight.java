package org.dalmerix.doritos.Modules.aim;

import org.dalmerix.doritos.Event.DoritosEvent;
import org.dalmerix.doritos.Event.Client.EntityClientEvent;
import org.dalmerix.doritos.Event.Listeners.EventListener;
import org.dalmerix.doritos.Modules.ModuleBase;
import org.dalmerix.doritos.core.GameContext;

/**
 * Flight: keeps the player's abilities flying each tick while it runs; turning it off lands the player.
 */
public class Flight extends ModuleBase implements EventListener {

	public Flight() {
		super("Flight", "");
	}

	@Override
	public void registerEvents() {
		hookActiveClass(EntityClientEvent.class, this);
	}

	@Override
	public void handleEvent(Class eventClass, DoritosEvent event) {
		if (this.isRunning()) {
			((EntityClientEvent) event).setFlying(true);
		}
	}

	@Override
	public void onDisable() {
		super.onDisable();
		if (GameContext.getMinecraft() != null && GameContext.getPlayer() != null) {
			GameContext.getPlayer().abilities.isFlying = false;
		}
	}
}
