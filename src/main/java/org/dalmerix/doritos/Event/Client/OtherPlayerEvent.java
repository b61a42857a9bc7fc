package org.dalmerix.doritos.Event.Client;

import org.dalmerix.doritos.Event.DoritosEvent;

import unnamed.Player;

/**
 * An event about another player than the local one; it carries that player.
 */
public class OtherPlayerEvent extends DoritosEvent {

	public final Player player;

	public OtherPlayerEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return this.player;
	}
}
