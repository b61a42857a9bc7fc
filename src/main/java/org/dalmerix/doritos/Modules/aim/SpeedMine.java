package org.dalmerix.doritos.Modules.aim;

import org.dalmerix.doritos.Event.DoritosEvent;
import org.dalmerix.doritos.Event.Block.BlockSpeedmineEvent;
import org.dalmerix.doritos.Event.Listeners.EventListener;
import org.dalmerix.doritos.Modules.ModuleBase;

/**
 * Speed mine: while it runs, the controller's dig (InteractionController.onPlayerDigging) gets no delay between
 * blocks and a block at 70% damage breaks at once.
 */
public class SpeedMine extends ModuleBase implements EventListener {

	public SpeedMine() {
		super("SpeedMine", "");
	}

	@Override
	public void registerEvents() {
		hookActiveClass(BlockSpeedmineEvent.class, this);
	}

	@Override
	public void handleEvent(Class eventClass, DoritosEvent event) {
		if (!this.isRunning()) {
			return;
		}
		BlockSpeedmineEvent speedmineEvent = (BlockSpeedmineEvent) event;
		speedmineEvent.setBlockDelay(0);
		if (speedmineEvent.getBlockDamage() >= 0.7F) {
			speedmineEvent.setBlockDamage(1.0F);
		}
	}
}
