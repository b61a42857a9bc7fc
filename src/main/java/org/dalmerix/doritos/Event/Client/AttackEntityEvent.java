package org.dalmerix.doritos.Event.Client;

import org.dalmerix.doritos.Event.DoritosEvent;

public class AttackEntityEvent extends DoritosEvent {
	
	public AttackEntityEvent() {
		
	}

}
