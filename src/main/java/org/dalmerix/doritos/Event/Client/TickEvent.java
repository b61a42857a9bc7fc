package org.dalmerix.doritos.Event.Client;

import org.dalmerix.doritos.Event.DoritosEvent;

public class TickEvent extends DoritosEvent {
	
	public TickEvent() {
		
	}

}
