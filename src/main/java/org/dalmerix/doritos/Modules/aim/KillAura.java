package org.dalmerix.doritos.Modules.aim;

import org.dalmerix.doritos.Event.DoritosEvent;
import org.dalmerix.doritos.Event.Client.AttackEntityEvent;
import org.dalmerix.doritos.Event.Client.EntityClientEvent;
import org.dalmerix.doritos.Event.Listeners.EventListener;
import org.dalmerix.doritos.Modules.ModuleBase;
import org.dalmerix.doritos.core.GameContext;

import unnamed.LivingCreature;

/**
 * Kill aura: each player tick while it runs, swings at and attacks the closest living entity within range
 * (SettingsStore.range, 4 blocks while unset), at most SettingsStore.rate times a second (8 while unset).
 * An AttackEntityEvent (any other attack) restarts the wait.
 */
public class KillAura extends ModuleBase implements EventListener {
	private long lastAttackMs;

	public KillAura() {
		super("KillAura", "");
	}

	@Override
	public void registerEvents() {
		hookActiveClass(EntityClientEvent.class, this);
		hookActiveClass(AttackEntityEvent.class, this);
	}

	// the reach of the modules that pick the closest creature (this one and AimAssist): the range setting, 4 while unset
	static float range() {
		return GameContext.getModuleSettings().range > 0.0F ? GameContext.getModuleSettings().range : 4.0F;
	}

	@Override
	public void handleEvent(Class eventClass, DoritosEvent event) {
		long now = System.currentTimeMillis();
		if (event instanceof AttackEntityEvent) {
			this.lastAttackMs = now;
			return;
		}
		if (!this.isRunning()) {
			return;
		}
		float rate = GameContext.getModuleSettings().rate > 0.0F ? GameContext.getModuleSettings().rate : 8.0F;
		if (now - this.lastAttackMs < (long) (1000.0F / rate)) {
			return;
		}
		EntityClientEvent clientEvent = (EntityClientEvent) event;
		LivingCreature target = clientEvent.getClosestLivingEntity(clientEvent, range());
		if (target == null || target.isDead || target == clientEvent.getPlayer()) {
			return;
		}
		clientEvent.swingItem();
		clientEvent.attackEntity(clientEvent.getPlayer(), target);
		this.lastAttackMs = now;
	}
}
